/*
 * Fills one grid cell per flow menu entry through BaseListAdapter. The cell shows an icon built
 * from the picture base URL and the entry's additionIcon, and a label taken from the entry. Taps
 * on a cell are forwarded to an optional listener together with the cell's position and entity.
 */
package com.evdatix.qtt.ui.adapter.work_bench

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.work_bench.FlowMenuEntity
import com.evdatix.qtt.ui.adapter.common.BaseListAdapter
import com.evdatix.qtt.ui.adapter.common.BaseListVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class WorkBenchMenuAdapter(mContext: Context,
                           list: List<FlowMenuEntity>) : BaseListAdapter<FlowMenuEntity>(mContext, list as MutableList<FlowMenuEntity>) {

    var onItemClickListener: OnItemClickListener? = null
    override fun convert(vh: BaseListVH, position: Int, data: FlowMenuEntity) {
        val llItemWorkBenchMenuMain = vh.getView<LinearLayout>(R.id.ll_item_work_bench_menu_main)
        val ivItemWorkBenchMenuIcon = vh.getView<ImageView>(R.id.iv_item_work_bench_menu_icon)
        val tvItemWorkBenchMenuName = vh.getView<TextView>(R.id.tv_item_work_bench_menu_name)
        // The icon always comes from additionIcon, whichever name ends up displayed.
        ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + data.additionIcon, ivItemWorkBenchMenuIcon)
        // additionName wins when it is non-empty; for additionName "" and name "Leave", the cell
        // shows "Leave".
        if (data.additionName.isNotEmpty()){
            tvItemWorkBenchMenuName.text = data.additionName
        } else {
            tvItemWorkBenchMenuName.text = data.name
        }
        val nameStr = tvItemWorkBenchMenuName.text.toString()
        if (nameStr.isNotEmpty()) {
            if (nameStr.contains("(")) {

            }
        }

        // The listener is read at tap time, so a listener assigned after binding still receives
        // clicks.
        llItemWorkBenchMenuMain.setOnClickListener {
            onItemClickListener?.onItemClick(position, data)
        }

    }

    /**
     * Takes no viewType, so every cell uses this one layout.
     */
    override fun getLayoutId(): Int = R.layout.item_work_bench_menu

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: FlowMenuEntity)
    }
}
