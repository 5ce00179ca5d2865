/*
 * Lists the user's feedback and opens FeedBackDetailsActivity for a tapped item. initData builds
 * the adapter on listData, hooks up the item tap and asks the presenter for one page.
 * getListSucceed then replaces the list contents. The other FeedBackView callbacks are empty here.
 */
package com.evdatix.qtt.ui.activity.my.feedback

import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.entity.feedback.CustomerServiceModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackInfoModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackListParam
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackTypeModel
import com.evdatix.qtt.mvp.presenter.FeedBackPresenter
import com.evdatix.qtt.mvp.view.FeedBackView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.my.feedback.FeedBackListAdapter
import com.evdatix.qtt.utils.IntentKey
import kotlinx.android.synthetic.main.ac_my_recycler_list.*

/**
 * 我的反馈: the user's feedback, newest page first; a tap opens its details and replies.
 */
class FeedBackListActivity : BaseMVPActivity<FeedBackPresenter>(), FeedBackView {
    // The list the adapter reads; it is refilled in place by getListSucceed.
    private val listData = mutableListOf<FeedBackInfoModel>()
    private lateinit var adapter: FeedBackListAdapter

    override fun createPresenter() = FeedBackPresenter(this)

    override fun getLayoutId() = R.layout.ac_my_recycler_list

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName("我的反馈")
        adapter = FeedBackListAdapter(mContext, listData)
        adapter.onCallBack = object : FeedBackListAdapter.OnCallBack {
            override fun itemOnClick(position: Int, data: FeedBackInfoModel) {
                // The tapped item's id is passed under dataId, the key FeedBackDetailsActivity
                // reads.
                startActivityCustom(FeedBackDetailsActivity::class.java, baseBundle.apply { putString(IntentKey.dataId, data.id) })
            }
        }
        rvMyList.layoutManager = LinearLayoutManager(mContext)
        rvMyList.adapter = adapter
        // One request for page 1 with up to 100 items and an empty FeedBackListParam. Nothing
        // loads further pages, so items beyond the first 100 never appear.
        presenter.getFeedBackList(linkedMapOf("pageNo" to "1", "pageSize" to "100"), FeedBackListParam(), true)
    }

    override fun getListSucceed(data: PageDataModel<FeedBackInfoModel>) {
        // Each result replaces the whole list instead of being appended.
        listData.clear()
        listData.addAll(data.data.list)
        adapter.notifyDataSetChanged()
    }

    override fun getTypeSucceed(list: MutableList<FeedBackTypeModel>) {}

    override fun getCustomerServiceSucceed(data: MutableList<CustomerServiceModel>) {}

    override fun submitSucceed() {}

    override fun getDetailSucceed(data: FeedBackInfoModel) {}
}
