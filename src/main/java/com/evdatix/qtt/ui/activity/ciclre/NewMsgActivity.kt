/*
 * Shows the current user's circle messages as a paged list with pull-to-refresh and load-more.
 * Refresh sets pageIndex to 1 and load-more raises it before getList sends the request. One
 * observer on the view model's message data then rebuilds the list on page 1 or appends later
 * pages. initObserve runs before the first getList so the first page reaches the observer.
 */
package com.evdatix.qtt.ui.activity.ciclre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.databinding.AcQixuncircleNewmsgBinding
import com.evdatix.qtt.mvvm.model.circle.MsgBean
import com.evdatix.qtt.mvvm.viewmodel.QXCircleViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.circle.NewMsgAdapter
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class NewMsgActivity : BaseVMActivity<AcQixuncircleNewmsgBinding, QXCircleViewModel>() {
    override fun getViewBinding(inflater: LayoutInflater): AcQixuncircleNewmsgBinding {
        return AcQixuncircleNewmsgBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<QXCircleViewModel> {
        return QXCircleViewModel::class.java
    }

    /**
     * The observer reads this value when a page arrives, so it must already match the page that
     * was requested.
     */
    private var pageIndex = 1
    private val pageSize = 15
    /**
     * Cleared and refilled on each request, so no parameter carries over from an earlier page.
     */
    private val mapParam: MutableMap<String, String> = LinkedHashMap()
    override fun initData() {
        mVB.titleBar.tvTitleBarTitle.setText("消息列表")
        mVB.recyclerView.setLayoutManager(LinearLayoutManager(mContext))

        initObserve()

        mVB.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        mVB.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        mVB.refreshLayout.setOnRefreshListener { refreshLayout ->
            pageIndex = 1
            getList()
            // Finishes the refresh animation at once, not when data arrives; the observer finishes
            // it again for page 1.
            refreshLayout.finishRefresh()
        }
        mVB.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageIndex++
            getList()
            refreshLayout.finishLoadMore()
        }

        getList()
    }

    var list: MutableList<MsgBean> = ArrayList()
    private var newMsgAdapter: NewMsgAdapter? = null
    fun initObserve() {
        mVM.qxcircleMsgListData.observe(this) { data ->
            if (1 == pageIndex) {
                // Page 1 replaces the whole list and sets a new adapter, so an earlier adapter is
                // dropped.
                list.clear()
                mVB.refreshLayout.finishRefresh()
                list.addAll(data.page.list?.toMutableList() ?: emptyList())
                mVB.tvEmptyHint.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

                newMsgAdapter = NewMsgAdapter(mContext, list, object : NewMsgAdapter.OnItemClickListener{
                    override fun onItemClick(position: Int, data: Any) {
                        val bundle = Bundle()
                        // Item clicks pass the message id under key "id" to the detail screen.
                        bundle.putString("id", list[position].id)
                        startActivityCustom(QixunCircleDtlActivity::class.java, bundle)
                    }
                })
                mVB.recyclerView.setAdapter(newMsgAdapter)
            } else {
                list.addAll(data.page.list?.toMutableList() ?: emptyList())
                newMsgAdapter?.notifyDataSetChanged()
            }
            // With pageSize 15 and count 40, page 2 gives 30 < 40, so more remain; page 3 gives
            // 45, so the footer shows no more data.
            if (pageIndex * pageSize < data.page.count) {
                mVB.refreshLayout.finishLoadMore()
            } else {
                // No more pages: finish at once and mark the footer as exhausted
                mVB.refreshLayout.finishLoadMore(0, true, true)
            }
        }
    }

    private fun getList() {
        mapParam.clear()
        val userId = UserShared.getUserIdWithCircle()
        mapParam["userId"] = userId
        mapParam["pageNo"] = "" + pageIndex
        mapParam["pageSize"] = "" + pageSize
        mVM.getQxCircleMsgByUserId(mapParam)
    }
}
