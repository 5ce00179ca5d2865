/*
 * Generic RecyclerView adapter. onCreateViewHolder inflates the subclass's layout for the view
 * type into a BaseRVVH, and onBindViewHolder passes that holder, the position and the list item to
 * convert.
 */
package com.evdatix.qtt.ui.adapter.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRVAdapter<T>(val mContext: Context, val list: List<T>): RecyclerView.Adapter<BaseRVVH>() {

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun convert(vh: BaseRVVH, position: Int, data: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRVVH {
        // attachToRoot is false because RecyclerView adds the view itself.
        val vh = BaseRVVH(LayoutInflater.from(mContext)
                .inflate(getLayoutId(viewType), parent, false))
        return vh
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(vh: BaseRVVH, position: Int) {
        convert(vh, position,list[position])
    }
}
