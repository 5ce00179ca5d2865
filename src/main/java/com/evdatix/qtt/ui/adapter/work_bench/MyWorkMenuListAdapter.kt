/*
 * Shows work menu entries in a RecyclerView list built on BaseRVAdapter. Each row gets an icon
 * from the stored picture base URL joined with the entry's image path, the entry name, and a count
 * badge that appears only for positive counts. Row taps go to an optional listener, which receives
 * the bound position and entity.
 */
package com.evdatix.qtt.ui.adapter.work_bench

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.MenuInfoEntity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class MyWorkMenuListAdapter(mContext: Context,
                            list: MutableList<MenuInfoEntity>) : BaseRVAdapter<MenuInfoEntity>(mContext, list) {

    /**
     * May stay null, in which case row taps do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun convert(vh: BaseRVVH, position: Int, data: MenuInfoEntity) {
        val llItemWorkBenchMenuMain = vh.getView<LinearLayout>(R.id.ll_item_work_bench_menu_work_main)
        val ivItemWorkBenchMenuIcon = vh.getView<ImageView>(R.id.iv_item_work_bench_menu_work_icon)
        val tvItemWorkBenchMenuName = vh.getView<TextView>(R.id.tv_item_work_bench_menu_work_name)
        val tvItemWorkBenchMenuCount = vh.getView<TextView>(R.id.tv_item_work_bench_menu_work_count)

        // The URL is plain string concatenation, so imgUrl must be a path relative to the stored
        // base.
        ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + data.imgUrl, ivItemWorkBenchMenuIcon)
        tvItemWorkBenchMenuName.text = data.name
        llItemWorkBenchMenuMain.setOnClickListener {
            onItemClickListener?.onItemClick(position, data)
        }
        // Both branches set visibility so a recycled row never keeps an earlier badge; a count of
        // 3 shows "3", while 0 or a negative count hides it with GONE so it takes no space.
        if (data.messageCount > 0){
            tvItemWorkBenchMenuCount.text = data.messageCount.toString()
            tvItemWorkBenchMenuCount.visibility = View.VISIBLE
        } else {
            tvItemWorkBenchMenuCount.visibility = View.GONE
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_work_bench_menu_work


    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MenuInfoEntity)
    }
}
