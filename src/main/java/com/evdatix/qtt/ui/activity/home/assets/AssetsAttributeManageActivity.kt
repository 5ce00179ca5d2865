/*
 * Loads the attribute definitions of a scanned asset's class together with their stored values,
 * merges them into editable rows and saves the edited values. The scanned asset arrives as JSON
 * under "bean" and drives getAssetsAttrsList. The assetsAttrsInfo observer fills attrList and the
 * parallel attrValuesList. Row edits and deletes come back through MyItemClickListener. Save
 * copies the values into attrList and calls setAssetsAttrsInfo, and asssetsUpdInfo closes the
 * screen.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcAssetsAttributeManageBinding
import com.evdatix.qtt.mvvm.model.assets.AssetsScanResultModel
import com.evdatix.qtt.mvvm.model.assets.AttrSaveInfo
import com.evdatix.qtt.mvvm.model.assets.Item
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.GsonUtils
import com.evdatix.qtt.utils.NoDoubleClickUtils

/**
 * @Description 扫描到资产之后的结果，以及属性管理
 */
class AssetsAttributeManageActivity : BaseVMActivity<AcAssetsAttributeManageBinding, AssetsManageVM>() {

    private var attributeAdapter: AttributeAdapter? = null

    private var scanResultModel: AssetsScanResultModel? = null
    /**
     * Rows shown by the adapter; entries line up by index with attrValuesList.
     */
    var attrList: MutableList<AttrSaveInfo> = ArrayList()
    /**
     * Current text of each row, kept at the same index as attrList; edits land here first.
     */
    var attrValuesList: MutableList<String> = ArrayList()

    override fun getViewBinding(inflater: LayoutInflater): AcAssetsAttributeManageBinding =
        AcAssetsAttributeManageBinding.inflate(inflater)

    override fun initData() {
        mVB.topbar.tvTitleBarTitle.text = "属性维护"
        mImmersionBar.run {
            reset()
            fitsSystemWindows(true)
            statusBarColor(android.R.color.white)
            statusBarDarkFont(true)
            keyboardEnable(true)
            init()
        }
        // If parsing yields null, scanResultModel stays null and no attributes are requested.
        scanResultModel = GsonUtils.fromJson(intent.getStringExtra("bean"), AssetsScanResultModel::class.java)

        initListener()
        initObserver()
        scanResultModel?.run {
            // A missing class id is sent as an empty string.
            mVM.getAssetsAttrsList(assetsId?.officeAssetsClassSmallId ?: "", id)
        }

        // The adapter holds the same attrList reference, so rows the observer adds appear after
        // its notify call.
        attributeAdapter = AttributeAdapter(mContext, attrList, myItemClickListener)
        mVB.rcv.adapter = attributeAdapter
    }


    private fun initListener() {
        mVB.btnSave.setOnClickListener {
            if (NoDoubleClickUtils.isDoubleClick()) return@setOnClickListener
            // Edited values are copied into attrList only on save, index by index.
            attrValuesList.forEachIndexed { index, s ->
                attrList[index].attributeVaule = s
            }
            mVM.setAssetsAttrsInfo(attrList)
        }
    }

    private fun initObserver() {
        mVM.assetsAttrsInfo.observe(this) {
            val assetsAttrsList = it.data.key
            val assetsAttrsValueList = it.data.value
            // Each attribute definition takes its value from the first stored value whose
            // attribute name matches; with no match both value and value id are empty.
            assetsAttrsList.forEachIndexed { index, item ->
                val tempAttribute = assetsAttrsValueList.filter { value -> when {
                    item.attributeName == value.officeAssetsAttribute?.attributeName -> true
                    else -> false
                }
                }
                val vaule = if (tempAttribute.isEmpty()) "" else tempAttribute[0].attributeVaule
                val valueId = if (tempAttribute.isEmpty()) "" else tempAttribute[0].id
                // Arguments are the value id, the scanned asset id, the attribute name, the value,
                // the attribute id and the class id, with empty strings for missing ids.
                val attrSaveInfo = AttrSaveInfo(
                    valueId,
                    Item(scanResultModel?.id ?: ""),
                    item.attributeName,
                    vaule,
                    Item(item.id),
                    Item(item.officeAssetsClass?.id ?: ""))

                attrList.add(attrSaveInfo)
                attrValuesList.add(vaule)
            }
            attributeAdapter?.notifyDataSetChanged()
            // With no attributes, the empty hint shows and the save button hides.
            mVB.tvEmptyHint.visibility = if (attrList.isEmpty()) View.VISIBLE else View.GONE
            mVB.btnSave.visibility = if (attrList.isEmpty()) View.GONE else View.VISIBLE
        }

        mVM.asssetsUpdInfo.observe(this) {
            showToast("操作成功")
            finishActivityCustom()
        }
    }

    private val myItemClickListener: MyItemClickListener =
        object : MyItemClickListener {
            override fun onMyItemClick(position: Int, type: Int, content: String) {
                // Type 0 deletes from both lists so their indexes stay aligned; type 1 only
                // records text, which reaches attrList at save.
                when (type) {
                    0 -> {
                        attrList.removeAt(position)
                        attrValuesList.removeAt(position)
                        attributeAdapter?.notifyDataSetChanged()
                    }
                    1 -> attrValuesList[position] = content
                }
            }
        }

    /**
     * Row callback; type 0 means delete and type 1 means the text changed to content.
     */
    interface MyItemClickListener {
        fun onMyItemClick(position: Int, type: Int, content: String)
    }

    override fun getViewModelClass(): Class<AssetsManageVM> = AssetsManageVM::class.java

    class AttributeAdapter(
        mContext: Context,
        list: List<AttrSaveInfo>,
        listener: MyItemClickListener
    ) : BaseRVAdapter<AttrSaveInfo>(mContext, list) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_assets_attribute_manage

        private val myItemClickListener: MyItemClickListener

        init {
            myItemClickListener = listener
        }

        override fun convert(vh: BaseRVVH, position: Int, data: AttrSaveInfo) {
            val swipeDel: SwipeMenuLayout = vh.getView(R.id.swipe_del)
            val tvDelete: TextView = vh.getView(R.id.tv_delete)
            val tvName: TextView = vh.getView(R.id.tv_name)
            val etValue: EditText = vh.getView(R.id.et_value)
            tvName.text = data.attributeName ?: ""
            (etValue.getTag(R.id.et_value) as? TextWatcher)?.let { etValue.removeTextChangedListener(it) }
            etValue.setText(data.attributeVaule ?: "")
            tvDelete.setOnClickListener {
                // The swipe menu is closed before the row is removed.
                swipeDel.quickClose()
                myItemClickListener.onMyItemClick(position, 0, "")
            }

            // Added after setText, so filling the field does not trigger a callback.
            val watcher = object: TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Reports the trimmed text against the position bound in this convert call.
                    myItemClickListener.onMyItemClick(position, 1, etValue.text.toString().trim())
                }
            }
            etValue.addTextChangedListener(watcher)
            // The watcher is kept in a tag so the next bind of this view can remove it.
            etValue.setTag(R.id.et_value, watcher)

        }

    }

}
