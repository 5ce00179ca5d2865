/*
 * Binds one row of a label/value list from SelectData entries. If the label contains the Chinese
 * text for "picture" or "barcode", the value is split on commas and shown as a three-column grid
 * through ImageAdapter. Otherwise the value is shown as text, with "--" when it is empty. The
 * divider is hidden on the last row.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog

class InfoAdapter(mContext: Context, list: List<SelectedWheelDialog.SelectData>) : BaseRVAdapter<SelectedWheelDialog.SelectData>(mContext, list) {
    private val context: Context = mContext

    override fun getLayoutId(viewType: Int): Int = R.layout.item_assets_info_list

    override fun convert(vh: BaseRVVH, position: Int, data: SelectedWheelDialog.SelectData) {
        val tv_label = vh.getView<TextView>(R.id.tv_label)
        val tv_value = vh.getView<TextView>(R.id.tv_value)
        val rcv_img = vh.getView<RecyclerView>(R.id.rcv_img)
        val view = vh.getView<View>(R.id.view_line)
        tv_label.text = data.content
        // Picture and barcode rows show a grid of images instead of a text value
        if (data.content.contains("图片") || data.content.contains("条形码")) {
            rcv_img.visibility = View.VISIBLE
            tv_value.visibility = View.GONE
            // A new layout manager and adapter are set on every bind because row views are
            // recycled. A recycled row would otherwise keep the previous row's images.
            rcv_img.layoutManager = GridLayoutManager(mContext, 3)
            // For example, "a.jpg,b.jpg" gives two tiles. An empty value still gives one entry, so
            // one tile is shown.
            val listDate = data.value.split(",")
            rcv_img.adapter = ImageAdapter(context, listDate)
        } else {
            rcv_img.visibility = View.GONE
            tv_value.visibility = View.VISIBLE
            tv_value.text = if (!TextUtils.isEmpty(data.value)) data.value else "--"
        }
        // `list` is the base adapter's list, so the last position is its size minus one.
        view.visibility = if (position == list.size -1) View.GONE else View.VISIBLE
    }

}
