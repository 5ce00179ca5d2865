/*
 * Shows the user's exams as a paged list, reloaded from KaoShiPresenter on every resume, and opens
 * KaoShiTiInfoActivity for a tapped item. load() records the requested page in pageNo before
 * calling the presenter. The success callback reads pageNo to choose between replacing and
 * appending, and showError moves it back after a failed page. Of the KaoShiView callbacks, only
 * the list callback does anything here.
 */
package com.evdatix.qtt.ui.activity.home.kaoshi

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiDetailModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiListModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiTiInfoModel
import com.evdatix.qtt.mvp.presenter.KaoShiPresenter
import com.evdatix.qtt.mvp.view.KaoShiView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.homepage.kaoshi.KaoShiListAdapter
import com.evdatix.qtt.utils.IntentKey
import kotlinx.android.synthetic.main.ac_common_refresh_list.*

/** 考试系统：我的考试，分页；可答的去答题，批阅结束的查看结果。 */
class KaoShiListActivity : BaseMVPActivity<KaoShiPresenter>(), KaoShiView {

    // This list is handed to the adapter. It is changed in place, and the adapter is notified
    // after each change.
    private val list = mutableListOf<KaoShiListModel>()
    private var pageNo = 1
    private val pageSize = 15

    override fun createPresenter() = KaoShiPresenter(this)

    override fun getLayoutId() = R.layout.ac_common_refresh_list

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName(intent.getStringExtra(IntentKey.titleName) ?: "考试系统")
        val adapter = KaoShiListAdapter(mContext, list, "")
        adapter.onItemClickListener = object : KaoShiListAdapter.OnItemClickListener {
            override fun onItemClick(enterType: Int, data: KaoShiListModel) {
                val bundle = baseBundle
                // 答题按试卷 id 取题，查看按考试记录 id 取结果
                bundle.putString(IntentKey.dataId, if (0 == enterType) data.paper.id else data.id)
                // enterType becomes the status extra. The detail screen answers questions for 0
                // and shows graded results for 1.
                bundle.putInt(IntentKey.status, enterType)
                bundle.putString(IntentKey.titleName, data.paperName)
                startActivityCustom(KaoShiTiInfoActivity::class.java, bundle)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { load(1, false) }
        refreshLayout.setOnLoadMoreListener { load(pageNo + 1, false) }
    }

    override fun onResume() {
        super.onResume()
        // Page 1 is reloaded each time the screen returns, for example after an exam is submitted.
        // The loading indicator shows only while the list is still empty.
        load(1, list.isEmpty())
    }

    private fun load(page: Int, isShowLoading: Boolean) {
        pageNo = page
        presenter.getKaoShiList(mapOf("pageNo" to "$page", "pageSize" to "$pageSize"), isShowLoading)
    }

    override fun getKaoShiListSucceed(data: PageDataModel<KaoShiListModel>) {
        if (pageNo == 1) list.clear()
        list.addAll(data.data.list)
        recyclerView.adapter?.notifyDataSetChanged()
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Load-more stays on while fewer items are held than the server's count. With a count of
        // 32 and 15 per page, two pages give 30 < 32 and keep it on; after the third page, 32
        // turns it off.
        refreshLayout.setEnableLoadMore(list.size < data.data.count)
        tvEmptyHint.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        super.showError(message)
        // The page advance is undone, so the next load-more requests the same page again. Page 1
        // never goes below 1.
        if (pageNo > 1) pageNo--
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun getKaoShiTiInfoSucceed(data: KaoShiTiInfoModel) {}

    override fun saveDaTiResultSucceed() {}

    override fun getKaoShiDetailSucceed(data: KaoShiDetailModel) {}
}
