/*
 * Shows one scanned asset and the actions allowed on it. The asset is looked up by the "no" extra,
 * and the lookup reruns on every resume and pull-to-refresh. When AssetsManageVM delivers the
 * asset, it is stored in scranResultModel, its zhStatus list enables or greys out the action
 * controls, and the normal info list is built. Most actions serialise the model to JSON and start
 * another screen; return and scrap change the status here and call updAssetsManageInfo, whose
 * result triggers another refresh. Scrap first needs the login password, checked through
 * checkPassword and the checkPsInfo observer. Two dictionaries, shared across instances through
 * the companion object, replace raw level and attribute values in the info rows with labels.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcAssetsScanResultBinding
import com.evdatix.qtt.mvvm.model.assets.AssetsScanResultModel
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.utils.GsonUtils
import com.evdatix.qtt.widget.dialog.HintDialog
import com.evdatix.qtt.widget.dialog.HintEditDialog
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog

class AssetsScanResultActivity : BaseVMActivity<AcAssetsScanResultBinding, AssetsManageVM>() {

    private var infoAdapter: InfoAdapter? = null
    private var attrInfoAdapter: InfoAdapter? = null
    /**
     * Holds the first asset from the latest asInfo result; stays null until then, so early clicks
     * serialise or update nothing useful.
     */
    private var scranResultModel: AssetsScanResultModel? = null
    /**
     * Dialogs are kept in fields so that observers, such as checkPsInfo dismissing editDialog, can
     * reach the one currently shown.
     */
    private var hintDialog: HintDialog? = null
    private var editDialog: HintEditDialog? = null

    /**
     * Asset number from the launching intent; every getAssetsManageInfo call in refreshPage sends
     * it.
     */
    private var no = ""

    /**
     * Every status code that setEnableModel re-enables before applying zhStatus; each one maps to
     * a single control in setEnableViewStyle.
     */
    private val resetZhStatus: MutableList<String> = mutableListOf("1", "2", "3", "4", "5", "6", "8", "9")

    override fun getViewBinding(inflater: LayoutInflater): AcAssetsScanResultBinding {
        return AcAssetsScanResultBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<AssetsManageVM> {
        return AssetsManageVM::class.java
    }

    override fun initData() {
        mVB.topbar.tvTitleBarTitle.text = "资产调配"
        mVB.topbar.viewTitleBarLine.visibility = View.GONE

        mImmersionBar!!.reset()
            .fitsSystemWindows(true)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()

        // Dictionary requests; the dictLevelData and dictAttrData observers fill the shared
        // levelDict and attrDict from the replies.
        mVM.getDict(1)
        mVM.getDict(2)


        initListener()
        initObserver()

        // Read after the listeners and observers are set up, so that refreshPage, run from
        // onResume and pull-to-refresh, sends the right number.
        no = intent.getStringExtra("no") ?: ""

        mVB.cbInfoNormal.isChecked = true
        mVB.cbInfoAttrs.isChecked = false

        mVB.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun onResume() {
        super.onResume()

        refreshPage()
    }

    /**
     * Clearing both adapters is what makes setInfoData rebuild its rows, because setInfoData only
     * builds when rcv.adapter is null. getAssetsManageInfo then answers through asssetsInfo, which
     * calls setEnableModel and setInfoData.
     */
    private fun refreshPage() {
        mVB.cbInfoNormal.isChecked = true
        mVB.cbInfoAttrs.isChecked = false
        mVB.rcv.adapter = null
        mVB.rcvAttrs.adapter = null
        mVM.getAssetsManageInfo(no)
    }

    private fun initListener() {
        mVB.smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            refreshPage()
            // finishRefresh(500) hides the refresh indicator after a 500 ms delay instead of
            // waiting for the reload to finish.
            refreshLayout.finishRefresh(500)
        }

        // Both check boxes are set by hand on every click, so they act as a two-tab switch and
        // exactly one stays checked.
        mVB.cbInfoNormal.setOnClickListener {
            mVB.cbInfoNormal.isChecked = true
            mVB.cbInfoAttrs.isChecked = false
            setInfoData()
        }

        mVB.cbInfoAttrs.setOnClickListener {
            mVB.cbInfoNormal.isChecked = false
            mVB.cbInfoAttrs.isChecked = true
            setAttrsInfoData()
        }

        mVB.btnLy.setOnClickListener {
            openOperationActivity("1")
        }
        mVB.btnJy.setOnClickListener {
            openOperationActivity("2")
        }
        mVB.btnGh.setOnClickListener {
            // Status "5" opens the operation screen with flag "5"; any other status, including a
            // null model, asks to confirm the return here.
            if (scranResultModel?.status == "5") {
                openOperationActivity("5")
            }else{
                showOperationTip("1")
            }
        }
        mVB.btnSx.setOnClickListener {
            openOperationActivity("3")
        }
        mVB.btnDb.setOnClickListener {
            openOperationActivity("4")
        }

        // Scrapping needs the password first: checkPsInfo then opens the scrap confirmation with
        // flag "2".
        mVB.flBf.setOnClickListener {
            showVerifyPsTip()
        }
        mVB.flSxwh.setOnClickListener {
            //属性维护
            val bundle = Bundle()
            bundle.putString("bean", GsonUtils.toJson(scranResultModel))
            startActivityCustom(AssetsAttributeManageActivity::class.java, bundle)
        }
        mVB.flBg.setOnClickListener {
            //资产变更
            val bundle = Bundle()
            bundle.putString("bean", GsonUtils.toJson(scranResultModel))
            startActivityCustom(AssetsChangeActivity::class.java, bundle)
        }

    }


    /**
     * The operation screen receives the flag and the whole model as JSON; a null model is still
     * serialised.
     */
    private fun openOperationActivity(flag: String) {
        val bundle = Bundle()
        bundle.putString("flag", flag)
        bundle.putString("bean", GsonUtils.toJson(scranResultModel))
        startActivityCustom(AssetsOperationActivity::class.java, bundle)
    }

    /**
     * Flag "1" confirms a return and flag "2" confirms a scrap. Either confirmation changes
     * bean.status in place before updAssetsManageInfo. The return passes the previous status along
     * with it, while the scrap passes an empty string.
     */
    private fun showOperationTip(flag: String) {
        hintDialog = HintDialog(mContext as Activity?)
        hintDialog?.let {
            it.tvContent.text = if (flag == "1") "确认归还当前资产？" else "确认报废当前资产？"
            it.tvConfirm.text = "确定"
            it.tvCancel.text = "取消"
            it.show()
            it.setOnClickListener(object : HintDialog.OnClickListener {
                override fun onConfirm() {

                    scranResultModel?.let { bean ->
                        when (flag) {
                            "1" -> {
                                //归还
                                val oldStatus = bean.status
                                bean.status = "6"
                                mVM.updAssetsManageInfo(bean, oldStatus)
                            }
                            "2" -> {
                                //报废
                                bean.status = "4"
                                mVM.updAssetsManageInfo(bean, "")
                            }
                        }
                    }
                }

                // Cancel leaves the model and status untouched.
                override fun onCancel() {
                }

            })
        }
    }

    private fun showVerifyPsTip() {
        editDialog = HintEditDialog(mContext as Activity?)
        editDialog?.let {
            it.tvTitle.text = "验证密码"
            it.etContent.hint = "请输入您的登录密码"
            it.etContent.inputType = InputType.TYPE_CLASS_TEXT
            it.etContent.transformationMethod = PasswordTransformationMethod()
            it.tvConfirm.text = "确定"
            it.tvCancel.text = "取消"
            it.show()
            it.onCallback = object: HintEditDialog.OnCallback(){
                override fun onConfirm() {
                    super.onConfirm()

                    // Input is trimmed first. If only spaces were typed, nothing is sent and no
                    // checkPsInfo event follows.
                    val ps = it.etContent.text.toString()
                    val newPs = ps.trim()
                    if (TextUtils.isEmpty(newPs)) {
                        return
                    }

                    mVM.checkPassword(newPs)
                }
            }
        }
    }

    private fun initObserver() {
        // Only data[0] is used. An empty result changes nothing, so the previous model and button
        // states remain.
        mVM.asssetsInfo.observe(this) {
            if (it.data.isNotEmpty()) {
                scranResultModel = it.data[0]
                setEnableModel(scranResultModel?.zhStatus ?: "")

                //显示资产详情
                setInfoData()
            }
        }

        mVM.asssetsUpdInfo.observe(this) {
            // Any update result triggers the refresh listener, which reloads the asset and
            // rebuilds the rows with the new status.
            mVB.smartRefreshLayout.autoRefresh()
        }

        mVM.checkPsInfo.observe(this) {
            editDialog?.dismiss()
            showOperationTip("2")
        }

        // Labels can only be filled into rows after the info list exists. If the dictionary
        // arrives before the asset, this step is skipped and the rows keep what getInfoList
        // produced. Example: with levelDict holding ("A", "2") and useLevel "2", the "归属等级" row
        // shows "A"; with no match it shows "--".
        mVM.dictLevelData.observe(this){ data->
            levelDict.clear()
            for (i in data.data.list){
                levelDict.add(SelectedWheelDialog.SelectData(i.label,i.value))
            }

            if (levelDict.isNotEmpty() && list.isNotEmpty()) {
                var contentList = levelDict.filter { it.value == scranResultModel?.useLevel }
                var statusStr = if(contentList.isEmpty()) "--" else contentList[0].content
                for (i in list){
                    if(i.content == "归属等级"){
                        i.value = statusStr
                    }
                }

                infoAdapter?.notifyDataSetChanged()
            }

        }

        // Same label lookup as above, matching scranResultModel.attribute against attrDict and
        // writing the result into the "采购属性" row.
        mVM.dictAttrData.observe(this){ data->
            attrDict.clear()
            for (i in data.data.list){
                attrDict.add(SelectedWheelDialog.SelectData(i.label,i.value))
            }

            if (attrDict.isNotEmpty() && list.isNotEmpty()) {
                var contentList = attrDict.filter { it.value == scranResultModel?.attribute }
                var statusStr = if(contentList.isEmpty()) "--" else contentList[0].content
                for (i in list){
                    if(i.content == "采购属性"){
                        i.value = statusStr
                    }
                }
                infoAdapter?.notifyDataSetChanged()
            }

        }
    }

    /**
     * Each listed code is first re-enabled, then disabled if zhStatus contains it. Example: "2,9"
     * greys out btnDb and flSxwh and enables the rest. An empty zhStatus splits to [""], which
     * matches no code, so every control is enabled.
     */
    private fun setEnableModel(zhStatus: String) {
        val statusDictArr = zhStatus.split(",")
        for (status in this.resetZhStatus) {
            //重置
            setEnableViewStyle(status, true)

            for (zhStatusStr in statusDictArr) {
                if (status == zhStatusStr) {
                    //设置按钮不可用
                    setEnableViewStyle(zhStatusStr, false)
                }
            }
        }
    }

    /**
     * Frame layouts are greyed by drawing them through a hardware layer whose paint has a
     * zero-saturation colour matrix. Enabling installs an identity matrix, which restores the
     * colours. Buttons instead swap their top compound drawable.
     */
    private fun setEnableViewStyle(zhStatus: String, isEnable: Boolean) {
        when (zhStatus) {
            "9" -> {
                //属性维护
                mVB.flSxwh.isEnabled = isEnable
                var paint = Paint()
                val matrix = ColorMatrix()
                if (!isEnable) {
                    matrix.setSaturation(0f)
                }
                val colorFilter = ColorMatrixColorFilter(matrix)
                paint.setColorFilter(colorFilter)
                mVB.flSxwh.setLayerType(View.LAYER_TYPE_HARDWARE, paint) // 给父控件添加画笔
            }
            "8" -> {
                //变更
                mVB.flBg.isEnabled = isEnable
                var paint = Paint()
                val matrix = ColorMatrix()
                if (!isEnable) {
                    matrix.setSaturation(0f)
                }
                val colorFilter = ColorMatrixColorFilter(matrix)
                paint.setColorFilter(colorFilter)
                mVB.flBg.setLayerType(View.LAYER_TYPE_HARDWARE, paint) // 给父控件添加画笔
            }
            "6" -> {
                mVB.btnGh.isEnabled = isEnable
                val d = resources.getDrawable(if (isEnable) R.mipmap.ic_assets_sys_gh else R.mipmap.ic_assets_sys_gh_enabled);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to the intrinsic size first.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                mVB.btnGh.setCompoundDrawables(null, d, null, null);
            }
            "5" -> {
                mVB.btnSx.isEnabled = isEnable
                val d = resources.getDrawable(if (isEnable) R.mipmap.ic_assets_sys_sx else R.mipmap.ic_assets_sys_sx_enabled);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                mVB.btnSx.setCompoundDrawables(null, d, null, null);
            }
            "4" -> {
                mVB.flBf.isEnabled = isEnable
                var paint = Paint()
                val matrix = ColorMatrix()
                if (!isEnable) {
                    matrix.setSaturation(0f)
                }
                val colorFilter = ColorMatrixColorFilter(matrix)
                paint.setColorFilter(colorFilter)
                mVB.flBf.setLayerType(View.LAYER_TYPE_HARDWARE, paint) // 给父控件添加画笔
            }
            "3" -> {
                //借用
                mVB.btnJy.isEnabled = isEnable
                val d = resources.getDrawable(if (isEnable) R.mipmap.ic_assets_sys_jy else R.mipmap.ic_assets_sys_jy_enabled);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                mVB.btnJy.setCompoundDrawables(null, d, null, null);
            }
            "2" -> {
                mVB.btnDb.isEnabled = isEnable
                val d = resources.getDrawable(if (isEnable) R.mipmap.ic_assets_sys_db else R.mipmap.ic_assets_sys_db_enabled);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                mVB.btnDb.setCompoundDrawables(null, d, null, null);
            }
            "1" -> {
                mVB.btnLy.isEnabled = isEnable
                val d = resources.getDrawable(if (isEnable) R.mipmap.ic_assets_sys_ly else R.mipmap.ic_assets_sys_ly_enabled);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                mVB.btnLy.setCompoundDrawables(null, d, null, null);
            }
        }
    }
    /**
     * The rows shown by infoAdapter. The dictionary observers edit these rows in place and then
     * call notifyDataSetChanged.
     */
    var list: List<SelectedWheelDialog.SelectData> = ArrayList()

    private fun setInfoData() {

        mVB.llRcv.visibility = View.VISIBLE
        mVB.llAttrs.visibility = View.GONE

        // The status text is updated on every call, even when the rows are not rebuilt.
        mVB.tvStatusCurrent.text = getAssetsStatus(scranResultModel?.status ?: "")
        //没加载过才会加载页面里面的东西
        if (mVB.rcv.adapter == null) {
            list = getInfoList(scranResultModel)
            infoAdapter = InfoAdapter(mContext, list)
            mVB.rcv.adapter = infoAdapter

            // The whole list block is hidden when getInfoList returns no rows.
            mVB.llRcv.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Unlike setInfoData, this rebuilds the attribute rows on every tab click from
     * officeAssetsAttributeVauleLists. Entries with an empty value are skipped, and a missing
     * attribute name shows as "--".
     */
    private fun setAttrsInfoData() {

        mVB.llRcv.visibility = View.GONE
        mVB.llAttrs.visibility = View.VISIBLE

        // This local list shadows the field, so the dictionary observers never touch the attribute
        // rows.
        var list = ArrayList<SelectedWheelDialog.SelectData>()
        var attrArr = scranResultModel?.officeAssetsAttributeVauleLists
        attrArr?.let {
            for (it in attrArr) {
                if (!TextUtils.isEmpty(it?.attributeVaule ?: "")) {
                    list.add(
                        SelectedWheelDialog.SelectData(
                            it?.officeAssetsAttribute?.attributeName ?: "--",
                            it?.attributeVaule ?: "--"
                        )
                    )
                }

            }
        }
        attrInfoAdapter = InfoAdapter(mContext, list)
        mVB.rcvAttrs.adapter = attrInfoAdapter
        mVB.rcvAttrs.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

        mVB.tvEmptyHint.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // Fill-viewport is turned on only while the empty hint is shown, so the hint can take the
        // full scroll area.
        mVB.scrollView.setFillViewport(mVB.tvEmptyHint.visibility == View.VISIBLE)

    }

    /**
     * These dictionaries are shared by every instance and replaced whenever a dictionary reply
     * arrives.
     */
    companion object {
        //属性字典
        var attrDict = mutableListOf<SelectedWheelDialog.SelectData>()
        //归属等级字典
        var levelDict = mutableListOf<SelectedWheelDialog.SelectData>()
    }

}
