/*
 * Shows a paged, pull-to-refresh list of call-on records for one status, supports search, and
 * opens a detail screen when a row is tapped. The visit-type dictionary is loaded into the shared
 * companion map before the first page. refreshData requests it only while that map is empty, and
 * its observer then fetches page one. getList sends paging, status and search values to
 * CallOnViewModel, whose listData result reaches setListData. Refresh and search reset pageIndex,
 * and load-more increases it.
 */
package com.evdatix.qtt.ui.fragment.homepage.xiaoguan

import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdatix.qtt.databinding.AcCommonRefreshListBinding
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataListCountEntity
import com.evdatix.qtt.mvvm.model.call_on.CallOnListEntity
import com.evdatix.qtt.mvvm.viewmodel.CallOnViewModel
import com.evdatix.qtt.mvvm.viewmodel.DictViewModel
import com.evdatix.qtt.ui._base_new.BaseVMFragment
import com.evdatix.qtt.ui.activity.home.xiaoguan.call_on.CallOnDetailsNewActivity
import com.evdatix.qtt.ui.adapter.homepage.call_on.CallOnListAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class CallOnListFragment : BaseVMFragment<AcCommonRefreshListBinding, CallOnViewModel>() {

    private lateinit var adapter: CallOnListAdapter
    private lateinit var vmDict: DictViewModel
    private val listData = ArrayList<CallOnListEntity>()
    private var searchContent = ""
    private var pageIndex = 1
    private val pageSize = 30
    private val mapParam = LinkedHashMap<String, String>()
    /**
     * Sent with every request, but copied into the adapter only once in initData, so it should be
     * set before that.
     */
    var status: String = "1"

    /**
     * Shared by all instances of this fragment and kept after the first load, so later refreshes
     * skip the dictionary request.
     */
    companion object {
        val mapCallOnType: MutableMap<String, String> = LinkedHashMap()// 到访类型字典
    }

    override fun getViewModelClass(): Class<CallOnViewModel> {
        return CallOnViewModel::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): AcCommonRefreshListBinding {
        return AcCommonRefreshListBinding.inflate(inflater, container, attachToRoot)
    }

    // 初始化数据
    override fun initData() {
        vmDict = ViewModelProvider(this)[DictViewModel::class.java]
        mVB.ivGoToTop.setOnClickListener {
            mVB.recyclerView.scrollToPosition(0)
        }
        adapter = CallOnListAdapter(getMContext(), listData)
        val linearLayoutManager = LinearLayoutManager(getMContext())
        mVB.recyclerView.layoutManager = linearLayoutManager
        mVB.recyclerView.adapter = adapter
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the
        // go-to-top button keeps its initial visibility.
        if (Build.VERSION.SDK_INT >= 23) {
            mVB.recyclerView.setOnScrollChangeListener { view, i, i2, i3, i4 ->
                Log.i("ldd", "==========滚动位置===========" + linearLayoutManager.findFirstCompletelyVisibleItemPosition())
                // The button appears once row 15 or a later row is the first fully visible one,
                // and hides again above that.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= 15) {
                    mVB.ivGoToTop.visible()
                } else {
                    mVB.ivGoToTop.gone()
                }
            }
        }
        adapter.status = status
        adapter.setOnCallBack(object : CallOnListAdapter.OnCallBack {
            override fun onItemClick(position: Int, data: CallOnListEntity) {
                val bundle = getBaseBundle()
                bundle.putString(IntentKey.dataId, data.id)
                var isEdit = false
                // The null-checked chain treats a missing customer or jurisdiction as not
                // editable; only mvis equal to "1" allows editing.
                if (data?.customer?.ojurisdiction?.mvis == "1"){
                    isEdit = true
                }
                bundle.putBoolean(IntentKey.isEdit , isEdit)
                startActivityCustom(CallOnDetailsNewActivity::class.java, bundle)
            }
        })
        initRefresh()
        // 观察列表数据
        mVM.listData
            .observe(this) {
                setListData(it)
            }

        // 观察数据请求情况
        mVM.requestStateEntity
            .observe(this) {
                // Stops both refresh indicators whenever a request finishes, whether or not
                // setListData ran.
                if (it.state == BaseViewModel.RequestState.REQUEST_FINISH) {
                    mVB.refreshLayout.finishRefresh()
                    mVB.refreshLayout.finishLoadMore()
                }
            }

        // 观察字典数据
        vmDict.dictData.observe(this) {
            mapCallOnType.clear()
            for (item in it.data.list) {
                mapCallOnType[item.value] = item.label
            }
            pageIndex = 1
            getList(true)
        }
    }

    // 刷新数据
    override fun refreshData() {
        super.refreshData()
        if (mapCallOnType.isEmpty()) {
            vmDict.getDictInfo(1)
        } else {
            pageIndex = 1
            getList(true)
        }
    }

    // 初始化刷新
    private fun initRefresh() {
        // 设置 Header 为 经典 样式
        mVB.refreshLayout.setRefreshHeader(ClassicsHeader(getMContext()))
        // 设置 Footer 为 经典 样式
        mVB.refreshLayout.setRefreshFooter(ClassicsFooter(getMContext()))

        // 设置下拉监听
        mVB.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            getList(false)
        }
        // 设置上拉监听
        mVB.refreshLayout.setOnLoadMoreListener {
            // Increments before requesting, so pulling up while on page 2 asks for pageNo 3.
            ++pageIndex
            getList(false)
        }
    }

    // 搜索通知调用
    fun search(type: Int, content: String) {
        searchContent = content
        pageIndex = 1
        getList(true)
    }

    // 搜索内容变化
    fun searchContentChanged(type: Int, content: String) {
        // Only stores the text; it is sent with the next search, refresh or page load.
        searchContent = content
    }

    private fun getList(isShowLoading: Boolean) {
        // mapParam is reused, so clearing it first leaves only the four keys of this request.
        mapParam.clear()
        mapParam["pageNo"] = "" + pageIndex
        mapParam["pageSize"] = "" + pageSize
        mapParam["status"] = status
        mapParam["searchContent"] = searchContent
        mVM.getList(mapParam, isShowLoading)
    }

    private fun setListData(data: DataListCountEntity<CallOnListEntity>) {
        // A total of zero clears any shown rows, shows the empty hint and marks no more data, so
        // the footer stops offering load-more.
        if (data.data.getCount() == 0) {
            if (listData.isNotEmpty()) {
                listData.clear()
                adapter.notifyDataSetChanged()
            }
            mVB.tvEmptyHint.visibility = View.VISIBLE
            mVB.refreshLayout.finishRefresh()
            mVB.refreshLayout.finishLoadMore(0, true, true)
        } else {
            // Page one replaces the list; later pages append to it.
            if (1 == pageIndex) {
                listData.clear()
                mVB.refreshLayout.finishRefresh()
            }
            // With pageSize 30 and a total of 75, page 2 gives 60 < 75, so more can load; page 3
            // gives 90, which marks no more data.
            if (pageIndex * pageSize < data.data.getCount()) {
                mVB.refreshLayout.finishLoadMore()
            } else {
                mVB.refreshLayout.finishLoadMore(0, true, true)
            }
            listData.addAll(data.data.list)
            adapter.notifyDataSetChanged()
            mVB.tvEmptyHint.visibility = View.GONE
        }
    }
}
