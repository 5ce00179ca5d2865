/*
 * Shows an asset's circulation history and its details on two tabs, loading both by the asset
 * number passed in the intent. initData registers listeners and observers, then requests the flow
 * records, the asset info and, only if the shared caches on AssetsScanResultActivity are empty,
 * the level and attribute dictionaries. Each LiveData observer stores its result in a field and
 * redraws the matching panel: flowList feeds FlowAdapter, scranResultModel feeds the base-info and
 * attribute lists. The dictionary observers refill the shared caches and patch rows of the already
 * built base-info list in place, so the answers can arrive in any order.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcAssetsFlowrecordBinding
import com.evdatix.qtt.mvvm.model.assets.AssetsRecordModel
import com.evdatix.qtt.mvvm.model.assets.AssetsScanResultModel
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog

/**
 * 流转记录
 */
class AssetsFlowRecordActivity: BaseVMActivity<AcAssetsFlowrecordBinding, AssetsManageVM>() {
    /**
     * Stays null until the first asset info response; until then the info tabs are built from null
     * and the attribute tab is empty.
     */
    private var scranResultModel: AssetsScanResultModel? = null
    /**
     * Asset number from the intent, or empty when the extra is missing; every request and
     * pull-to-refresh reuses it.
     */
    private var no = ""
    // flow data
    private var flowList: MutableList<AssetsRecordModel> = mutableListOf()
    // base info data
    var list: MutableList<SelectedWheelDialog.SelectData> = mutableListOf()
    private var infoAdapter: InfoAdapter? = null
    private var attrInfoAdapter: InfoAdapter? = null
    override fun getViewBinding(inflater: LayoutInflater): AcAssetsFlowrecordBinding =
        AcAssetsFlowrecordBinding.inflate(inflater)

    override fun getViewModelClass(): Class<AssetsManageVM> = AssetsManageVM::class.java

    /**
     * Listeners and observers are set up before any request is sent.
     */
    override fun initData() {
        mVB.topbar.tvTitleBarTitle.text = "流转记录"
        mVB.topbar.viewTitleBarLine.visibility = View.GONE
        mImmersionBar.reset().fitsSystemWindows(true).statusBarColor(android.R.color.white).statusBarDarkFont(true)
            .keyboardEnable(true).init()

        initListener()
        initObserver()

        no = intent.getStringExtra("no") ?: ""
        mVM.getAssetsRecords(no)
        // The dictionaries live in static lists on AssetsScanResultActivity, so they are fetched
        // only when no earlier screen has filled them.
        if (AssetsScanResultActivity.levelDict.isEmpty()) mVM.getDict(1)
        if (AssetsScanResultActivity.attrDict.isEmpty()) mVM.getDict(2)
        mVM.getAssetsManageInfo(no)

        // Tab 0 is normally already selected, so the selection listener may not run; the same
        // flow-tab state is therefore set by hand on the next lines.
        mVB.tabLayout.getTabAt(0)?.select()
        mVB.llInfoTab.visibility = View.GONE
        mVB.smartRefreshLayout.setEnableRefresh(true)
        mVB.smartRefreshLayout.setEnableLoadMore(false)
    }

