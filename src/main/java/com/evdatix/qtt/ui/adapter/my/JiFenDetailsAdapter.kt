/*
 * Fills one item_ji_fen row per JiFenDetailsModel with its category name, creation date and
 * integral value, with no click handling.
 */
package com.evdatix.qtt.ui.adapter.my

import android.content.Context
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenDetailsModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class JiFenDetailsAdapter(mContext: Context, list: MutableList<JiFenDetailsModel>) : BaseRVAdapter<JiFenDetailsModel>(mContext, list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_ji_fen
    override fun convert(vh: BaseRVVH, position: Int, data: JiFenDetailsModel) {
        val tvJiFenType = vh.getView<TextView>(R.id.tv_item_jifen_type)
        val tvJiFenDate = vh.getView<TextView>(R.id.tv_item_jifen_date)
        val tvJiFenNum = vh.getView<TextView>(R.id.tv_item_jifen_num)
        tvJiFenType.text = data.sysIntegralCategory.name
        tvJiFenDate.text = data.createDate
        // The template converts integral to its string form before display, so a value of 120 is
        // shown as "120".
        tvJiFenNum.text = "${data.integral}"
    }
}
