/*
 * Shows a paged, filterable list of clients and either opens a client's detail screen or hands the
 * tapped client to `onCallBack`. `initData` wires up the adapter, the search child fragment, the
 * filter dialog, pull-to-refresh and load-more, and the view model observers. Every query path
 * sets `pageIndex` and calls `getList`, which builds `mapParam` from the current filter fields and
 * asks the view model. The list result comes back through the observer into `setListData`. That
 * method uses the same `pageIndex` and the returned total count to replace or append rows and to
 * end the refresh state.
 */
package com.evdatix.qtt.ui.fragment.homepage.xiaoguan

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.FgClientListBinding
import com.evdatix.qtt.mvvm._base.DataListCountEntity
import com.evdatix.qtt.mvvm.model.client.ClientAllEntity
import com.evdatix.qtt.mvvm.model.client.ClientListEntity
import com.evdatix.qtt.mvvm.viewmodel.ClientViewModel
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.ui._base_new.BaseVMFragment
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientDetailActivity
import com.evdatix.qtt.ui.adapter.homepage.client.ClientListAdapter
import com.evdatix.qtt.ui.fragment.homepage.ClientSearchFragment
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.widget.dialog.ClientFiltrateDialog
import com.evdatix.qtt.widget.dialog.ClientFiltrateDialog.ClientFiltrateData.FiltrateContent
import com.evdatix.qtt.widget.dialog.SearchClientDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 描述:客户-客户列表
 */
class ClientListFragment : BaseVMFragment<FgClientListBinding, ClientViewModel>() {

    /**
     * Gets the tapped client when `layoutType` is not 1; if it is null, taps in that mode do
     * nothing.
     */
    var onCallBack:OnCallBack?=null

    /**
     * Passed unchanged as the third argument of `mVM.getList`.
     */
    var pageSourceType = 1 //页面来源类型
    /**
     * The adapter reads this once in `initData`, but the click handler checks it on every tap.
     */
    var layoutType = 1 //布局类型:1-进入客户详情，其他-回调选中的客户

    private lateinit var adapter: ClientListAdapter
    /**
     * The adapter is built over this same list, so every change is followed by
     * `notifyDataSetChanged`.
     */
    private val listData = mutableListOf<ClientListEntity>()

    /**
     * Cached filter groups; while this is empty, tapping the filter button fetches them before any
     * dialog is shown.
     */
    private val listFiltrateData = mutableListOf<ClientFiltrateDialog.ClientFiltrateData>()
    lateinit var clientSearchFragment: ClientSearchFragment
    /**
     * Created on the first filter tap and then reused, so earlier selections stay in the dialog.
     */
    private var clientFiltrateDialog: ClientFiltrateDialog? = null
    private var searchClientDialog: SearchClientDialog? = null


    //查询参数
    var isAlways = "" //是否设为常用
    /**
     * Each query field is sent in every request as it stands, with empty meaning no filter; the
     * list fields hold comma-joined values from `getFilterStr`.
     */
    private var searchContent = "" //客户名称
    var trade = "" //所在行业
    var customerTypeName = "" //客户类型
    var customerLeave = "" //客户状态
    var customerCharacter = "" //客户性质
    var bedsNumber = "" //床位数
    var isIntention = "" //是否重点意向客户

    /**
     * Page being requested; `setListData` reads it to choose between replacing and appending, so
     * it must be set before `getList` runs.
     */
    var pageIndex = 1
    private val pageSize = 30
    /**
     * Reused across requests and cleared at the start of each `getList`.
     */
    private val mapParam = LinkedHashMap<String, String>()

    override fun getViewModelClass(): Class<ClientViewModel> = ClientViewModel::class.java

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FgClientListBinding.inflate(inflater, container, attachToRoot)


