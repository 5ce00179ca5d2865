/*
 * Renders each JiFenPaiHangData row with a position marker, an avatar loaded from the stored
 * picture base URL, and the realName, typename and sumIntegral fields. The first three positions
 * get image badges instead of a number, and only the first row hides the
 * tv_item_jifen_paiming_block view.
 */
package com.evdatix.qtt.ui.adapter.my

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.android.library.YLCircleImageView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenPaiHangData
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class JiFenPaiHangAdapter(mContext: Context, mDatas: List<JiFenPaiHangData>) :
    BaseRVAdapter<JiFenPaiHangData>(mContext, mDatas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_jifen_paiming
    override fun convert(vh: BaseRVVH, position: Int, data: JiFenPaiHangData) {
        val tvPaiMingBlock = vh.getView<View>(R.id.tv_item_jifen_paiming_block)
        val tvPaiMing = vh.getView<TextView>(R.id.tv_item_jifen_paiming)
        val cvHead = vh.getView<YLCircleImageView>(R.id.cv_item_jifen_paiming_head)
        val tvName = vh.getView<TextView>(R.id.tv_item_jifen_name)
        val tvPaiHangType = vh.getView<TextView>(R.id.tv_jifen_paiming_paihang_type)
        val tvJiFenNum = vh.getView<TextView>(R.id.tv_jifen_paiming_num)
        // Both cases are set so a recycled view takes the correct state for its new position.
        tvPaiMingBlock.visibility = if (position == 0) View.GONE else View.VISIBLE
        // Cleared first because the badge branches set no text, so a view recycled from position 5
        // would otherwise still show "6" over a badge.
        tvPaiMing.text = ""
        // Positions 0 to 2 get badge drawables; from position 3 on, the background is made
        // transparent, which drops any badge left by a recycled view, and the text is position +
        // 1, so position 3 shows "4".
        when (position) {
            0 -> {
                tvPaiMing.setBackgroundResource(R.drawable.ic_jifen_paiming1)
            }
            1 -> {
                tvPaiMing.setBackgroundResource(R.drawable.ic_jifen_paiming2)
            }
            2 -> {
                tvPaiMing.setBackgroundResource(R.drawable.ic_jifen_paiming3)
            }
            else -> {
                tvPaiMing.setBackgroundColor(Color.TRANSPARENT)
                tvPaiMing.text = "${(position + 1)}"
            }
        }

        // The URL is the UserShared base URL followed directly by data.img, with no separator
        // added.
        ImageLoadUtil.loading(mContext,"${UserShared.getPicBaseUrl()}${data.img}",cvHead)
        tvName.text = data.realName
        tvPaiHangType.text = data.typename
        tvJiFenNum.text = "${data.sumIntegral}"
    }

    /**
     * 姓名脱敏处理
     * @param textPerson 被处理的TextView
     * @param name 姓名
     */
    private fun shieldName(textPerson: TextView, name: String) {
        if (name.isEmpty()) {
            textPerson.text = ""
            return
        }
        if (name.length == 2) {
            val lastCharacter = name.substring(0, 1)
            textPerson.text = lastCharacter + "*"
        } else if (name.length == 3) {
            val start = name.substring(0, 1)
            val end = name.substring(2)
            textPerson.text = "$start*$end"
        } else if (name.length in 4..10) {
            val lastCharacter = name.substring(0, 2)
            textPerson.text = "$lastCharacter**"
        } else if (name.length == 11) {
            val lastCharacter = name.substring(0, 3)
            val lastFour = name.substring(name.length - 4)
            textPerson.text = lastCharacter + "****" + lastFour
        }
    }
}
