/*
 * Binds one row per person for a sign state: photo, name, department, a count in month mode, a
 * today note, and a nested list of that person's records built from detailStateList. Whether a row
 * is expanded is kept in the shared mapIsShowDetail, keyed by adapter position. Each tap ends
 * either in onShowDetail or in notifyItemChanged for that row, which runs convert again and
 * reapplies the visibility.
 */
package com.evdatix.qtt.ui.adapter.homepage.kaoqin.tongji

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

/**
 * People of a department in one sign state. A tap expands or folds the person's records; a
 * monthly row with no records yet asks for them through onShowDetail.
 */
class KQTJBuMenDetailAdapter(mContext: Context, list: List<KQTJStatePersonModel>) :
    BaseRVAdapter<KQTJStatePersonModel>(mContext, list) {

    /**
     * Because it lives in the companion, the map is shared by every instance of this adapter. It
     * is keyed by position, not by person, so an entry applies to whichever row sits at that
     * position.
     */
    companion object {
        /** Rows shown expanded, by position. */
        val mapIsShowDetail = mutableMapOf<Int, Boolean>()
    }

    /** Today's figures are not final: a note says so. */
    var isToday = false
    /**
     * 0 means a single day; any other value is treated as month mode, here and in the nested
     * record list.
     */
    var timeType = 0
    private var onCallBack: OnCallBack? = null

    fun setOnCallBack(onCallBack: OnCallBack) {
        this.onCallBack = onCallBack
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_kqtj_bu_men_detail

    override fun convert(vh: BaseRVVH, position: Int, data: KQTJStatePersonModel) {
        ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + data.userPhoto, R.drawable.ic_default_head_pic,
            vh.getView<ImageView>(R.id.iv_item_kqtj_bu_men_detail_head))
        vh.getView<TextView>(R.id.tv_item_kqtj_bu_men_detail_name).text = data.name
        vh.getView<TextView>(R.id.tv_item_kqtj_bu_men_detail_dept).text = data.deptName
        // The count with its suffix is shown only in month mode. In day mode the field is blanked,
        // so a recycled row keeps no old count.
        vh.getView<TextView>(R.id.tv_item_kqtj_bu_men_detail_count).text = if (timeType == 0) "" else "${data.count}次"
        vh.getView<TextView>(R.id.tv_item_kqtj_bu_men_detail_note).visibility = if (isToday) View.VISIBLE else View.GONE
        val rv = vh.getView<RecyclerView>(R.id.rv_item_kqtj_bu_men_detail)
        // A new layout manager and record adapter are built on every bind, so the nested list
        // always shows this row's detailStateList and the current timeType.
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = KQTJStateListAdapter(mContext, data.detailStateList).also { it.timeType = timeType }
        // A position with no entry counts as folded.
        rv.visibility = if (mapIsShowDetail[position] == true) View.VISIBLE else View.GONE
        vh.getView<View>(R.id.ll_item_kqtj_bu_men_detail_main).setOnClickListener {
            // Order matters. An expanded row always folds first. A folded row in month mode only
            // calls onShowDetail and returns, without marking or redrawing, so expanding it is
            // left to the callback's owner. A folded row in day mode is marked expanded.
            when {
                mapIsShowDetail[position] == true -> mapIsShowDetail[position] = false
                timeType != 0 -> {
                    onCallBack?.onShowDetail(position, data)
                    return@setOnClickListener
                }
                else -> mapIsShowDetail[position] = true
            }
            notifyItemChanged(position)
        }
    }

    interface OnCallBack {
        fun onShowDetail(position: Int, data: KQTJStatePersonModel)
    }
}
