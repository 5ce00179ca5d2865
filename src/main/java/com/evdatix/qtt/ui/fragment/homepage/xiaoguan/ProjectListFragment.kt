/*
 * Shows a paged, pull-to-refresh list of projects filtered by `status` and by one search term,
 * either customer name or user name. A request goes from `getList` through `ProjectViewModel`, and
 * its result comes back through the `listData` observer into `setListData`. That method either
 * replaces the list or appends to it, depending on `pageIndex`. Project-type labels come from a
 * dictionary request in `DictViewModel` and are cached in the shared `mapProjectType`. Each time
 * the dictionary arrives, the list restarts from page one. `search` and `refreshData` also reset
 * to page one before requesting.
 */
package com.evdatix.qtt.ui.fragment.homepage.xiaoguan

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.databinding.AcCommonRefreshListBinding
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataListCountEntity
import com.evdatix.qtt.mvvm.model.project.ProjectListEntity
import com.evdatix.qtt.mvvm.model.project.ProjectListParamEntity
import com.evdatix.qtt.mvvm.viewmodel.DictViewModel
import com.evdatix.qtt.mvvm.viewmodel.ProjectViewModel
import com.evdatix.qtt.ui._base_new.BaseVMFragment
import com.evdatix.qtt.ui.activity.home.xiaoguan.project.ProjectDetailsNewActivity
import com.evdatix.qtt.ui.adapter.homepage.project.ProjectListAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class ProjectListFragment : BaseVMFragment<AcCommonRefreshListBinding, ProjectViewModel>() {

    private lateinit var vmDict: DictViewModel
    private lateinit var adapter: ProjectListAdapter

    /**
     * Backing list shared with the adapter, so every change here must be followed by a notify
     * call.
     */
    private val listData = mutableListOf<ProjectListEntity>()

    /**搜索 客户名称*/
    private var searchCustomerName: String = ""

    /**搜索 姓名*/
    private var searchUserName: String = ""

    //当前页码  每页数量
    private var pageIndex: Int = 1

    private val pageSize: Int = 30

    /**
     * Reused for each request; it only ever holds the paging keys.
     */
    private val mapParam = mutableMapOf<String, String>()

    /**
     * Sent with every request, but copied to the adapter only once in `initData`, so it must be
     * set before the view is built.
     */
    var status = "1"

    override fun getViewModelClass(): Class<ProjectViewModel> {
        return ProjectViewModel::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): AcCommonRefreshListBinding {
        return AcCommonRefreshListBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Wires the views and observers; the first list load happens only after the dictionary data or
     * a later `refreshData` call.
     */
    override fun initData() {
        mVB.ivGoToTop.setOnClickListener {
            mVB.recyclerView.scrollToPosition(0)
        }
        vmDict = ViewModelProvider(this)[DictViewModel::class.java]
        adapter = ProjectListAdapter(mContext, listData)
        val manager = LinearLayoutManager(mContext)
        mVB.recyclerView.layoutManager = manager
        mVB.recyclerView.adapter = adapter
        // `View.setOnScrollChangeListener` exists only from API 23, so older devices never show
        // the back-to-top button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //滚动超过15条时显示回到顶部按钮
            mVB.recyclerView.setOnScrollChangeListener { view, i, i2, i3, i4 ->
                Log.i(
                    "ldd",
                    "==========滚动位置===========${manager.findFirstCompletelyVisibleItemPosition()}"
                )
                if (manager.findFirstCompletelyVisibleItemPosition() >= 15) {
                    mVB.ivGoToTop.visible()
                } else {
                    mVB.ivGoToTop.gone()
                }
            }
        }
        adapter.status = status
        adapter.onCallBack = object : ProjectListAdapter.OnCallBack {
            override fun onItemClick(position: Int, data: ProjectListEntity) {
                startActivityCustom(
                    ProjectDetailsNewActivity::class.java,
                    Bundle().apply {
                        putString(IntentKey.dataId, data.id)
                        // Editable only when the nested `mcus` value is exactly "1"; a null
                        // anywhere in the chain compares as false.
                        putBoolean(
                            IntentKey.isEdit,
                            "1" == data.customer?.ojurisdiction?.mcus
                        )
                    })
            }
        }
        initRefresh()
        mVM.listData.observe(this, Observer<DataListCountEntity<ProjectListEntity>> {
            setListData(it)
        })
        // Ends both the refresh and load-more animations whenever a request finishes, whatever its
        // outcome.
        mVM.requestStateEntity.observe(this, Observer {
            if (it.state == BaseViewModel.RequestState.REQUEST_FINISH) {
                mVB.refreshLayout.finishRefresh()
                mVB.refreshLayout.finishLoadMore()
            }
        })
        // Rebuilds the shared label map, value to label, then reloads from page one.
        vmDict.dictData.observe(this) {
            mapProjectType.clear()
            it.data.list.forEach { item ->
                mapProjectType[item.value] = item.label
            }
            pageIndex = 1
            getList(true)
        }
    }

    /**
     * When the shared map is still empty, the dictionary (type 6) is requested first and its
     * observer triggers the list load.
     */
    override fun refreshData() {
        super.refreshData()
        if (mapProjectType.isEmpty()) {
            vmDict.getDictInfo(6)
        } else {
            pageIndex = 1
            getList(true)
        }
    }

    /**
     * Type 1 searches by customer name and any other type by user name; the unused field is
     * cleared so only one filter is sent.
     */
    fun search(type: Int, content: String) {
        if (1 == type) {
            searchCustomerName = content
            searchUserName = ""
        } else {
            searchCustomerName = ""
            searchUserName = content
        }
        pageIndex = 1
        getList(true)
    }

    /**未点击搜索按钮。搜索内容发生变化*/
    fun searchContentChanged(type: Int, content: String) {
        if (1 == type) {
            searchCustomerName = content
            searchUserName = ""
        } else {
            searchCustomerName = ""
            searchUserName = content
        }
    }

    private fun initRefresh() {
        mVB.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        mVB.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        // Pull gestures pass false for the loading flag, while search and dictionary reloads pass
        // true.
        mVB.refreshLayout.setOnRefreshListener { //下拉刷新
            pageIndex = 1
            getList(false)
        }
        mVB.refreshLayout.setOnLoadMoreListener { //上拉加载
            // The next page is derived from the items already loaded, e.g. 60 items with page size
            // 30 gives page 3.
            pageIndex = listData.size / pageSize + 1
            getList(false)
        }
    }

    /**
     * Paging goes in the parameter map; status and search terms go in the body entity.
     */
    private fun getList(isShowLoading: Boolean) {
        mapParam.clear()
        mapParam["pageNo"] = "$pageIndex"
        mapParam["pageSize"] = "$pageSize"
        mVM.getList(
            mapParam, ProjectListParamEntity(
                status,
                ProjectListParamEntity.CustomerData(searchCustomerName),
                ProjectListParamEntity.UserData(searchUserName)
            ), isShowLoading
        )
    }

    private fun setListData(data: DataListCountEntity<ProjectListEntity>) {
        // A zero total clears any old rows, shows the empty hint and marks load-more as having no
        // more data.
        if (data.data.count == 0) {
            if (listData.isNotEmpty()) {
                listData.clear()
                adapter.notifyDataSetChanged()
            }
            mVB.tvEmptyHint.visibility = View.VISIBLE
            mVB.refreshLayout.finishRefresh()
            mVB.refreshLayout.finishLoadMore(0, true, true)
        } else {
            // Page one replaces the list; later pages append.
            if (1 == pageIndex) {
                listData.clear()
                mVB.refreshLayout.finishRefresh()
            }
            // More pages remain while the rows requested so far fall short of the total, e.g. page
            // 1 of 75 gives 30 < 75, so load-more stays on, while page 3 gives 90 ≥ 75, which sets
            // the no-more-data state.
            if (pageIndex * pageSize < data.data.count) {
                mVB.refreshLayout.finishLoadMore() //还有下一页
            } else {
                mVB.refreshLayout.finishLoadMore(0, true, true)
            }
            listData.addAll(data.data.list)
            adapter.notifyDataSetChanged()
            mVB.tvEmptyHint.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Shared by every instance of this fragment, so one load fills it for all of them.
         */
        val mapProjectType = mutableMapOf<String, String>()
    }
}
