/*
 * Lists people with their photo, name and total score, and each row can expand into a nested list
 * of detail entries shown by JiLiFenDetailAdapter. Expansion state lives in the companion map,
 * keyed by adapter position. A click toggles that state and calls notifyItemChanged, so convert
 * runs again and applies it. Rows without a user_id cannot expand or be clicked, and rows with a
 * user_id but no details forward clicks to onItemClickListener.
 */
package com.evdatix.qtt.ui.adapter.homepage

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.library.YLCircleImageView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenListModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class JiLiFenAdapter(mContext: Context, list: MutableList<JiLiFenListModel>) :
        BaseRVAdapter<JiLiFenListModel>(mContext, list) {

    var onItemClickListener: OnItemClickListener? = null
    companion object {
        /**
         * The map sits in the companion object, so every instance shares it and it outlives any
         * one adapter. Because it is keyed by position rather than by item, an expanded state
         * stays with the position if the list changes.
         */
        val mapIsShowDetail: MutableMap<Int, Boolean> = mutableMapOf()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_ji_li_fen

    override fun convert(vh: BaseRVVH, position: Int, data: JiLiFenListModel) {
        val llMainAll = vh.getView<LinearLayout>(R.id.ll_item_ji_li_fen_main)
        val ivPhoto = vh.getView<YLCircleImageView>(R.id.iv_item_ji_li_fen_photo)
        val tvUserName = vh.getView<TextView>(R.id.tv_item_ji_li_fen_userName)
        val tvZongFen = vh.getView<TextView>(R.id.tv_item_ji_li_fen_ZongFen)
        val ivSwitchDetail = vh.getView<ImageView>(R.id.iv_item_kao_qin_state_list_detail_switch)
        val rvDetailList = vh.getView<RecyclerView>(R.id.rv_item_ji_li_fen_details_list)

        ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + data.photo, R.drawable.ic_default_head_pic, ivPhoto)
        tvUserName.text = data.name
        tvZongFen.text = data.total.toString()
        // The closed icon is set first so a recycled view never keeps the open icon from another
        // row.
        ivSwitchDetail.setImageResource(R.drawable.ic_kqtj_person_detail_close)

        // With a null or empty user_id, the arrow is hidden but keeps its space (INVISIBLE) and
        // the details stay collapsed. The click listener is removed so a recycled row cannot fire
        // a handler from an earlier bind.
        if (data.user_id.isNullOrEmpty()) {
            ivSwitchDetail.visibility = View.INVISIBLE
            rvDetailList.visibility = View.GONE
            llMainAll.setOnClickListener(null)
        } else {
            ivSwitchDetail.visibility = View.VISIBLE
            rvDetailList.visibility = View.GONE

            val obj = data.detailsList
            // The nested list is attached only when details exist. With no details the list stays
            // collapsed and the arrow keeps the closed icon.
            if (obj.isNullOrEmpty().not()) {
                rvDetailList.layoutManager = LinearLayoutManager(mContext)
                rvDetailList.adapter = JiLiFenDetailAdapter(mContext, obj!!)

                if (mapIsShowDetail[position] == true) {
                    rvDetailList.visibility = View.VISIBLE
                    ivSwitchDetail.setImageResource( R.drawable.ic_kqtj_person_detail_open)
                } else {
                    rvDetailList.visibility = View.GONE
                    ivSwitchDetail.setImageResource( R.drawable.ic_kqtj_person_detail_close)
                }
            }

            llMainAll.setOnClickListener {
                // The condition is checked again at click time, and rows without details report
                // the click instead of toggling.
                if (data.detailsList.isNullOrEmpty()) {
                    onItemClickListener?.onItemClick(position, data)
                }else {
                    // A missing entry counts as collapsed. For example, the first click on
                    // position 3 stores true, and the rebind shows the details with the open icon.
                    val b = mapIsShowDetail[position] ?: false
                    mapIsShowDetail[position] = !b
                    notifyItemChanged(position)
                }
            }
        }
    }
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: JiLiFenListModel)
    }
}
