/*
 * Lists KeyValueModel pairs as "key:" and value rows through a view-binding RecyclerView adapter
 * that inflates an ItemCallOnDetailsBinding for each holder. Only a row whose key is exactly
 * "拜访地址" shows the navigate icon. A tap on any row reaches onItemClickListener with its position
 * and pair.
 */
package com.evdatix.qtt.ui.adapter.homepage.call_on

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdatix.qtt.databinding.ItemCallOnDetailsBinding
import com.evdatix.qtt.mvp.model.entity.KeyValueModel
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH

class CallOnDetailsAdapter(mContext: Context, list: List<KeyValueModel>) :
    BaseVBRVAdapter<KeyValueModel, ItemCallOnDetailsBinding>(mContext, list as MutableList<KeyValueModel>) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: KeyValueModel)
    }

    /**
     * attachToParent is false because RecyclerView adds the row itself. Passing parent still lets
     * the root's layout params resolve.
     */
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemCallOnDetailsBinding =
        ItemCallOnDetailsBinding.inflate(LayoutInflater.from(mContext),parent,false)

    //设置监听器
    var onItemClickListener: OnItemClickListener? = null

    override fun convert(
        vh: BaseVBRVVH<ItemCallOnDetailsBinding>,
        position: Int,
        data: KeyValueModel
    ) {
        vh.vb.tvKey.setText(data.key+":")
        vh.vb.tvValue.setText(data.value)
        // Setting both states keeps a reused holder from keeping the icon of an earlier address
        // row.
        vh.vb.ivNavigate.visibility = if ("拜访地址"==data.key) View.VISIBLE else View.GONE
        vh.vb.llMain.setOnClickListener {
            onItemClickListener?.onItemClick(position, data)
        }
    }
}
