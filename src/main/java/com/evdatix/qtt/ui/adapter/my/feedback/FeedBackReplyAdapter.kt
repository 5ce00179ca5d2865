/*
 * Renders the answers attached to one feedback entry: the answerer's head image, name and
 * HTML-formatted reply text.
 */
package com.evdatix.qtt.ui.adapter.my.feedback

import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import com.android.library.YLCircleImageView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackInfoModel
import com.evdatix.qtt.ui.adapter.common.BaseListAdapter
import com.evdatix.qtt.ui.adapter.common.BaseListVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class FeedBackReplyAdapter(mContext: Context, mDatas: List<FeedBackInfoModel.Answer>) :
    BaseListAdapter<FeedBackInfoModel.Answer>(mContext, mDatas as MutableList) {

    override fun getLayoutId(): Int {
        return R.layout.item_feedback_reply
    }

    override fun convert(vh: BaseListVH, position: Int, data: FeedBackInfoModel.Answer) {
        val ivHeadPic: YLCircleImageView = vh.getView(R.id.ivitem_feed_back_reply_HeadPic)
        val tvName: TextView = vh.getView(R.id.tv_item_feed_back_reply_name)
        val tvContent: TextView = vh.getView(R.id.tv_item_feed_back_reply_content)
        // The image path is the stored picture base joined to the author's photo, e.g. base "B/"
        // and photo "p.jpg" give "B/p.jpg"; createBy must be non-null here and for the name below,
        // since !! throws otherwise.
        ImageLoadUtil.loading(
            mContext,
            UserShared.getPicBaseUrl() + data.createBy!!.photo,
            R.drawable.ic_default_head_pic, ivHeadPic as ImageView
        )
        tvName.text = data.createBy!!.name
        // Flag 0 is the legacy HTML mode, so tags in content render as styled text.
        tvContent.text = Html.fromHtml(data.content, 0)
    }
}
