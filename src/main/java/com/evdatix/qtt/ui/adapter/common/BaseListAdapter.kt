/*
 * Adapts a mutable list to an AdapterView. getView gets a holder from BaseListVH().get using the
 * subclass's single layout id, the recycled view and the parent, then passes the holder, position
 * and item to convert to fill it.
 */
package com.evdatix.qtt.ui.adapter.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class BaseListAdapter<T>(val mContext: Context, val list: MutableList<T>) :
        BaseAdapter() {

    //创建convert()，在里面编写加载数据逻辑
    abstract fun convert(vh: BaseListVH, position: Int, data: T)

    override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup?
    ): View {
        val vh = BaseListVH().get(mContext, getLayoutId(), convertView, parent)
        convert(vh, position, getItem(position))
        return vh.mConvertView
    }

    override fun getItem(position: Int): T = list[position]

    /**
     * Ids are just positions, so an item's id changes when earlier items are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = list.size

    abstract fun getLayoutId(): Int
}
