/*
 * Shows a work-bench screen with an advert banner, a grid of work menu entries and a list of flow
 * forms grouped by category, and each can open an H5Activity page. Pull-to-refresh and
 * refreshData() call refreshData(Boolean). That call asks the view models for each section that is
 * empty, or for every section when forced. The observers rebuild the lists the adapters hold and
 * then notify them. A flow-form click has two steps: the click stores the entry and asks for its
 * parameters, and the flowMenuParam observer uses that stored entry to build the page URL.
 */
package com.evdatix.qtt.ui.fragment.main

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.evdatix.qtt.databinding.FgWorkBenchBinding
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm.model.MenuInfoEntity
import com.evdatix.qtt.mvvm.model.work_bench.FlowMenuEntity
import com.evdatix.qtt.mvvm.model.work_bench.FlowMenuGroupEntity
import com.evdatix.qtt.mvvm.viewmodel.HomePageViewModel
import com.evdatix.qtt.mvvm.viewmodel.MainFrameViewModel
import com.evdatix.qtt.mvvm.viewmodel.WorkFlowViewModel
import com.evdatix.qtt.ui._base_new.BaseVMFragment
import com.evdatix.qtt.ui.activity.webview.H5Activity
import com.evdatix.qtt.ui.adapter.work_bench.MyWorkMenuListAdapter
import com.evdatix.qtt.ui.adapter.work_bench.WorkBenchMenuGroupAdapter
import com.evdatix.qtt.utils.DisplayUtils
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.evdatix.qtt.utils.ImageLoadUtil

class WorkBenchFragment : BaseVMFragment<FgWorkBenchBinding, WorkFlowViewModel>() {
    /**
     * Scoped to this fragment, so its data lives and dies with this screen.
     */
    private val vmHomePage: HomePageViewModel by lazy {
        ViewModelProvider(this).get(HomePageViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so the backlog count is shared with any other user of the same
     * activity's MainFrameViewModel.
     */
    private val vmMainFrame: MainFrameViewModel by lazy {
        ViewModelProvider(activity!!).get(MainFrameViewModel::class.java)
    }
    private lateinit var adapterMenuMyWork: MyWorkMenuListAdapter
    private lateinit var adapterMenuFlow: WorkBenchMenuGroupAdapter

    /**
     * These lists are cleared and refilled in place and never reassigned, because the adapters and
     * banner are built around these same instances.
     */
    private val images = mutableListOf<String>()
    private val listMenuMyWork = mutableListOf<MenuInfoEntity>()
    private val listMenuFlow = mutableListOf<FlowMenuGroupEntity>()
    /**
     * mutableMapOf keeps insertion order, so categories stay in the order of their first item in
     * the response.
     */
    private var mapFlowMenu: MutableMap<String, MutableList<FlowMenuEntity>> = mutableMapOf()

    /**
     * Keeps the last count so it can be applied again when the menu list arrives after the count.
     */
    private var daiBanCount: Int = 0
    /**
     * Starts at 0, so the first timed check always sees a huge gap and forces a reload.
     */
    private var lastRequestTime = 0L


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FgWorkBenchBinding = FgWorkBenchBinding.inflate(inflater, container, attachToRoot)

    override fun getViewModelClass(): Class<WorkFlowViewModel> {
        return WorkFlowViewModel::class.java
    }

    override fun initData() {
        mVB.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        // A manual pull always forces a full reload and also re-requests the backlog count.
        mVB.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            refreshData(true)
            vmMainFrame.getBacklogCount_2()
        }

        //我的工作
        adapterMenuMyWork = MyWorkMenuListAdapter(mContext, listMenuMyWork)
        // Four menu entries per row.
        mVB.rvMyWorkMenu.layoutManager = GridLayoutManager(mContext, 4)
        mVB.rvMyWorkMenu.adapter = adapterMenuMyWork

        //流程表单
        adapterMenuFlow = WorkBenchMenuGroupAdapter(mContext, listMenuFlow)
        mVB.rvFlowMenu.layoutManager = LinearLayoutManager(mContext)
        mVB.rvFlowMenu.adapter = adapterMenuFlow

        val defaultTopBg = DisplayUtils.dip2px(mContext, 50f)
        // Title fades in over the first 50dp of scroll, e.g. with a 100px threshold a scrollY of
        // 50 gives alpha 0.5.
        mVB.svMain.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val alpha = scrollY.toFloat() / defaultTopBg
            mVB.llTitle.alpha = alpha
        }

        initListener()
        initObserve()
    }

