/*
 * Renders each menu group as a RecyclerView row holding a title and a grid of that group's
 * entries. Each bind builds a fresh WorkBenchMenuAdapter for the grid. That inner adapter's clicks
 * are relayed to this adapter's own listener.
 */
package com.evdatix.qtt.ui.adapter.work_bench

import android.content.Context
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.work_bench.FlowMenuEntity
import com.evdatix.qtt.mvvm.model.work_bench.FlowMenuGroupEntity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.widget.GridViewFullHeight

class WorkBenchMenuGroupAdapter(mContext: Context,
                                list: MutableList<FlowMenuGroupEntity>) : BaseRVAdapter<FlowMenuGroupEntity>(mContext, list) {

    var onItemClickListener: OnItemClickListener? = null

    override fun convert(vh: BaseRVVH, position: Int, data: FlowMenuGroupEntity) {
        val tvItemWorkBenchMenuGroupName = vh.getView<TextView>(R.id.tv_item_work_bench_menu_group_name)
        val gvItemWorkBenchMenuList = vh.getView<GridViewFullHeight>(R.id.gv_item_work_bench_menu_list)
        tvItemWorkBenchMenuGroupName.text = data.groupName
        //菜单列表
        val adapter = WorkBenchMenuAdapter(mContext, data.listMenu)
        gvItemWorkBenchMenuList.adapter = adapter
        // The relayed position is the cell's index inside this group's grid, not the group row's
        // position, so callers should rely on the entity.
        adapter.onItemClickListener = object : WorkBenchMenuAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: FlowMenuEntity) {
                // Null-safe: if no outer listener is set, grid taps are dropped.
                onItemClickListener?.onItemClick(position, data)
            }

        }

    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_work_bench_menu_group

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: FlowMenuEntity)
    }
}
