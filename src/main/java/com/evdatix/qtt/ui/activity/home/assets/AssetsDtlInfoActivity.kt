/*
 * Shows one asset's details across four tabs: basic info, attributes, maintenance records and
 * depreciation records. The asset number comes from the "no" intent extra. Each onResume asks the
 * view model for the asset, and the asset observer stores the first result in scranResultModel.
 * The paged record requests need that model's id, so tabs 2 and 3 load nothing until the asset has
 * arrived. The tab, refresh and load-more listeners reset or advance the page numbers and lists,
 * while the observers append pages, toggle the empty hint and tell the refresh layout whether more
 * data remains. The rcvAttrs list is shared by the attribute, maintenance and depreciation tabs,
 * which swap adapters on it.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcAssetsDtlInfoBinding
import com.evdatix.qtt.mvvm.model.assets.AssetsScanResultModel
import com.evdatix.qtt.mvvm.model.assets.AssetsUserRecordModel
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog

class AssetsDtlInfoActivity : BaseVMActivity<AcAssetsDtlInfoBinding, AssetsManageVM>() {
    private var infoAdapter: InfoAdapter? = null
    private var attrInfoAdapter: InfoAdapter? = null
    private var maintainAdapter: MaintainAdapter? = null
    private var depreciationAdapter: DepreciationAdapter? = null
    /**
     * Set from the first item of each asset-info response and null until then; getMaintain and
     * getDepreciation do nothing while it is null.
     */
    private var scranResultModel: AssetsScanResultModel? = null
    /**
     * Read from the intent in initData, or empty when absent, and passed unchanged to every
     * getAssetsManageInfo call.
     */
    private var no = ""
    /**
     * Rows of the basic-info tab, rebuilt by setInfoData whenever rcv has no adapter; the
     * dictionary observers rewrite two of these rows in place.
     */
    var list = mutableListOf<SelectedWheelDialog.SelectData>()
    /**
     * Holds every page loaded so far for the current tab visit; it is cleared whenever paging
     * restarts at page 1.
     */
    var maintainList = mutableListOf<AssetsUserRecordModel>()
    var depreciationList = mutableListOf<AssetsUserRecordModel>()

    /**
     * Page numbers start at 1 and are reset on tab selection, pull refresh and resume, and raised
     * by load-more. After two load-mores on tab 2, maintainPageNo is 3 and the request asks for
     * the third page of up to 15 records.
     */
    var maintainPageNo = 1
    var depreciationPageNo = 1
    var pageSize = 15

    override fun getViewBinding(inflater: LayoutInflater) = AcAssetsDtlInfoBinding.inflate(inflater)
    override fun initData() {
        mVB.topbar.tvTitleBarTitle.text = "资产详情"
        mVB.topbar.viewTitleBarLine.visibility = View.GONE
        mImmersionBar.reset().fitsSystemWindows(true).statusBarColor(android.R.color.white)
            .statusBarDarkFont(true).keyboardEnable(true).init()
        // The dictionaries are static lists on AssetsScanResultActivity, so they are only
        // requested when empty and are otherwise reused from an earlier screen.
        if (AssetsScanResultActivity.levelDict.isEmpty()) mVM.getDict(1)
        if (AssetsScanResultActivity.attrDict.isEmpty()) mVM.getDict(2)
        initListener()
        initObserver()

        // initData runs before onResume, so the first refreshPage already sees this number.
        no = intent.getStringExtra("no") ?: ""
        mVB.tabLayout.getTabAt(0)?.select()
        // Tab 0 is a single unpaged list, so load-more starts disabled.
        mVB.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made on another screen show up when the user returns.
        refreshPage()
    }

    private fun refreshPage() {
        // Dropping the adapters makes the next setInfoData rebuild its rows from the fresh model,
        // because setInfoData only builds them while rcv has no adapter.
        mVB.rcv.adapter = null
        mVB.rcvAttrs.adapter = null
        when (mVB.tabLayout.selectedTabPosition) {
            // Tabs 0 and 1 both draw from the asset info, and its observer fills whichever of them
            // is selected.
            0, 1 -> mVM.getAssetsManageInfo(no)
            2 -> {
                maintainPageNo = 1
                maintainList.clear()
                // On the first resume scranResultModel may still be null, so this can be a no-op
                // until the asset has loaded.
                getMaintain()
            }
            3 -> {
                depreciationPageNo = 1
                depreciationList.clear()
                getDepreciation()
            }
        }
    }

    private fun getMaintain() {
        if (scranResultModel != null) {
            mVM.getAssetsMaintainRecords(maintainPageNo, pageSize, scranResultModel!!.id)
        }
    }

    private fun getDepreciation() {
        if (scranResultModel != null) {
            mVM.getAssetsDepreciationRecords(depreciationPageNo, pageSize, scranResultModel!!.id)
        }
    }

    private fun initListener() {
        //刷新
        mVB.smartRefreshLayout.setOnRefreshListener {
            // Clears a previous "no more data" state so that load-more works again after a
            // refresh.
            mVB.smartRefreshLayout.resetNoMoreData()
            when (mVB.tabLayout.selectedTabPosition) {
                0, 1 -> refreshPage()
                2 -> {
                    maintainPageNo = 1
                    maintainList.clear()
                    getMaintain()
                }
                3 -> {
                    depreciationPageNo = 1
                    depreciationList.clear()
                    getDepreciation()
                }
            }
            // Closes the header after 500 ms, whether or not the request has finished.
            it.finishRefresh(500)
        }
        //加载更多
        mVB.smartRefreshLayout.setOnLoadMoreListener {
            // Load-more is only enabled on tabs 2 and 3, so only they page.
            when (mVB.tabLayout.selectedTabPosition) {
                2 -> {
                    maintainPageNo++
                    getMaintain()
                }
                3 -> {
                    depreciationPageNo++
                    getDepreciation()
                }
            }
            // Ends the load-more animation at once; the observers call finishLoadMore again with
            // the real outcome.
            it.finishLoadMore()
        }
        mVB.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mVB.smartRefreshLayout.resetNoMoreData()
                when (tab.position) {
                    0 -> {
                        mVB.llRcv.visibility = View.VISIBLE
                        mVB.llAttrs.visibility = View.GONE
                        mVB.smartRefreshLayout.setEnableLoadMore(false)
                        // If rcv still has an adapter, setInfoData keeps the existing rows, so
                        // returning to tab 0 does not rebuild them.
                        setInfoData()

                    }
                    1 -> {
                        mVB.llRcv.visibility = View.GONE
                        mVB.llAttrs.visibility = View.VISIBLE
                        // Tab 1 gets a white card background, while tabs 2 and 3 use a transparent
                        // one so that their item layouts show.
                        mVB.llAttrs.background = resources.getDrawable(R.drawable.bg_assets_info_white)
                        mVB.smartRefreshLayout.setEnableLoadMore(false)
                        setAttrsInfoData()
                    }
                    2 -> {
                        mVB.llRcv.visibility = View.GONE
                        mVB.llAttrs.visibility = View.VISIBLE
                        mVB.llAttrs.setBackgroundColor(Color.TRANSPARENT)
                        mVB.smartRefreshLayout.setEnableLoadMore(true)
                        // Every selection restarts at page 1, so switching tabs always refetches
                        // from the start.
                        maintainList.clear()
                        maintainPageNo = 1
                        getMaintain()
                    }
                    3 -> {
                        mVB.llRcv.visibility = View.GONE
                        mVB.llAttrs.visibility = View.VISIBLE
                        mVB.llAttrs.setBackgroundColor(Color.TRANSPARENT)
                        mVB.smartRefreshLayout.setEnableLoadMore(true)
                        depreciationList.clear()
                        depreciationPageNo = 1
                        getDepreciation()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initObserver() {
        mVM.asssetsInfo.observe(this) {
            // An empty response leaves the previous model and views unchanged.
            if (it.data.isNotEmpty()) {
                scranResultModel = it.data[0]
                mVB.tvStatus.text = "当前状态：${getAssetsStatus(scranResultModel!!.status)}"
                // A missing person shows "--", and the department is appended after a space or
                // left empty.
                mVB.tvUser.text = "领用人：${scranResultModel!!.recipient?.name ?: "--"} ${
                    scranResultModel!!.departRecipient?.name ?: ""
                }"
                mVB.tvUserUse.text = "使用人：${scranResultModel!!.useFor?.name ?: "--"} ${
                    scranResultModel!!.departFor?.name ?: ""
                }"
                mVB.tvName.text = scranResultModel!!.assetsId?.name ?: ""
                mVB.tvNo.text = "资产编号：${scranResultModel!!.no ?: ""}"

                mVB.ivImage.visibility =
                    if (scranResultModel!!.photo.orEmpty().isEmpty()) View.GONE else View.VISIBLE
                val picStr = scranResultModel!!.photo ?: ""
                if (TextUtils.isEmpty(picStr)) {
                    mVB.ivImage.visibility = View.GONE
                } else {
                    mVB.ivImage.visibility = View.VISIBLE
                    // The photo field is a comma-separated list and only the first entry is shown,
                    // prefixed with the base URL; for "a.jpg,b.jpg" the image loads base +
                    // "a.jpg".
                    val picList = picStr.split(",")
                    if (picList.isNotEmpty()) {
                        Glide.with(mContext).load(UserShared.getPicBaseUrl() + picList[0])
                            .placeholder(R.mipmap.ic_img_default).error(R.mipmap.ic_img_default)
                            .into(mVB.ivImage)
                    }
                }
                // Tabs 2 and 3 are not refreshed here; their data arrives through the record
                // observers.
                when (mVB.tabLayout.selectedTabPosition) {
                    0 -> setInfoData()
                    1 -> setAttrsInfoData()
                }
            }
        }
        mVM.assetsListForMaintain.observe(this) {
            // Each page is appended to the accumulated list, and an empty page adds nothing.
            if (it.page.list.isNotEmpty()) maintainList.addAll(it.page.list)
            maintainAdapter?.notifyDataSetChanged()
            // With nothing at all loaded, the empty hint shows and load-more is marked finished.
            if (maintainList.isEmpty()) {
                mVB.tvEmptyHint.visibility = View.VISIBLE
                mVB.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                if (mVB.tvEmptyHint.visibility == View.VISIBLE) {
                    mVB.tvEmptyHint.visibility = View.GONE
                }
                // Compares the loaded total with the server's count. With 30 of 40 loaded, more
                // remains; with 45 of 45, finishLoadMore(0, true, true) ends with success and the
                // no-more-data flag set.
                if (maintainList.size < it.page.count) {
                    mVB.smartRefreshLayout.finishLoadMore()
                } else {
                    mVB.smartRefreshLayout.finishLoadMore(0, true, true)
                }
            }
            // Installs or refreshes the maintenance adapter and sets the visibility of the list
            // and the hint.
            setMaintainData()
        }
        // Mirrors the maintenance observer, using the depreciation list and adapter.
        mVM.assetsListForDepreciation.observe(this) {
            if (it.page.list.isNotEmpty()) depreciationList.addAll(it.page.list)
            depreciationAdapter?.notifyDataSetChanged()
            if (depreciationList.isEmpty()) {
                mVB.tvEmptyHint.visibility = View.VISIBLE
                mVB.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                if (mVB.tvEmptyHint.visibility == View.VISIBLE) {
                    mVB.tvEmptyHint.visibility = View.GONE
                }
                if (depreciationList.size < it.page.count) {
                    mVB.smartRefreshLayout.finishLoadMore()
                } else {
                    mVB.smartRefreshLayout.finishLoadMore(0, true, true)
                }
            }
            setDepreciationData()
        }
        mVM.dictLevelData.observe(this) {
            // Cleared first, so a repeated response replaces the entries instead of duplicating
            // them.
            AssetsScanResultActivity.levelDict.clear()
            it.data.list.forEach { item ->
                AssetsScanResultActivity.levelDict.add(SelectedWheelDialog.SelectData(item.label, item.value))
            }
            // Only patches the info rows once they exist; if list is empty nothing is changed
            // here.
            if (AssetsScanResultActivity.levelDict.isNotEmpty() && list.isNotEmpty()) {
                val level =
                    AssetsScanResultActivity.levelDict.filter { item -> item.value == scranResultModel?.useLevel }.map {
                        return@map it.content
                    }.toMutableList()
                val dataContent = if (level.isEmpty()) "--" else level[0].toString()
                list.forEach { item ->
                    if (item.content == "归属等级") {
                        item.value = dataContent
                    }
                }
                infoAdapter?.notifyDataSetChanged()
            }
        }
        mVM.dictAttrData.observe(this) {
            AssetsScanResultActivity.attrDict.clear()
            it.data.list.forEach { item ->
                AssetsScanResultActivity.attrDict.add(SelectedWheelDialog.SelectData(item.label, item.value))
            }
            if (AssetsScanResultActivity.attrDict.isNotEmpty() && list.isNotEmpty()) {
                val level =
                    AssetsScanResultActivity.attrDict.filter { item -> item.value == scranResultModel?.attribute }.map {
                        return@map it.content
                    }.toMutableList()
                val dataContent = if (level.isEmpty()) "--" else level[0].toString()
                list.forEach { item ->
                    if (item.content == "采购属性") {
                        item.value = dataContent
                    }
                }
                infoAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setInfoData() {
        // The status text is updated on every call, even when the rows are kept.
        mVB.tvStatusCurrent.text = getAssetsStatus(scranResultModel?.status ?: "")
        if (mVB.rcv.adapter == null) {
            list = getInfoList(scranResultModel)
            infoAdapter = InfoAdapter(mContext, list)
            mVB.rcv.adapter = infoAdapter
            // The whole block is hidden when getInfoList yields no rows.
            mVB.llRcv.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun setAttrsInfoData() {
        // This local list shadows the field, so the dictionary observers never touch the attribute
        // rows.
        val list = mutableListOf<SelectedWheelDialog.SelectData>()
        scranResultModel?.officeAssetsAttributeVauleLists?.forEach {
            // Attributes with an empty value are skipped, and a missing attribute name shows "--".
            if (!TextUtils.isEmpty(it?.attributeVaule ?: "")) {
                list.add(SelectedWheelDialog.SelectData(it?.officeAssetsAttribute?.attributeName
                    ?: "--", it?.attributeVaule ?: "--"))
            }
        }

        // A new adapter is built on every call, so the attribute rows always reflect the current
        // model.
        attrInfoAdapter = InfoAdapter(mContext, list)
        mVB.rcvAttrs.adapter = attrInfoAdapter
        mVB.rcvAttrs.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        mVB.tvEmptyHint.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // The scroll view fills the viewport only while the empty hint is shown, so that the hint
        // can take the full height.
        mVB.scrollView.isFillViewport = mVB.tvEmptyHint.visibility == View.VISIBLE
    }

    private fun setMaintainData() {
        // The adapter is created once and wraps maintainList itself, so later appends only need a
        // notify. If another tab's adapter is on rcvAttrs, this one is put back.
        if (maintainAdapter == null) {
            maintainAdapter = MaintainAdapter(mContext, maintainList)
            mVB.rcvAttrs.adapter = maintainAdapter
        } else {
            if (mVB.rcvAttrs.adapter is MaintainAdapter) {
                maintainAdapter?.notifyDataSetChanged()
            } else {
                mVB.rcvAttrs.adapter = maintainAdapter
            }
        }
        // Visibility follows the accumulated list rather than the last page.
        mVB.rcvAttrs.visibility = if (maintainList.isEmpty()) View.GONE else View.VISIBLE
        mVB.tvEmptyHint.visibility = if (maintainList.isEmpty()) View.VISIBLE else View.GONE
        mVB.scrollView.isFillViewport = mVB.tvEmptyHint.visibility == View.VISIBLE
    }

    private fun setDepreciationData() {
        // Same adapter handling as setMaintainData, using depreciationList.
        if (depreciationAdapter == null) {
            depreciationAdapter = DepreciationAdapter(mContext, depreciationList)
            mVB.rcvAttrs.adapter = depreciationAdapter
        } else {
            if (mVB.rcvAttrs.adapter is DepreciationAdapter) {
                depreciationAdapter?.notifyDataSetChanged()
            } else {
                mVB.rcvAttrs.adapter = depreciationAdapter
            }
        }
        mVB.rcvAttrs.visibility = if (depreciationList.isEmpty()) View.GONE else View.VISIBLE
        mVB.tvEmptyHint.visibility = if (depreciationList.isEmpty()) View.VISIBLE else View.GONE
        mVB.scrollView.isFillViewport = mVB.tvEmptyHint.visibility == View.VISIBLE
    }

    class MaintainAdapter(mContext: Context, list: MutableList<AssetsUserRecordModel>) :
        BaseRVAdapter<AssetsUserRecordModel>(mContext, list) {
        /**
         * Fills one maintenance row: missing text shows "--", and a missing price shows "0.00"
         * followed by the currency unit.
         */
        override fun convert(vh: BaseRVVH, position: Int, data: AssetsUserRecordModel) {
            val tvUserValue = vh.getView(R.id.tv_user_value) as TextView
            val tvDateValue = vh.getView(R.id.tv_date_value) as TextView
            val tvDescValue = vh.getView(R.id.tv_desc_value) as TextView
            val tvFeesValue = vh.getView(R.id.tv_fees_value) as TextView
            tvUserValue.text = data.repairer?.name ?: "--"
            tvDateValue.text = data.maintenanceDate ?: "--"
            tvDescValue.text = data.maintainDetails ?: "--"
            tvFeesValue.text = "${data.maintainPrice ?: "0.00"} 元"
        }

        override fun getLayoutId(viewType: Int) = R.layout.item_assets_maintain_list
    }

    class DepreciationAdapter(mContext: Context, list: MutableList<AssetsUserRecordModel>) :
        BaseRVAdapter<AssetsUserRecordModel>(mContext, list) {
        /**
         * Fills one depreciation row with the start time, or empty when it is missing, and the
         * monthly amount, which defaults to "0.00".
         */
        override fun convert(vh: BaseRVVH, position: Int, data: AssetsUserRecordModel) {
            val tvStatusValue = vh.getView(R.id.tv_status) as TextView
            val tvTimeValue = vh.getView(R.id.tv_time_value) as TextView
            val tvAmountValue = vh.getView(R.id.tv_amount_value) as TextView
            tvTimeValue.text = data.startTime ?: ""
            tvAmountValue.text = "${data.monthDepreciationAmount ?: "0.00"} 元"
        }

        override fun getLayoutId(viewType: Int) = R.layout.item_assets_depreciation_list
    }

    /**
     * Tells the base activity which view model class to create for mVM.
     */
    override fun getViewModelClass() = AssetsManageVM::class.java
}
