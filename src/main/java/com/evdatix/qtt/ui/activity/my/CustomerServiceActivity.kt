/*
 * Loads the service contacts once from FeedBackPresenter and shows each as a "name  phone" line.
 * listData holds the same items in the same order, so a tapped row's position maps back to its
 * contact. The right title-bar button opens FeedBackActivity. Of the FeedBackView callbacks, only
 * getCustomerServiceSucceed is used.
 */
package com.evdatix.qtt.ui.activity.my

import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.entity.feedback.CustomerServiceModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackInfoModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackTypeModel
import com.evdatix.qtt.mvp.presenter.FeedBackPresenter
import com.evdatix.qtt.mvp.view.FeedBackView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.activity.chats.ChatActivity
import com.evdatix.qtt.ui.activity.my.feedback.FeedBackActivity
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.Tools
import kotlinx.android.synthetic.main.ac_my_list_view.*

/**
 * 客服中心: the service contacts (a tap chats with one, or dials one without an IM id) and the way
 * to 意见反馈.
 */
class CustomerServiceActivity : BaseMVPActivity<FeedBackPresenter>(), FeedBackView {
    // Kept in the same order as the adapter's rows, so a row position is also an index here.
    private val listData = mutableListOf<CustomerServiceModel>()

    override fun createPresenter() = FeedBackPresenter(this)

    override fun getLayoutId() = R.layout.ac_my_list_view

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName(intent.getStringExtra(IntentKey.titleName) ?: "客服中心")
        findViewById<TextView>(R.id.tvTitleBarRight).apply {
            text = "意见反馈"
            visibility = View.VISIBLE
            setOnClickListener { startActivityCustom(FeedBackActivity::class.java) }
        }
        lvMyList.setOnItemClickListener { _, _, position, _ ->
            val data = listData[position]
            // A null or an empty imId both count as having no IM id.
            if (data.imId.isNullOrEmpty()) Tools.callPhone(mContext, data.phone)
            else ChatActivity.goChat(mContext, data.imId, data.name, false)
        }
        presenter.getCustomerService()
    }

    override fun getCustomerServiceSucceed(data: MutableList<CustomerServiceModel>) {
        listData.clear()
        listData.addAll(data)
        // A null name or phone shows as empty text. The adapter is rebuilt from scratch on each
        // load.
        lvMyList.adapter = ArrayAdapter(mContext, android.R.layout.simple_list_item_1, data.map { "${it.name ?: ""}  ${it.phone ?: ""}" })
    }

    override fun getTypeSucceed(list: MutableList<FeedBackTypeModel>) {}

    override fun submitSucceed() {}

    override fun getDetailSucceed(data: FeedBackInfoModel) {}

    override fun getListSucceed(data: PageDataModel<FeedBackInfoModel>) {}
}