    private fun initListener() {
        //下拉刷新
        mVB.smartRefreshLayout.setOnRefreshListener {
            mVM.getAssetsRecords(no)
            it.finishRefresh(500)
        }
        mVB.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Pull-to-refresh reloads only flow records, so it is switched off on the info
                // tab; opening that tab always starts on the base-info sub-view.
                when (tab?.position) {
                    0 -> {
                        mVB.llInfoTab.visibility = View.GONE
                        mVB.smartRefreshLayout.setEnableRefresh(true)
                        setFlowData()
                    }
                    1 -> {
                        mVB.llInfoTab.visibility = View.VISIBLE
                        mVB.smartRefreshLayout.setEnableRefresh(false)
                        mVB.cbInfoNormal.isChecked = true
                        mVB.cbInfoAttrs.isChecked = false
                        setInfoData()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        mVB.smartRefreshLayout.setOnRefreshListener {
            mVM.getAssetsRecords(no)
            it.finishRefresh()
        }
        mVB.smartRefreshLayout.setOnLoadMoreListener {
            it.finishLoadMore()
        }
        // The two checkboxes act as one radio pair: each click sets both boxes explicitly, so a
        // second click on the checked box leaves it checked and just redraws.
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
    }

    private fun initObserver() {
        mVM.assetsRecordInfo.observe(this) {
            // The received list is copied, so later changes to flowList do not touch the response
            // object.
            flowList = if(it.data.isEmpty()) mutableListOf() else it.data.toMutableList()
            setFlowData()
        }
        // Only the first entry of the response is used; an empty response leaves the previous
        // model and header untouched.
        mVM.asssetsInfo.observe(this) {
            if (it.data.isNotEmpty()) {
                val model = it.data[0]
                scranResultModel = model
                // Clearing the adapter makes the next setInfoData rebuild the rows from the new
                // model; it is rebuilt at once only when the info tab is showing.
                mVB.rcvInfo.adapter = null
                if (mVB.tabLayout.selectedTabPosition == 1 && mVB.llRcvInfo.visibility == View.VISIBLE) setInfoData()
                val sbStatus = getAssetsStatus(model.status)

                mVB.tvStatus.text = "当前状态：$sbStatus"
                mVB.tvUser.text = "领用人："+(model.recipient?.name ?: "--")+" "+(model.departRecipient?.name ?: "")
                mVB.tvUserUse.text = "使用人："+(model.useFor?.name ?: "--")+" "+(model.departFor?.name ?: "")
                mVB.tvName.text = model.assetsId?.name ?: ""
                mVB.tvNo.text = "资产编号："+(model.no ?: "")
                mVB.ivImage.visibility = if (model.photo.isNullOrEmpty()) View.GONE else View.VISIBLE
                val photo = model.photo ?: ""
                if (TextUtils.isEmpty(photo)) {
                    mVB.ivImage.visibility = View.GONE
                } else {
                    mVB.ivImage.visibility = View.VISIBLE
                    // Only the first comma-separated photo path is loaded, prefixed with the
                    // stored picture base URL, e.g. "a.jpg,b.jpg" loads base + "a.jpg".
                    val photos = photo.split(",")
                    if (photos.isNotEmpty()) {
                        Glide.with(mContext).load(UserShared.getPicBaseUrl() + photos[0])
                            .placeholder(R.mipmap.ic_img_default).error(R.mipmap.ic_img_default).into(mVB.ivImage)
                    }
                }
            }
        }
        mVM.dictLevelData.observe(this) {
            // The shared cache is replaced, not merged, so it always matches the latest response.
            AssetsScanResultActivity.levelDict.clear()
            for (item in it.data.list) {
                AssetsScanResultActivity.levelDict.add(
                    SelectedWheelDialog.SelectData(
                        item.label,
                        item.value
                    )
                )
            }
            // Runs only if the base-info rows already exist; e.g. when useLevel matches a
            // dictionary value, the "归属等级" row shows that entry's label, otherwise "--".
            if (AssetsScanResultActivity.levelDict.isNotEmpty() && list.isNotEmpty()) {
                val strList = AssetsScanResultActivity.levelDict.filter { it.value == scranResultModel?.useLevel }
                val str = if (strList.isEmpty()) "--" else strList[0].content
                for (data in list) {
                    if (data.content == "归属等级") {
                        data.value = str
                    }
                }
                infoAdapter?.notifyDataSetChanged()
            }
        }
        mVM.dictAttrData.observe(this) {
            AssetsScanResultActivity.attrDict.clear()
            for (item in it.data.list) {
                AssetsScanResultActivity.attrDict.add(
                    SelectedWheelDialog.SelectData(
                        item.label,
                        item.value
                    )
                )
            }
            // Same patch as for the level dictionary, applied to the "采购属性" row using the model's
            // attribute value.
            if (AssetsScanResultActivity.attrDict.isNotEmpty() && list.isNotEmpty()) {
                val strList = AssetsScanResultActivity.attrDict.filter { it.value == scranResultModel?.attribute }
                val str = if (strList.isEmpty()) "--" else strList[0].content
                for (data in list) {
                    if (data.content == "采购属性") {
                        data.value = str
                    }
                }
                infoAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * A new FlowAdapter is made on every call, so each refresh or tab switch shows the current
     * flowList.
     */
    private fun setFlowData() {
        mVB.llFlow.visibility = View.VISIBLE
        mVB.llRcvInfo.visibility = View.GONE
        mVB.llAttrs.visibility = View.GONE
        mVB.rcvFlow.adapter = FlowAdapter(mContext, flowList)
    }

    private fun setInfoData() {
        mVB.llFlow.visibility = View.GONE
        mVB.llRcvInfo.visibility = View.VISIBLE
        mVB.llAttrs.visibility = View.GONE
        // The info adapter is built the first time this tab is shown, from whatever
        // scranResultModel holds then, and again after asset info arrives. Later switches reuse
        // it; only the dictionary observers patch its rows.
        if (mVB.rcvInfo.adapter == null) {
            list = getInfoList(scranResultModel)
            infoAdapter = InfoAdapter(mContext, list)
            mVB.rcvInfo.adapter = infoAdapter
            mVB.rcvInfo.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Rebuilt from scranResultModel on every call; attributes whose value is null or empty are
     * skipped, and missing names show as "--".
     */
    private fun setAttrsInfoData() {
        mVB.llFlow.visibility = View.GONE
        mVB.llRcvInfo.visibility = View.GONE
        mVB.llAttrs.visibility = View.VISIBLE

        val list: MutableList<SelectedWheelDialog.SelectData> = mutableListOf()
        scranResultModel?.officeAssetsAttributeVauleLists?.forEach {
            if (!TextUtils.isEmpty(it?.attributeVaule ?: "")) {
                list.add(
                    SelectedWheelDialog.SelectData(
                        it?.officeAssetsAttribute?.attributeName ?: "--",
                        it?.attributeVaule ?: "--"
                    )
                )
            }
        }
        attrInfoAdapter = InfoAdapter(mContext, list)
        mVB.rcvAttrs.adapter = attrInfoAdapter
        mVB.rcvAttrs.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        mVB.tvEmptyHintAttrs.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // Fill-viewport is on only while the empty hint shows, so the hint can take the full
        // scroll area.
        mVB.scrollView.isFillViewport = mVB.tvEmptyHintAttrs.visibility == View.VISIBLE
    }

    // flow data adapter
    class FlowAdapter(mContext: Context, list: MutableList<AssetsRecordModel>) :
        BaseRVAdapter<AssetsRecordModel>(mContext, list) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_assets_flow_record
        /**
         * Binds one record: date, person, department, status text, asset name, a short status
         * badge, and colors that alternate by row.
         */
        override fun convert(vh: BaseRVVH, position: Int, data: AssetsRecordModel) {
            val tvDate = vh.getView(R.id.tv_date) as TextView
            val tvName = vh.getView(R.id.tv_name) as TextView
            val tvRole = vh.getView(R.id.tv_role) as TextView
            val tvDesc = vh.getView(R.id.tv_desc) as TextView
            val tvDesc2 = vh.getView(R.id.tv_desc2) as TextView
            val viewLineV = vh.getView<View>(R.id.view_line_v)
            val clBg = vh.getView(R.id.cl_bg) as ConstraintLayout
            val tvStatus = vh.getView(R.id.tv_status) as TextView
            val ivPoint = vh.getView(R.id.iv_point) as ImageView

            tvDate.text = data.createDate ?: ""
            // Shows the user's name when it is non-empty, otherwise the creator's name, and "--"
            // when that is missing too.
            tvName.text = if(TextUtils.isEmpty(data.useFor?.name ?: ""))
                data.createBy?.name ?: "--"
            else data.useFor?.name ?: "--"
            tvRole.text = data.circulationDepart?.name ?: ""
            val assetsStatus = getAssetsStatus(data.status)
            tvDesc.text = assetsStatus ?: ""
            tvDesc2.text = data.assetsId?.assetsId?.name ?: ""

            // The badge is empty when there is no status text. Statuses "4" and "5" show the
            // character at index 1 of the text, "6", "7", "10" and "11" show "还", and any other
            // status shows the first character.
            tvStatus.text = if(TextUtils.isEmpty(assetsStatus)) "" else when {
                data.status == "4" || data.status == "5" -> assetsStatus!!.substring(1,2)
                data.status == "6" || data.status == "7" || data.status == "10" || data.status == "11" -> {
                    "还"
                }
                else -> assetsStatus!!.substring(0,1)
            }

            // Even positions use the status_ky colors and the first timeline dot; odd positions
            // use status_jy and the second dot, so rows 0, 2, 4 match and rows 1, 3 match.
            if (position % 2 == 0) {
                ivPoint.setImageResource(R.mipmap.ic_assets_flow_time_1)
                tvDesc.setTextColor(mContext.resources.getColor(R.color.status_ky_1))

                viewLineV.setBackgroundResource(R.color.status_ky_1)
                clBg.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mContext.resources.getString(R.color.status_ky)))
                tvStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mContext.resources.getString(R.color.status_ky_1)))
            } else {
                ivPoint.setImageResource(R.mipmap.ic_assets_flow_time_2)
                tvDesc.setTextColor(mContext.resources.getColor(R.color.status_jy_1))
                viewLineV.setBackgroundResource(R.color.status_jy_1)

                clBg.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mContext.resources.getString(R.color.status_jy)))
                tvStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mContext.resources.getString(R.color.status_jy_1)))
            }
        }
    }
}
