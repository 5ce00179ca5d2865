/*
 * Loads one feedback item through FeedBackPresenter and fills the bound layout when
 * getDetailSucceed fires. The activity implements the whole FeedBackView, but only the detail
 * callback does any work; the list, type, customer-service and submit callbacks are empty.
 * initData must bind vb before it asks the presenter, because the callback writes through vb.
 */
package com.evdatix.qtt.ui.activity.my.feedback

import android.view.View
import android.view.ViewGroup
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcFeedBackDetailsBinding
import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.entity.feedback.CustomerServiceModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackInfoModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackTypeModel
import com.evdatix.qtt.mvp.presenter.FeedBackPresenter
import com.evdatix.qtt.mvp.view.FeedBackView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.my.feedback.FeedBackPhotoAdapter
import com.evdatix.qtt.ui.adapter.my.feedback.FeedBackReplyAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.sharedpreferences.UserShared

/**
 * One feedback (extra dataId): its text, photos, date and the replies to it.
 */
class FeedBackDetailsActivity : BaseMVPActivity<FeedBackPresenter>(), FeedBackView {
    private lateinit var vb: AcFeedBackDetailsBinding

    override fun createPresenter() = FeedBackPresenter(this)

    override fun getLayoutId() = R.layout.ac_feed_back_details

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName("反馈详情")
        // The binding is made from the first child of ll_base_content, the container the base
        // class holds the layout in.
        vb = AcFeedBackDetailsBinding.bind(findViewById<ViewGroup>(R.id.ll_base_content).getChildAt(0))
        // A missing id is sent as an empty string.
        presenter.getFeedBackDetails(intent.getStringExtra(IntentKey.dataId) ?: "")
    }

    override fun getDetailSucceed(data: FeedBackInfoModel) {
        vb.tvFeedBackDetailsContent.text = data.context
        vb.tvFeedBackDetailsDate.text = data.createDate
        // photos is one comma-separated string of relative paths. Blank entries are dropped and
        // each remaining path gets the picture base address in front, so "a.jpg,,b.jpg" gives two
        // full addresses and a null value gives none.
        val photos = data.photos.orEmpty().split(",").filter { it.isNotBlank() }.map { UserShared.getPicBaseUrl() + it }
        vb.gvFeedBackDetailsPhoto.adapter = FeedBackPhotoAdapter(mContext, photos)
        val answers = data.answerList ?: mutableListOf()
        // The reply section is hidden when answerList is null or empty, and the adapter still gets
        // an empty list.
        vb.llFeedBackDetailsReplyMain.visibility = if (answers.isEmpty()) View.GONE else View.VISIBLE
        vb.lvFeedBackDetailsReplyList.adapter = FeedBackReplyAdapter(mContext, answers)
    }

    /**
     * Unused here; only the detail callback is handled.
     */
    override fun getListSucceed(data: PageDataModel<FeedBackInfoModel>) {}

    override fun getTypeSucceed(list: MutableList<FeedBackTypeModel>) {}

    override fun getCustomerServiceSucceed(data: MutableList<CustomerServiceModel>) {}

    override fun submitSucceed() {}
}
