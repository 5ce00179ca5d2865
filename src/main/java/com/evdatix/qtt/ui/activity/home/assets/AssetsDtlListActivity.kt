/*
 * Shows a paged list of asset records whose rows open a detail screen, fetching each page through
 * the view model. The tabs set type, the wheel dialog sets status and the search box sets the name
 * filter. Each of these resets paging, empties the list and calls getData. The observer appends
 * each returned page to dataList, which is the same list the adapter draws from, and updates the
 * empty hint and the no-more-data state. Because results are only appended, every new query must
 * clear dataList first, or old rows stay mixed in with the new ones.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcAssetsDtlListBinding
import com.evdatix.qtt.mvvm.model.assets.AssetsUserRecordModel
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.circle.QixunCircleAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog.SelectData

class AssetsDtlListActivity : BaseVMActivity<AcAssetsDtlListBinding, AssetsManageVM>() {

    private var pageNo: Int = 1
    private val pageSize: Int = 10
    private var dataList = mutableListOf<AssetsUserRecordModel>()
    var status: String = ""  //状态	0入库 1领用 2调拨 3借用 4报废 5送修
    private var type: String = "0"
    private var infoAdapter: AssetsInfoAdapter? = null

    override fun getViewModelClass(): Class<AssetsManageVM> {
        return AssetsManageVM::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater): AcAssetsDtlListBinding {
        return AcAssetsDtlListBinding.inflate(inflater)
    }

    override fun initData() {
        mVB?.topbar?.tvTitleBarTitle?.text = "资产明细"
        mImmersionBar?.reset()
            ?.fitsSystemWindows(true)
            ?.statusBarColor(android.R.color.white)
            ?.statusBarDarkFont(true)
            ?.keyboardEnable(true)
            ?.init()
        initListener()
        initObserver()
        // The first entry has an empty value, so picking it removes the status filter.
        statusList.add(SelectData("全部", ""))
        statusList.add(SelectData("入库", "0"))
        statusList.add(SelectData("领用", "1"))
        statusList.add(SelectData("调拨", "2"))
        statusList.add(SelectData("借用", "3"))
        statusList.add(SelectData("报废", "4"))
        statusList.add(SelectData("送修", "5"))

        mVB?.tabLayout?.getTabAt(0)?.select()
        // The click handler looks the record up in dataList by the bound position, so the adapter
        // and this list must stay the same instance.
        infoAdapter =
            AssetsInfoAdapter(mContext, dataList, object : QixunCircleAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: Any) {
                    startActivityCustom(
                        AssetsDtlInfoActivity::class.java,
                        baseBundle.apply {
                            putString("no", dataList[position].no)
                        })

                }
            })
        mVB?.rcv?.adapter = infoAdapter
        // The first request uses pageNo 1, type "0", and an empty status and name.
        getData()
    }

    /**
     * Binds one record per row and forwards row clicks to the listener with the position and
     * record.
     */
    class AssetsInfoAdapter(
        mContext: Context,
        list: MutableList<AssetsUserRecordModel>,
        listener: QixunCircleAdapter.OnItemClickListener,
    ) : BaseRVAdapter<AssetsUserRecordModel>(mContext, list) {
        private val mListener: QixunCircleAdapter.OnItemClickListener = listener

        override fun getLayoutId(viewType: Int) = R.layout.item_assets_dtl_list

        override fun convert(
            vh: BaseRVVH,
            position: Int,
            data: AssetsUserRecordModel,
        ) {
            val tvName: TextView = vh.getView(R.id.tv_name)
            val tvNoValue: TextView = vh.getView(R.id.tv_no_value)
            val tvStatus: TextView = vh.getView(R.id.tv_status)
            val tvTypeValue: TextView = vh.getView(R.id.tv_type_value)
            val tvUserSyValue: TextView = vh.getView(R.id.tv_user_sy_value)
            val tvUserLyValue: TextView = vh.getView(R.id.tv_user_ly_value)
            tvName.text = data.assetsId?.name ?: ""
            tvNoValue.text = data.no ?: ""
            tvStatus.text = getAssetsStatus(data.status ?: "")
            // The status code is turned into a color string and parsed, and the result tints the
            // status badge background.
            tvStatus.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(getStatusColor(data.status ?: "")))
            // The big and small class names are joined with a slash. For example, a missing big
            // class and a small class of "Chair" show "--/Chair".
            tvTypeValue.text =
                "${data.assetsId?.officeAssetsClassBigName ?: "--"}/${data.assetsId?.officeAssetsClassSmallName ?: ""}"
            // A missing user shows "--", with the department name after a space.
            tvUserSyValue.text = "${(data.useFor?.name ?: "--")} ${data.departFor?.name ?: ""}"
            tvUserLyValue.text =
                "${data.recipient?.name ?: "--"} ${data.departRecipient?.name ?: ""}"
            vh.itemView.setOnClickListener { view ->
                mListener.onItemClick(position, data)

            }
        }
    }

    /**
     * The dialog is created on first use and then reused.
     */
    private var wheelDialog: SelectedWheelDialog? = null

    /**
     * Paging and the name search are reset, but status and type are kept. The list is cleared,
     * so callers must fetch again.
     */
    fun resetFilter() {
        pageNo = 1
        assetsName = ""
        mVB?.etSearch?.setText("")
        dataList.clear()
        infoAdapter?.notifyDataSetChanged()
    }

    private fun initListener() {
        mVB!!.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The first tab maps to type "0" and every other tab maps to "1".
                type = if (tab?.position == 0) {
                    "0"
                } else "1"
                // This clears any earlier no-more-data state so that load-more works again for the
                // new query.
                mVB?.refreshLayout?.resetNoMoreData()
                resetFilter()
                getData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })


        // Pull-to-refresh restarts from page 1 with the current filters. finishRefresh(500) stops
        // the spinner after 500 ms, whether or not the response has arrived.
        mVB!!.refreshLayout.setOnRefreshListener { layout ->
            pageNo = 1
            dataList.clear()
            infoAdapter?.notifyDataSetChanged()
            mVB?.refreshLayout?.resetNoMoreData()
            getData()
            layout.finishRefresh(500)
        }

        // The page number goes up before fetching, so from page 1 this requests page 2, and the
        // observer appends it to the rows already shown.
        mVB!!.refreshLayout.setOnLoadMoreListener { layout ->
            pageNo++
            getData()
            layout.finishLoadMore(500)
        }

        // A tap while the empty hint is showing starts autoRefresh, which runs the refresh
        // listener above.
        mVB!!.refreshLayout.setOnClickListener {
            if (mVB!!.tvEmptyHint.visibility == View.VISIBLE) {
                mVB!!.refreshLayout.autoRefresh()
            }
        }
        mVB!!.tvFilter.setOnClickListener { view: View? ->
            showWheelDialog(mVB!!.tvFilter)
        }



        // A search keeps the current status and type, replaces the name filter with the trimmed
        // input, and hides the keyboard before fetching.
        mVB!!.tvSearch.setOnClickListener {
            pageNo = 1
            dataList.clear()
            infoAdapter?.notifyDataSetChanged()
            assetsName = mVB!!.etSearch.text.toString().trim()
            if (KeyboardUtils.isSoftShowing(this)) {
                KeyboardUtils.showKeyBoard(this, false)
            }
            getData()
        }
        mVB!!.etSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1
                dataList.clear()
                infoAdapter?.notifyDataSetChanged()
                assetsName = mVB!!.etSearch.text.toString().trim()
                if (KeyboardUtils.isSoftShowing(this)) {
                    KeyboardUtils.showKeyBoard(this, false)
                }
                getData()
            }
            // Returning false lets the editor go on with its default handling of the action.
            false
        }
    }

    /**
     * Sends the current paging and filter fields as they stand, so callers set pageNo and clear
     * the list before calling it.
     */
    fun getData() {
        mVM.getAssetsListForDtl(pageNo, pageSize, assetsName, status, type)
    }

    private val statusList: MutableList<SelectData> = mutableListOf()


    private fun showWheelDialog(tvFilter: TextView) {
        if (KeyboardUtils.isSoftShowing(this)) {
            KeyboardUtils.showKeyBoard(this, false)
        }
        if (wheelDialog == null) {
            wheelDialog = SelectedWheelDialog(mContext as Activity?)
        }
        wheelDialog?.apply {

            setData(statusList)
            show()
            // The callback is set again on each show and replaces the previous one.
            setOnCallback(object : SelectedWheelDialog.OnCallback {
                override fun onFinish(position: Int, data: SelectData) {
                    tvFilter.text = data.content
                    tvFilter.tag = data.value
                    // For the "全部" entry the label is blanked instead of showing its text.
                    if (data.value.isEmpty()) {
                        tvFilter.text = ""
                    }
                    status = data.value

                    resetFilter()
                    getData()
                }
            })
        }
    }


    private fun initObserver() {
        mVM.assetsListForDtlData.observe(this) {
            // Each response is appended, not swapped in, which is why every query path clears
            // dataList first.
            dataList.addAll(it.page.list)
            infoAdapter?.notifyDataSetChanged()
            // An empty result shows the hint and stops load-more.
            if (dataList.isEmpty()) {
                mVB!!.tvEmptyHint.visibility = View.VISIBLE
                mVB!!.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                if (mVB!!.tvEmptyHint.visibility == View.VISIBLE) {

                    mVB!!.tvEmptyHint.visibility = View.GONE
                }
                // Load-more stops once the loaded rows reach the reported total. For example, with
                // count 23 and pageSize 10, the third page brings dataList to 23, so no further
                // page is requested.
                if (it.page.count <= dataList.size) {
                    mVB!!.refreshLayout.finishLoadMoreWithNoMoreData()
                }

            }

        }

    }

    /**
     * The name filter starts empty and is only set from the search box.
     */
    private var assetsName = ""

}
