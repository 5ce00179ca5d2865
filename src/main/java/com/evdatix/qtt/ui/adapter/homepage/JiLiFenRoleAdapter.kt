/*
 * Shows JiLiFenTypeModel tabs labelled by postType, with one tab marked selected. Tapping a tab
 * moves the selection, redraws all rows, and then passes the tapped position and model to the
 * optional onItemClickListener.
 */
package com.evdatix.qtt.ui.adapter.homepage

import android.content.Context
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenTypeModel
import com.evdatix.qtt.ui.adapter.common.BaseListAdapter
import com.evdatix.qtt.ui.adapter.common.BaseListVH

class JiLiFenRoleAdapter(mContext: Context, list: List<JiLiFenTypeModel>) :
    BaseListAdapter<JiLiFenTypeModel>(mContext, list as MutableList<JiLiFenTypeModel>) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: JiLiFenTypeModel)

    }
    //设置监听器
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Index of the highlighted tab. It starts at 0, so the first tab shows as selected before any
     * tap.
     */
    private var selectedPosition = 0

    override fun convert(vh: BaseListVH, position: Int, data: JiLiFenTypeModel) {
        val tvContent = vh.getView(R.id.tv_item_ji_li_fen_tab_content) as TextView
        tvContent.text = data.postType
        tvContent.setSelected(position == selectedPosition)
        tvContent.setOnClickListener {
            selectedPosition = position
            // The full redraw rebinds the previously selected tab too, so it drops its selected
            // state.
            notifyDataSetChanged()
            onItemClickListener?.onItemClick(position, data)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_ji_li_fen_tab
    }

}
