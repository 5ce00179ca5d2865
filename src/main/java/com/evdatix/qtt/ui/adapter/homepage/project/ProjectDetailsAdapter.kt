/*
 * Binds key/value pairs into detail rows that show "key:" and the value, setting the value's left
 * margin by key length. A row whose key is 维护地址 also shows a navigation icon. A tap on any row
 * goes to onItemClickListener with its position and item.
 */
package com.evdatix.qtt.ui.adapter.homepage.project

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evdatix.qtt.databinding.ItemProjectDetailsBinding
import com.evdatix.qtt.mvp.model.entity.KeyValueModel
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH
import com.evdatix.qtt.utils.DisplayUtils

class ProjectDetailsAdapter(mContext: Context, list: List<KeyValueModel>) : BaseVBRVAdapter<KeyValueModel, ItemProjectDetailsBinding>(mContext, list as MutableList<KeyValueModel>) {


    var onItemClickListener:OnItemClickListener?=null
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProjectDetailsBinding {
        var binding = ItemProjectDetailsBinding.inflate(LayoutInflater.from(mContext),parent,false)
        return binding
    }

    override fun convert(
        vh: BaseVBRVVH<ItemProjectDetailsBinding>,
        position: Int,
        data: KeyValueModel
    ) {
        vh.vb.tvKey.text = "${data.key}:";
        // Keys longer than four characters get a 7dp gap before the value and shorter ones get
        // 2dp; for example, a five-character key gets 7dp while a four-character key gets 2dp.
        if (data.key.length>4){
            var lp = vh.vb.tvValue.layoutParams as LinearLayout.LayoutParams
            lp.leftMargin=DisplayUtils.dip2px(mContext,7f);
        }else {
            var lp = vh.vb.tvValue.layoutParams as LinearLayout.LayoutParams
            lp.leftMargin=DisplayUtils.dip2px(mContext,2f);
        }
        vh.vb.tvValue.text = data.value;

        // Visibility is set in both branches so a reused row does not keep the icon state of an
        // earlier item.
        if ("维护地址"==data.key){
            vh.vb.ivNavigate.visibility = View.VISIBLE
        }else{
            vh.vb.ivNavigate.visibility = View.GONE
        }
        vh.vb.llMain.setOnClickListener {
            // Taps are dropped while no listener is set.
            if (null!=onItemClickListener)
            onItemClickListener!!.onItemClick(position,data)
        }
    }


    fun interface OnItemClickListener{
        fun onItemClick(position: Int,data:KeyValueModel)
    }
}
