/*
 * Grid of chosen photo paths, built on the ListView base. An extra add cell sits at the end until
 * totalNum photos are chosen.
 */
package com.evdatix.qtt.ui.adapter.my.feedback

import android.content.Context
import android.widget.ImageView

import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseListAdapter
import com.evdatix.qtt.ui.adapter.common.BaseListVH
import com.evdatix.qtt.utils.ImageLoadUtil

/**
 * The chosen photos, followed by an "add" cell (position list.size) while fewer than totalNum are
 * chosen.
 */
class GridPhotoAdapter(mContext: Context, list: MutableList<String>, val totalNum: Int) :
    BaseListAdapter<String>(mContext, list) {

    override fun getLayoutId(): Int = R.layout.item_grid_photo

    /**
     * With totalNum 9 and 3 photos, the grid has 4 cells and the last one is the add cell. With 9
     * photos it has 9 cells and no add cell.
     */
    override fun getCount(): Int = if (list.size < totalNum) list.size + 1 else list.size

    override fun getItem(position: Int): String = if (position < list.size) list[position] else ""

    override fun convert(vh: BaseListVH, position: Int, data: String) {
        val ivPic: ImageView = vh.getView(R.id.iv_item_grid_photo_pic)
        // The add cell is recognised by its position, not by the empty string that getItem returns
        // for it.
        if (position == list.size) ivPic.setImageResource(R.mipmap.ic_qixuncircle_add)
        else ImageLoadUtil.loading(mContext, data, ivPic)
    }
}
