/*
 * Lists departments by name in a RecyclerView. Tapping a row passes its position and Department to
 * the one registered listener; with no listener set, a tap does nothing.
 */
package com.evdatix.qtt.ui.adapter.homepage.kaoqin

import android.content.Context
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.Department
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

/** Department names; a tap hands the department to the listener. */
class SelectDepartmentAdapter(mContext: Context, list: List<Department>) : BaseRVAdapter<Department>(mContext, list) {

    /**
     * Only one listener is held; a later setOnItemClickListener replaces the earlier one.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_select_department

    override fun convert(vh: BaseRVVH, position: Int, data: Department) {
        vh.getView<TextView>(R.id.tv_item_select_department_name).text = data.name
        // The click handler is set again on every bind so that it captures this bind's position
        // and item, and a recycled row never reports the item it showed before.
        vh.mConvertView.setOnClickListener { onItemClickListener?.onItemClick(position, data) }
    }

    /**
     * Declared as a fun interface so callers can pass a Kotlin lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: Department)
    }
}
