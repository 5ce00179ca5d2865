/*
 * Lists Baidu map POIs with name and address, and marks exactly one row as selected. A tap on an
 * unselected row moves the selection, rebinds the old and new rows, and then informs the listener.
 */
package com.evdatix.qtt.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.mapapi.search.core.PoiInfo
import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class LocationPoiAdapter(mContext: Context, list: List<PoiInfo>) :
    BaseRVAdapter<PoiInfo>(mContext, list) {

    var onItemClickListener: OnItemClickListener? = null
    /**
     * It starts at 0, so the first row shows as selected. A caller that changes it directly must
     * refresh the rows itself.
     */
    var selectPosition = 0

    /**
     * The value is overwritten before its first use in the click handler.
     */
    private var lastSelectPosition = -2

    override fun convert(vh: BaseRVVH, position: Int, data: PoiInfo) {
        val cl_item_location_poi_main: ConstraintLayout = vh.getView(R.id.cl_item_location_poi_main)
        val tv_item_location_poi_name: TextView = vh.getView(R.id.tv_item_location_poi_name)
        val tv_item_location_poi_address: TextView = vh.getView(R.id.tv_item_location_poi_address)
        val tv_item_location_poi_select: TextView = vh.getView(R.id.tv_item_location_poi_select)

        tv_item_location_poi_name.text = data.name
        tv_item_location_poi_address.text = data.address
        tv_item_location_poi_select.visibility = if (selectPosition == position) View.VISIBLE else View.GONE

        cl_item_location_poi_main.setOnClickListener {
            // A tap on the already-selected row does nothing, and the listener is not called.
            if (position == selectPosition) return@setOnClickListener

            lastSelectPosition = selectPosition
            selectPosition = position
            // Example: with row 0 selected, a tap on row 3 sets lastSelectPosition to 0 and
            // selectPosition to 3. Both rows then rebind, so the marker moves from 0 to 3.
            notifyItemChanged(selectPosition)
            notifyItemChanged(lastSelectPosition)

            onItemClickListener?.onItemClick(position, data)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_location_poi
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: PoiInfo)
    }

}
