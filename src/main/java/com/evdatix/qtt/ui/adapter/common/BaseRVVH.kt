/*
 * Holder that caches child views by id, so repeated getView calls for the same id on a recycled
 * row skip findViewById.
 */
package com.evdatix.qtt.ui.adapter.common

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BaseRVVH(itemView: View): RecyclerView.ViewHolder(itemView) {
    var mConvertView: View = itemView
    private val mapView = mutableMapOf<Int, View>()

    fun <T : View> getView(viewId : Int): T {
        var view = mapView[viewId]
        if (view == null) {
            view = mConvertView.findViewById(viewId)
            mapView[viewId] = view
        }
        return view as T
    }
}
