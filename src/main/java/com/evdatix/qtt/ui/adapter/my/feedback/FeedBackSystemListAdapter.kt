/*
 * Lists system-provided feedback entries by title, one text view per row, and reports a tap on the
 * title to an optional callback.
 */
package com.evdatix.qtt.ui.adapter.my.feedback

import android.content.Context
import android.view.View
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackInfoModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

open class FeedBackSystemListAdapter( mContext: Context,  mDatas: List<FeedBackInfoModel>) : BaseRVAdapter<FeedBackInfoModel>(mContext, mDatas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_feedback_system_list
    }

    override fun convert( vh: BaseRVVH, position: Int, data: FeedBackInfoModel) {
        val tvContent: TextView = vh.getView(R.id.tv_item_feedback_system_list_content)
        tvContent.text = data.title
        // The listener captures the position and item of this bind; onCallBack is read at tap
        // time, so setting it after binding still works.
        tvContent.setOnClickListener(
            View.OnClickListener { v: View? ->
                if (onCallBack != null) {
                    // !! is needed because a mutable property cannot be smart-cast after the null
                    // check.
                    onCallBack!!.itemOnClick(position, data)
                }
            } as View.OnClickListener
        )
    }

    var onCallBack: OnCallBack? = null

    interface OnCallBack {
        fun itemOnClick(position: Int, data: FeedBackInfoModel)
    }
}
