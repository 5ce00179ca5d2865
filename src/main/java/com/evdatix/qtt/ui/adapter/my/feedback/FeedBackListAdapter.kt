/*
 * Shows the user's submitted feedback entries with content, creation date and a reply-state label,
 * looking views up by id in one shared layout. Each bind reapplies selection, color and text to
 * the state view so reused rows never show a stale state, and row taps go to an optional callback
 * with the bound position and item.
 */
package com.evdatix.qtt.ui.adapter.my.feedback

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackInfoModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.widget.custom.CustomTextView

class FeedBackListAdapter(mContext: Context, mDatas: List<FeedBackInfoModel>) :
    BaseRVAdapter<FeedBackInfoModel>(mContext, mDatas) {


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_feedback_list
    }

    override fun convert(vh: BaseRVVH, position: Int, data: FeedBackInfoModel) {
        val llMain: LinearLayout = vh.getView(R.id.ll_item_feed_back_list_main)
        val tvContent: TextView = vh.getView(R.id.tv_item_feed_back_list_content)
        val tvDate: TextView = vh.getView(R.id.tv_item_feed_back_list_date)
        val tvState: CustomTextView = vh.getView(R.id.tv_item_feed_back_list_state)
        tvContent.text = data.context
        tvDate.text = data.createDate

        // Only the exact string "0" counts as awaiting a reply (selected, theme color); any other
        // status, null included, gets the replied style in gray.
        if (data.status == "0") {
            tvState.isSelected = true
            tvState.setTextColor(mContext.resources.getColor(R.color.color_theme_blue_purple))
            tvState.text = "待回复"
        } else {
            tvState.isSelected = false
            tvState.setTextColor(mContext.resources.getColor(R.color.color_theme_text_hint_gray))
            tvState.text = "已回复"
        }

        llMain.setOnClickListener { onCallBack?.itemOnClick(position, data) }
    }

    var onCallBack: OnCallBack? = null

    interface OnCallBack {
        fun itemOnClick(position: Int, data: FeedBackInfoModel)
    }
}
