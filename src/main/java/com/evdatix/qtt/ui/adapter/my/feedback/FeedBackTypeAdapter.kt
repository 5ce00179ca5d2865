/*
 * Shows feedback types as single-choice chips. selectPosition holds the chosen row, and convert
 * styles that row as selected with no shadow and every other row as unselected with a shadow. A
 * tap moves the selection, rebinds only the old and new rows, then reports the choice.
 */
package com.evdatix.qtt.ui.adapter.my.feedback

import android.content.Context
import android.view.View
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackTypeModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.widget.ShadowContainer

open class FeedBackTypeAdapter(mContext: Context, mDatas: List<FeedBackTypeModel>) :
    BaseRVAdapter<FeedBackTypeModel>(mContext, mDatas) {

    /**
     * -1 means nothing is selected yet; a caller that sets it directly must refresh the rows
     * itself.
     */
    var selectPosition = -1
    private var lastSelectPosition = -2

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_feedback_type
    }

    override fun convert(vh: BaseRVVH, position: Int, data: FeedBackTypeModel) {
        val shadowContainer: ShadowContainer = vh.getView(R.id.shadowContaine_item_feedback_type_content)
        val tvContent: TextView = vh.getView(R.id.tv_item_feedback_type_content)
        tvContent.text = data.name
        tvContent.isSelected = position == selectPosition
        if (position == selectPosition) {
            tvContent.setBackgroundResource(R.drawable.shape_feedback_type_selected_bg)
            shadowContainer.setDrawShadow(false)
        } else {
            tvContent.setBackgroundResource(R.drawable.shape_feedback_type_no_selected_bg)
            shadowContainer.setDrawShadow(true)
        }
        tvContent.setOnClickListener(
            View.OnClickListener { v: View? ->
                if (position == selectPosition) {
                    return@OnClickListener
                }
                // Example: with row 2 chosen, tapping row 5 sets last to 2 and selection to 5, so
                // rows 5 and 2 rebind; on the first tap last becomes -1.
                lastSelectPosition = selectPosition
                selectPosition = position
                notifyItemChanged(selectPosition)
                notifyItemChanged(lastSelectPosition)
                if (onCallBack != null) {
                    onCallBack!!.itemOnClick(position, data)
                }
            } as View.OnClickListener
        )
    }

    var onCallBack: OnCallBack? = null

    interface OnCallBack {
        fun itemOnClick(position: Int, data: FeedBackTypeModel)
    }
}
