/*
 * RecyclerView adapter for a single item layout. onCreateViewHolder asks the subclass for a
 * ViewBinding and wraps it with its root in a BaseVBRVVH. onBindViewHolder hands the holder,
 * position and matching list item to convert. The list is read directly, so changes to it need
 * notify calls.
 */
package com.evdatix.qtt.ui._base_new

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 单类型布局RVAdapter基类
 */
abstract class BaseVBRVAdapter<T, VB : ViewBinding>(
    val mContext: Context,
    val list: List<T>
) : RecyclerView.Adapter<BaseVBRVVH<VB>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVBRVVH<VB> {
        val vb: VB = getViewBinding(parent, viewType)
        return BaseVBRVVH(vb, vb.root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: BaseVBRVVH<VB>, position: Int) {
        // position comes from RecyclerView and stays below list.size while notifications match the
        // list.
        convert(vh, position, list[position])
    }

    /**
     * 从viewType 中创建一个ViewBinding 实例
     */
    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): VB

    /**
     * 操作 Item View 中的VB
     */
    abstract fun convert(vh: BaseVBRVVH<VB>, position: Int, data: T)
}
