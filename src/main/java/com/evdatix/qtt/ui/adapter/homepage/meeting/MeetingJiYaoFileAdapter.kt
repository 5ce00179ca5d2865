/*
 * Lists meeting-minutes file paths, shows each one by its file name, and hands the full URL to
 * onItemClickListener when a name is tapped.
 */
package com.evdatix.qtt.ui.adapter.homepage.meeting

import android.content.Context
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class MeetingJiYaoFileAdapter constructor(mContext: Context, list: MutableList<String>) : BaseRVAdapter<String>(mContext, list) {

    var onItemClickListener: OnItemClickListener? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_meeting_ji_yao_file
    }

    override fun convert(vh: BaseRVVH, position: Int, data: String) {
        val tvName = vh.getView<TextView>(R.id.tv_item_meeting_ji_yao_file_name)
        // Shows the text after the last slash: "docs/a.pdf" shows "a.pdf", and a path with no
        // slash is shown whole because lastIndexOf returns -1.
        tvName.text = data.substring(data.lastIndexOf("/") + 1)
        tvName.setOnClickListener {
            // The raw path is appended to AppConstant.BASE_URL with no separator added; nothing
            // happens when no listener is set.
            onItemClickListener?.onItemClick(AppConstant.BASE_URL+data)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(url: String)
    }
}