    override fun initData() {

        mVB.refreshListMain.ivGoToTop.setOnClickListener {
            mVB.refreshListMain.recyclerView.scrollToPosition(0)
        }

        adapter = ClientListAdapter(mContext, listData)
        adapter.setLayoutType(layoutType)
        val manager = LinearLayoutManager(mContext)
        mVB.refreshListMain.recyclerView.layoutManager = manager

        // `View.setOnScrollChangeListener` needs API 23, so below that, scrolling doesn't toggle
        // the go-to-top button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mVB.refreshListMain.recyclerView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                Log.i(
                    "ldd",
                    "==========滚动位置===========" + manager.findFirstCompletelyVisibleItemPosition()
                )
                // The button shows once the first fully visible row is index 15 or later;
                // `NO_POSITION` (-1) hides it.
                if (manager.findFirstCompletelyVisibleItemPosition() >= 15) {
                    mVB.refreshListMain.ivGoToTop.visible()
                } else {
                    mVB.refreshListMain.ivGoToTop.gone()
                }
            }
        }

        mVB.refreshListMain.recyclerView.adapter = adapter

        adapter.setOnItemClickListener(object : ClientListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: ClientListEntity) {
                if (1 == layoutType) {
                    val bundle = baseBundle
                    // The detail screen gets only the client's id, under `IntentKey.dataId`.
                    bundle.putString(IntentKey.dataId, data.id)
                    startActivityCustom(ClientDetailActivity::class.java, bundle)
                }else{
                    onCallBack?.onSelected(data)
                }
            }

        })

        //搜索
        clientSearchFragment =
            childFragmentManager.findFragmentById(R.id.fragment_search) as ClientSearchFragment
        // The search view is looked up by id in the child fragment manager; the cast throws if
        // that fragment is not a `ClientSearchFragment`.
        clientSearchFragment.hint = "请输入客户名称搜索"
        clientSearchFragment.mVB.tvClientFiltrate.visible()
        clientSearchFragment.mVB.tvClientFiltrate.setOnClickListener {
            if (clientFiltrateDialog == null) {
                clientFiltrateDialog = ClientFiltrateDialog(mContext as Activity)
                clientFiltrateDialog?.setOnCallBack(object : ClientFiltrateDialog.OnCallBack {
                    override fun onFinish(
                        isChangYong: String,
                        isYiXiang: String,
                        list: MutableList<ClientFiltrateDialog.ClientFiltrateData>
                    ) {
                        // Groups missing from `list` keep their previous values, because only
                        // matched group names overwrite a field.
                        isAlways = isChangYong
                        isIntention = isYiXiang
                        for (bean in list) {
                            if (bean.groupName == AppConstant.clientTrade) {
                                trade = getFilterStr(bean.childList)
                            } else if (bean.groupName == AppConstant.clientType) {
                                customerTypeName = getFilterStr(bean.childList)
                            } else if (bean.groupName == AppConstant.clientLeave) {
                                customerLeave = getFilterStr(bean.childList)
                            } else if (bean.groupName == AppConstant.clientCharacter) {
                                customerCharacter = getFilterStr(bean.childList)
                            } else if (bean.groupName == AppConstant.clientBedNum) {
                                bedsNumber = getFilterStr(bean.childList)
                                // Turns the bed labels into numeric bounds. For example,
                                // "100以内,500-1000" becomes "0,100,500,1000", and "1000以上" becomes
                                // "1000".
                                bedsNumber = bedsNumber.replace("100以内", "0,100")
                                    .replace("-", ",").replace("1000以上", "1000")
                            }
                        }

                        val drawable: Drawable
                        // The two flags count as active only when they equal "1"; the other
                        // filters count when they are non-empty.
                        if (isAlways == "1"
                            || isIntention == "1"
                            || trade.isNotEmpty()
                            || customerTypeName.isNotEmpty()
                            || customerLeave.isNotEmpty()
                            || customerCharacter.isNotEmpty()
                            || bedsNumber.isNotEmpty()
                        ) {
                            drawable =
                                resources.getDrawable(R.drawable.ic_log_manage_filter_selected)
                            clientSearchFragment.mVB.tvClientFiltrate.setTextColor(
                                resources.getColor(
                                    R.color.color_theme_blue_purple
                                )
                            )
                        } else {
                            drawable = resources.getDrawable(R.drawable.ic_log_manage_filter)
                            clientSearchFragment.mVB.tvClientFiltrate.setTextColor(
                                resources.getColor(
                                    R.color.color_theme_text_black
                                )
                            )
                        }
                        // `setCompoundDrawables` draws using the bounds as given, unlike
                        // `setCompoundDrawablesWithIntrinsicBounds`, so zero bounds draw nothing.
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) // 必须设置图片大小，否则不显示
                        clientSearchFragment.mVB.tvClientFiltrate.setCompoundDrawables(
                            null,
                            null,
                            drawable,
                            null
                        ) //设置到哪个地方，是左、上、右、下

                        // A changed filter restarts from page 1 and shows the loading indicator.
                        pageIndex = 1
                        getList(true)
                    }

                })
            }

            if (listFiltrateData.isEmpty()) {
                // The filter data observer below stores the result and then shows the dialog, so
                // the first tap opens it only after loading.
                mVM.getFiltrateData_2()
            } else {
                clientFiltrateDialog?.show()
            }

        }

        //搜索
        clientSearchFragment.onCallBack = object : ClientSearchFragment.OnCallBack {

            override fun onSearchContent(content: String) {
                // A submitted search replaces the name filter and reloads page 1.
                searchContent(content)
            }

            override fun onSearchContentChanged(type: String, content: String) {
                if(searchClientDialog == null){
                    // The dialog width is taken from the search box when the dialog is first built
                    // and is not updated later.
                    searchClientDialog = SearchClientDialog(mContext as Activity,clientSearchFragment.mVB.tvNameSearchBox.width)
                    searchClientDialog?.onCallBack = object :SearchClientDialog.OnCallBack{
                        override fun onItemClick(data: ClientAllEntity) {
                            // Choosing a suggestion fills the input, puts the caret at the end and
                            // runs the search with that exact name.
                            clientSearchFragment.mVB.etContent.setText(data.customerName)
                            clientSearchFragment.mVB.etContent.setSelection(data.customerName.length)
                            searchContent(data.customerName)
                        }
                    }
                }

                // Non-empty text asks the dialog for suggestions anchored at the search box;
                // clearing the text reloads the list without a name filter.
                if(content.isNotEmpty()){
                    searchClientDialog?.search(content,clientSearchFragment.mVB.tvNameSearchBox)
                }else{
                    searchContent("")
                }


            }
        }

        initRefresh()

        // Both observers use this fragment as lifecycle owner, so updates arrive only while it is
        // active.
        mVM.getListData().observe(this) {
            setListData(it)
        }

        mVM.getFiltrateData().observe(this) {
            // Replaces the cache and then hands the same list instance to the dialog before
            // showing it.
            listFiltrateData.clear()
            listFiltrateData.addAll(it)
            clientFiltrateDialog?.setData(listFiltrateData)
            clientFiltrateDialog?.show()
        }

    }

    /**
     * Keeps the selected entries in order and joins their `content` with commas. For example, A
     * selected, B not and C selected gives "A,C"; nothing selected gives an empty string.
     */
    fun getFilterStr(oldList: MutableList<FiltrateContent>): String {
        val list = ArrayList<FiltrateContent>()
        for (bean in oldList) {
            if (bean.isSelected) {
                list.add(bean)
            }
        }
        val str = StringBuffer()
        for (bean in list) {
            if (str.isEmpty()) {
                str.append(bean.content)
            } else {
                str.append(",")
                str.append(bean.content)
            }
        }

        return str.toString()
    }

    //刷新当前界面数据
    override fun refreshData() {
        // Besides reloading page 1, this also asks the view model for the full client list through
        // `getAllClient`.
        super.refreshData()
        pageIndex = 1
        getList(true)
        mVM.getAllClient()
    }

    fun searchContent(content: String) {
        // Closes the suggestion dialog and hides the search box before storing the name and
        // reloading page 1.
        searchClientDialog?.dismiss()
        clientSearchFragment.mVB.tvNameSearchBox.gone()
        searchContent = content
        pageIndex = 1
        getList(true)
    }

    private fun initRefresh() {

        //头部
        mVB.refreshListMain.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))

        //底部
        mVB.refreshListMain.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))

        //下拉刷新
        mVB.refreshListMain.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads page 1 without the loading indicator, because the header
            // already shows progress.
            pageIndex = 1
            getList(false)
        }

        //上拉加载
        mVB.refreshListMain.refreshLayout.setOnLoadMoreListener {
            // The next page number is set before the request, so setListData sees the page it is
            // receiving. It follows the rows shown, so a failed page is asked for again.
            pageIndex = listData.size / pageSize + 1
            getList(false)
        }

    }

    fun getList(isShowLoading: Boolean) {

        mapParam.clear()
        // Page number and size go in as strings, followed by every filter field, even when a field
        // is empty.
        mapParam.put("pageNo", "" + pageIndex)
        mapParam.put("pageSize", "" + pageSize)

        mapParam.put("customerName", searchContent)
        mapParam.put("isAlways", isAlways)
        mapParam.put("isIntention", isIntention)
        mapParam.put("trade", trade)
        mapParam.put("customerTypeName", customerTypeName)
        mapParam.put("customerLeave", customerLeave)
        mapParam.put("customerCharacter", customerCharacter)
        mapParam.put("bedsNumber", bedsNumber)

        mVM.getList(mapParam, isShowLoading, pageSourceType)
    }

    private fun setListData(data: DataListCountEntity<ClientListEntity>) {

        // A zero total clears any shown rows and shows the empty hint. `finishLoadMore(0, true,
        // true)` then marks that there is no more data, so load-more stops.
        if (data.data.count == 0) {
            if (listData.isNotEmpty()) {
                listData.clear()
                adapter.notifyDataSetChanged()
            }

            mVB.refreshListMain.tvEmptyHint.visibility = View.VISIBLE

            mVB.refreshListMain.refreshLayout.finishRefresh()
            mVB.refreshListMain.refreshLayout.finishLoadMore(0, true, true)

        } else {
            // Page 1 replaces the rows and ends the pull-to-refresh; later pages are appended.
            if (1 == pageIndex) {
                listData.clear()
                mVB.refreshListMain.refreshLayout.finishRefresh()
            }
            // For example, with a total of 75: page 1 gives 30 < 75 and page 2 gives 60 < 75, so
            // more can load, while page 3 gives 90, which is not below 75, so it is marked as the
            // last page.
            if (pageIndex * pageSize < data.data.count) {
                mVB.refreshListMain.refreshLayout.finishLoadMore()
            } else {
                mVB.refreshListMain.refreshLayout.finishLoadMore(0, true, true)
            }

            listData.addAll(data.data.list)
            adapter.notifyDataSetChanged()

            mVB.refreshListMain.tvEmptyHint.visibility = View.GONE
        }
    }

    /**
     * Implemented by a host that uses this list to pick a client rather than open its details.
     */
    interface OnCallBack{
        fun onSelected(data: ClientListEntity)
    }
}
