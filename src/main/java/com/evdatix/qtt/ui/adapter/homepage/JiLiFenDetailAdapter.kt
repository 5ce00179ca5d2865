/*
 * Binds each JiLiFenDetailsModel record into an item_ji_li_fen_detail row. The record's
 * incentiveLevel is looked up in the shared JiLiFenActivity.mapDengJi to pick a medal icon.
 * incentiveType chooses between the _z and _f drawable sets and decides whether the score gets a
 * "-" prefix. remarks and createDate fill the two text rows.
 */
package com.evdatix.qtt.ui.adapter.homepage

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenDetailsModel
import com.evdatix.qtt.ui.activity.home.JiLiFenActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class JiLiFenDetailAdapter(mContext: Context, list: MutableList<JiLiFenDetailsModel>) :
    BaseRVAdapter<JiLiFenDetailsModel>(mContext, list) {

    override fun convert(vh: BaseRVVH, position: Int, data: JiLiFenDetailsModel) {
        val ivPic = vh.getView(R.id.iv_item_ji_li_fen_pic) as ImageView
        val tvContent = vh.getView(R.id.tv_item_ji_ji_fen_detail_content) as TextView
        val tvDate = vh.getView(R.id.tv_item_ji_ji_fen_detail_date) as TextView
        val tvScore = vh.getView(R.id.tv_item_ji_ji_fen_detail_score) as TextView

        val mapDengJi = JiLiFenActivity.mapDengJi

        // A level with no entry in the map becomes an empty string, which matches no branch below,
        // so the row keeps no icon.
        val dengji = mapDengJi.get(data.incentiveLevel) ?: ""
        // Row views can be reused, so clearing the drawable stops a record with no medal from
        // showing the previous record's icon.
        ivPic.setImageDrawable(null)

        // Only the exact string "1" takes this branch, and any other type, null included, goes to
        // the prefixed form. For example, level "5" shows "5" for type "1" and "-5" otherwise.
        if ("1" == data.incentiveType) {
            tvScore.text = data.incentiveLevel
            when (dengji) {
                "金牌" -> ivPic.setImageResource(R.drawable.ic_ji_li_fen_jin_z)
                "银牌" -> ivPic.setImageResource(R.drawable.ic_ji_li_fen_yin_z)
                "铜牌" -> ivPic.setImageResource(R.drawable.ic_ji_li_fen_tong_z)
            }
        } else {
            tvScore.text = "-" + data.incentiveLevel
            when (dengji) {
                "金牌" -> ivPic.setImageResource(R.drawable.ic_ji_li_fen_jin_f)
                "银牌" -> ivPic.setImageResource(R.drawable.ic_ji_li_fen_yin_f)
                "铜牌" -> ivPic.setImageResource(R.drawable.ic_ji_li_fen_tong_f)
            }
        }

        tvContent.text = "原因：" + data.remarks
        tvDate.text = data.createDate
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_ji_li_fen_detail
    }

}
