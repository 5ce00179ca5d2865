/*
 * Paged meeting list backed by MeetingViewModel. load() stores the requested page in pageNo. The
 * listData observer clears the list for page 1 and appends for later pages. Data, errors and
 * request state are observed separately, and the request-state observer alone stops the refresh
 * spinners.
 */
package com.evdatix.qtt.ui.activity.home.meeting

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.meeting.MeetingListEntity
import com.evdatix.qtt.mvvm.viewmodel.MeetingViewModel
import com.evdatix.qtt.ui._base_new.BaseNewVMActivity
import com.evdatix.qtt.ui.adapter.homepage.meeting.MeetingListAdapter
import com.evdatix.qtt.utils.IntentKey
import kotlinx.android.synthetic.main.ac_common_refresh_list.*

/** The meeting centre: my meetings, paged; a meeting opens its detail. */
class MeetingListActivity : BaseNewVMActivity<MeetingViewModel>() {

    private val list = mutableListOf<MeetingListEntity>()
    private var pageNo = 1
    private val pageSize = 15

    override fun getLayoutId() = R.layout.ac_common_refresh_list

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName(intent.getStringExtra(IntentKey.titleName) ?: "会议中心")
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The item lambda opens the detail screen with the meeting id.
        recyclerView.adapter = MeetingListAdapter(mContext, list) {
            val bundle = baseBundle
            bundle.putString(IntentKey.dataId, it.id)
            startActivityCustom(MeetingDetailActivity::class.java, bundle)
        }
        refreshLayout.setOnRefreshListener { load(1, false) }
        refreshLayout.setOnLoadMoreListener { load(pageNo + 1, false) }
        vm.listData.observe(this) {
            if (pageNo == 1) list.clear()
            list.addAll(it.page.list)
            recyclerView.adapter?.notifyDataSetChanged()
            // Load-more stays on while fewer items are held than page.count. With 20 meetings and
            // 15 per page, it stays on after page 1 and turns off after page 2.
            refreshLayout.setEnableLoadMore(list.size < it.page.count)
            tvEmptyHint.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        // A failed page is asked for again on the next load.
        vm.errorMessage.observe(this) { if (pageNo > 1) pageNo-- }
        vm.requestStateEntity.observe(this) {
            // Both spinners are stopped on every request-state emission, whichever one was
            // running.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Page 1 is reloaded on each return, so changes made in the detail screen show up. The
        // loading indicator shows only while the list is empty.
        load(1, list.isEmpty())
    }

    private fun load(page: Int, isShowLoading: Boolean) {
        pageNo = page
        vm.getList(linkedMapOf("pageNo" to "$page", "pageSize" to "$pageSize"), isShowLoading)
    }
}
