/*
 * Binds client summary rows in one of two modes. Mode 1 shows an arrow on every row. Mode 2 hides
 * the arrows and shows a mark on the one row at selectPosition. A click in mode 2 moves the
 * selection and refreshes the old and new rows; in both modes the click is then passed to
 * OnItemClickListener.
 */
package com.evdatix.qtt.ui.adapter.homepage.client

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.ItemClientListBinding
import com.evdatix.qtt.mvvm.model.client.ClientListEntity
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH

class ClientListAdapter(mContext: Context, list: MutableList<ClientListEntity>) :
    BaseVBRVAdapter<ClientListEntity, ItemClientListBinding>(mContext, list) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: ClientListEntity)
    }

    private var onItemClickListener: OnItemClickListener? = null
    public fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    public fun setOnItemClickListener(onItemClickListener: OnItemClickListener?){
        this.onItemClickListener = onItemClickListener
    }

    /**
     * convert checks only for 2, so every value other than 2 behaves like 1.
     */
    private var layoutType: Int = 1 // 1: 有箭头   2：有袖标
    public fun getLayoutType(): Int {
        return layoutType
    }

    public fun setLayoutType(layoutType: Int){
        this.layoutType = layoutType
    }
    /**
     * -1 matches no row, so nothing is marked until a click or setSelectPosition.
     */
    private var selectPosition: Int = -1
    //记录上一次选择的位置
    private var lastSelectPosition = -2
    public fun getSelectPosition(): Int {
        return selectPosition
    }

    /**
     * This only stores the value; rows show the change the next time they are bound.
     */
    public fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemClientListBinding {
        return ItemClientListBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun convert(vh: BaseVBRVVH<ItemClientListBinding>, position: Int, data: ClientListEntity) {
        if (2 == layoutType) {
            vh.vb.ivArrow.visibility = View.GONE
            vh.vb.ivSelect.visibility = if (selectPosition == position) View.VISIBLE else View.GONE
        } else {
            vh.vb.ivArrow.visibility = View.VISIBLE
            vh.vb.ivSelect.visibility = View.GONE
        }
        //是否意向客户
        if ("0" == data.isIntention) {
            // Only the exact string "0" shows the no-intention icon; any other value, null
            // included, shows the intention icon.
            vh.vb.ivIcon.setImageResource(R.drawable.ic_client_wuyixiang_unselected)
        } else {
            vh.vb.ivIcon.setImageResource(R.drawable.ic_client_youyixiang_selected)
        }
        vh.vb.tvName.text = data.customerName
        // The label is wrapped in HTML to give it its own colour, and the value is appended after
        // it. A null address is replaced by an empty string.
        vh.vb.tvType.text = Html.fromHtml("<font color = '#2F2F2F'>类型：</font>" + data.customerTypeName)
        vh.vb.tvAddress.text = Html.fromHtml("<font color = '#2F2F2F'>地址：</font>" + (data.customerAddr ?: ""))
        vh.vb.llMain.setOnClickListener {
            if (2 == layoutType) {
                // The old selection is saved before it is overwritten so both rows can be redrawn:
                // moving from row 2 to row 5 refreshes row 5 to show the mark and row 2 to hide
                // it.
                lastSelectPosition = selectPosition
                selectPosition = position
                notifyItemChanged(selectPosition)
                notifyItemChanged(lastSelectPosition)
            }
            onItemClickListener?.onItemClick(position, data)
        }
    }

}
