/*
 * Shows a paged, pull-to-refresh list of news items fetched through HomePageViewModel and opens a
 * tapped item in a web page screen. initData binds the adapter to listNews, sets refresh and
 * load-more listeners that adjust pageIndex before calling getList, and observes newData. The
 * observer both fills the list and closes the refresh or load-more state. pageIndex is shared by
 * the request builder and the observer, so the observer decides between clearing and appending
 * from the page number of the request just sent.
 */
package com.evdatix.qtt.ui.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.databinding.AcNewsBinding
import com.evdatix.qtt.mvvm.model.NewsInfoEntity
import com.evdatix.qtt.mvvm.viewmodel.HomePageViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.webview.H5Activity
import com.evdatix.qtt.ui.activity.webview.H5DataActivity
import com.evdatix.qtt.ui.adapter.homepage.NewsAdapter
import com.evdatix.qtt.ui.fragment.main.HomePageFragment
import com.evdatix.qtt.utils.IntentKey
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class NewsActivity : BaseVMActivity<AcNewsBinding, HomePageViewModel>() {

    /**
     * Backing list shared with the adapter; it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private val listNews: MutableList<NewsInfoEntity> = ArrayList()
    lateinit var adapterNews: NewsAdapter
    /**
     * One-based page number, sent as pageNo and read again by the newData observer.
     */
    private var pageIndex: Int = 1
    private val pageSize: Int = 15
    /**
     * Reused for every request and cleared first, so no key from an earlier call remains.
     */
    private val mapParam: MutableMap<String, String> = LinkedHashMap()

    override fun getViewBinding(inflater: LayoutInflater): AcNewsBinding =
        AcNewsBinding.inflate(inflater)

    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "资讯列表"
        adapterNews = NewsAdapter(mContext, listNews)
        mVB.refreshListMain.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mVB.refreshListMain.recyclerView.adapter = adapterNews
        adapterNews.onItemClickListener = object : NewsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: NewsInfoEntity) {
                // A URL wins over inline content; an item with neither toUrl nor newsContent does
                // nothing on tap.
                if (data.toUrl.length > 0) {
                    val bundle = Bundle()
                    bundle.putString(IntentKey.titleName, "详情")
                    bundle.putString(IntentKey.h5url, data.toUrl)
                    startActivityCustom(H5Activity::class.java, bundle)
                } else if (data.newsContent.length > 0) {
                    // The HTML is handed over through the static HomePageFragment.h5Data field,
                    // not the bundle, and is set before the activity starts.
                    HomePageFragment.h5Data = data.newsContent
                    startActivityCustom(H5DataActivity::class.java)
                }
            }
        }
        mVB.refreshListMain.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        mVB.refreshListMain.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        mVB.refreshListMain.refreshLayout.setOnRefreshListener {
            // Going back to page one makes the observer clear the list instead of appending.
            pageIndex = 1
            getList(false)
        }
        mVB.refreshListMain.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getList(false)
        }
        // Only this first load asks for the loading indicator; refresh and load-more pass false.
        getList(true)

        mVM.newData.observe(this) {
            // A total count of zero empties the list, shows the empty hint and ends both gestures
            // with no more data to load.
            if (it.page.count == 0) {
                if (listNews.isNotEmpty()) {
                    listNews.clear()
                    adapterNews.notifyDataSetChanged()
                }
                mVB.refreshListMain.tvEmptyHint.visibility = View.VISIBLE
                mVB.refreshListMain.refreshLayout.finishRefresh()
                mVB.refreshListMain.refreshLayout.finishLoadMore(0, true, true)
            } else {
                if (1 == pageIndex) {
                    listNews.clear()
                    mVB.refreshListMain.refreshLayout.finishRefresh()
                }
                // Example with pageSize 15 and count 40: page 2 gives 30 < 40, so more can load;
                // page 3 gives 45 ≥ 40, so loading is marked finished.
                if (pageIndex * pageSize < it.page.count) {
                    mVB.refreshListMain.refreshLayout.finishLoadMore()
                } else {
                    mVB.refreshListMain.refreshLayout.finishLoadMore(0, true, true)
                }
                listNews.addAll(it.page.list)
                adapterNews.notifyDataSetChanged()
                mVB.refreshListMain.tvEmptyHint.visibility = View.GONE
            }
        }
    }

    private fun getList(isShowLoading: Boolean) {
        mapParam.clear()
        mapParam["isSelf"] = "true"
        // String concatenation turns the page number into text, for example "1".
        mapParam["pageNo"] = "" + pageIndex
        mapParam["pageSize"] = "" + pageSize
        mVM.getList(mapParam, isShowLoading)
    }

    override fun getViewModelClass(): Class<HomePageViewModel> = HomePageViewModel::class.java
}
