package com.evdatix.qtt.ui.adapter.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * ListView row holder kept in the row's tag; getView caches each lookup.
 */
class BaseListVH {
    lateinit var mConvertView: View
    private val mapView = mutableMapOf<Int, View?>()

    /** The holder of a recycled row, or this one over a newly inflated row. */
    fun get(context: Context, layoutId: Int, convertView: View?, parent: ViewGroup?): BaseListVH {
        if (convertView != null) return convertView.tag as BaseListVH
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false)
        mConvertView.tag = this
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T = mapView.getOrPut(viewId) { mConvertView.findViewById(viewId) } as T
}