    private fun initListener() {
        //我的工作
        adapterMenuMyWork.onItemClickListener = (object :
            MyWorkMenuListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: MenuInfoEntity) {
                val urlAddress = data.urlAddress
                // Null or blank addresses show a toast instead of opening a page.
                if (urlAddress.isNullOrBlank()) {
                    showToast("更新维护中")
                } else {
                    val bundle = Bundle().apply {
                        putString(IntentKey.screenOrientation, data.screen)
                        putString(IntentKey.titleName, data.name)
                        putString(IntentKey.h5url, urlAddress)
                    }
                    startActivityCustom(H5Activity::class.java, bundle)
                }
            }
        })
        //流程表单
        adapterMenuFlow.onItemClickListener = (object :
            WorkBenchMenuGroupAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: FlowMenuEntity) {
                // Must be set before the parameter request, because the flowMenuParam observer
                // reads this field when the result arrives.
                flowMenuInfo = data
                mVM.getFlowMenuParamInfo(data.id)
            }

        })
    }

    private fun initObserve() {
        mVM.requestStateEntity.observe(this, Observer {
            // Only this fragment's own view model ends the refresh animation; the home-page and
            // main-frame requests do not.
            if (it.state == BaseViewModel.RequestState.REQUEST_FINISH) {
                mVB.refreshLayout.finishRefresh()
            }
        })
        vmMainFrame.backlogCount.observe(this) {
            daiBanCount = it.data.toDoCount
            setBacklogCount(daiBanCount)
        }

        //banner
        vmHomePage.adData.observe(this) {
            // Cleared first, so a repeated emission replaces the banner images rather than
            // appending to them.
            images.clear()
            val adInfo = it.data
            adInfo.forEach {
                // Image URLs are the picture base URL plus each relative picUrl, in the same order
                // as adInfo.
                images.add(UserShared.getPicBaseUrl() + it.picUrl)
            }

            mVB.banner.apply {
                addBannerLifecycleObserver(this@WorkBenchFragment)
                setIndicator(CircleIndicator(mContext))
                setAdapter(
                    object : BannerImageAdapter<String>(images) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: String,
                            position: Int,
                            size: Int
                        ) {
                            holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                            ImageLoadUtil.loading(
                                mContext,
                                data,
                                holder.imageView
                            )
                        }
                    })
                // The banner position indexes adInfo directly, which works because images was
                // built from adInfo in the same order.
                setOnBannerListener { data, position ->
                    val adItemData = adInfo[position]
                    if (!TextUtils.isEmpty(adItemData.toUrl)) {
                        startActivityCustom(H5Activity::class.java, baseBundle.apply {
                            putString(IntentKey.h5url, adItemData.toUrl)
                            putString(IntentKey.titleName, adItemData.title)
                        })
                    }
                }
            }
        }
        //我的工作
        vmHomePage.menuData.observe(this) {
            val data = it.data
            // Keeps only entries whose menuTypeName is exactly 我的工作.
            val listMyWork = data.filter { data1 -> data1.menuTypeName == "我的工作" }
            listMenuMyWork.clear()
            listMenuMyWork.addAll(listMyWork)
            // Reapplies any count that arrived before this list was filled.
            setBacklogCount(daiBanCount)
            adapterMenuMyWork.notifyDataSetChanged()
        }

        //流程表单
        mVM.flowMenuData.observe(this) { pageInfo ->
            listMenuFlow.clear()
            mapFlowMenu.clear()
            // The shared name map is rebuilt from scratch with each new flow-menu response.
            mapNameRepetition.clear()

            val list = pageInfo.page.list
            // Each item is appended to the list for its category, creating the list on first
            // sight, e.g. items in categories A, B, A give A=[1st, 3rd] and B=[2nd].
            list.forEach { li ->

                if (mapFlowMenu.containsKey(li.category)) {
                    val listCompact = mapFlowMenu[li.category]
                    listCompact?.add(li)
                } else {
                    val listMenu = mutableListOf<FlowMenuEntity>()
                    listMenu.add(li)
                    mapFlowMenu[li.category] = listMenu
                }

                //菜单名称出现重复时
                if (mapNameRepetition.containsKey(li.additionName)) {
                    mapNameRepetition[li.additionName]?.add(li)
                } else {
                    val listMenu = mutableListOf<FlowMenuEntity>()
                    listMenu.add(li)
                    mapNameRepetition[li.additionName] = listMenu
                }
            }
            val iteratorFlowMenu = mapFlowMenu.iterator()
            while (iteratorFlowMenu.hasNext()) {
                val (key, value) = iteratorFlowMenu.next()
                listMenuFlow.add(FlowMenuGroupEntity(key, value))
            }
            // An empty response hides the flow section entirely.
            if (listMenuFlow.isNotEmpty()) {
                mVB.rvFlowMenu.visibility = View.VISIBLE
            } else {
                mVB.rvFlowMenu.visibility = View.GONE
            }
            adapterMenuFlow.notifyDataSetChanged()
        }
        mVM.flowMenuParam.observe(this) {
            // Mixes the clicked entry's id, key and name with the form type and URL returned for
            // it.
            val mapFlow = mutableMapOf<String, Any?>()
            mapFlow["procDefId"] = flowMenuInfo.id
            mapFlow["procDefKey"] = flowMenuInfo.key
            mapFlow["status"] = "start"
            mapFlow["title"] = flowMenuInfo.name
            mapFlow["formType"] = it.flow.formType
            mapFlow["formUrl"] = it.flow.formUrl
            mapFlow["formTitle"] = flowMenuInfo.name

            // The map is serialized to JSON and appended as the flow query value of a page path.
            val jsonFlow = Gson().toJson(mapFlow)

            val urlFlow = "/pages/workbench/task/TaskForm?flow=${jsonFlow}"
            Log.i("ldd", "===========流程表单的链接=========${urlFlow}")

            val bundle = baseBundle.apply {
                putString(IntentKey.titleName, flowMenuInfo.name)
                putString(IntentKey.h5url, urlFlow)
            }
            startActivityCustom(H5Activity::class.java, bundle)
        }
    }

    private fun setBacklogCount(count: Int) {
        // Stored even when the list is empty, so the menuData observer can apply it later.
        daiBanCount = count
        if (listMenuMyWork.isNotEmpty()) {
            for (i in listMenuMyWork.indices) {
                val menuInfoEntity = listMenuMyWork[i]
                // Only the first entry whose name contains 待办 gets the count; a null name is
                // treated as empty.
                if ((menuInfoEntity.name ?: "").contains("待办")) {
                    menuInfoEntity.messageCount = count
                    break
                }
            }
            // Runs only when entries exist; an empty list has nothing to redraw.
            adapterMenuMyWork.notifyDataSetChanged()
        }
    }

    override fun refreshData() {
        super.refreshData()
        // Periodic refreshes go through the five-minute throttle; pull-to-refresh bypasses it.
        timingRefreshData()
    }

    /**
     * 定时获取数据
     */
    private fun timingRefreshData() {
        //刷新首页界面数据
        val requestTime = System.currentTimeMillis() - lastRequestTime
        // Integer division drops milliseconds, e.g. 300999 ms gives 300 s, which does not exceed
        // 300 and does not force a reload.
        val requestSecond = requestTime / 1000
        var isRefreshData = false
        Log.i("ldd", "====首页界面数据请求间隔时间====" + requestSecond)
        if (requestSecond > 300) {
            // The timestamp moves only on a forced reload, so unforced calls do not push the next
            // forced one further away.
            lastRequestTime = System.currentTimeMillis()
            isRefreshData = true

        }
        // Even when not forced, any empty section is still requested.
        refreshData(isRefreshData)
    }

    /**
     * Set by a flow-form click; reading it before any click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowMenuInfo: FlowMenuEntity

    /**
     * 是否刷新数据
     * 如果为true，就强制刷新数据
     */
    private fun refreshData(isRefreshData: Boolean) {
        // Each section loads when it has no data yet or when forced, so a failed or empty load is
        // retried on the next call.
        if (images.isEmpty() || isRefreshData) vmHomePage.getADInfo("2")
        if (listMenuMyWork.isEmpty() || isRefreshData) vmHomePage.getMenuInfo("3")
        if (listMenuFlow.isEmpty() || isRefreshData) mVM.getFlowMenuInfo()
    }

    companion object {
        /**
         * 按additionName分组的流程表单列表数据，用于处理名称重复的表单
         */
        var mapNameRepetition: MutableMap<String, MutableList<FlowMenuEntity>> = mutableMapOf()
    }
}
