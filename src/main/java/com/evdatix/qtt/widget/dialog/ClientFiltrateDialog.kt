/*
 * A full-screen dialog pinned to the end edge, with two fixed toggles above a list of groups, each
 * group nesting a three-column grid of choices. Picks are held in two places: each toggle's own
 * view selected flag, and the isSelected of each FiltrateContent, which the child adapter flips on
 * click. Reset clears both and rebinds. Confirm dismisses first, then hands the callback "1" or ""
 * for each toggle and listData itself. setData copies the caller's group references, so the picks
 * change the caller's own FiltrateContent objects.
 */
package com.evdatix.qtt.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.ItemClientFiltrateChildBinding

/**
 * 客户筛选：常用客户、重点意向客户两个开关和按组多选的条件；确定后交回（开关为 "1" 或 ""）。
 */
class ClientFiltrateDialog(activity: Activity) : Dialog(activity) {

    class ClientFiltrateData(val groupName: String, val childList: MutableList<FiltrateContent>) {
        /**
         * Changed in place by clicks and by reset; the nested grid reads it again on every bind.
         */
        class FiltrateContent(val content: String, var isSelected: Boolean = false)
    }

    interface OnCallBack {
        fun onFinish(isChangYong: String, isYiXiang: String, list: MutableList<ClientFiltrateData>)
    }

    /**
     * Stays null until setOnCallBack; confirm then only dismisses.
     */
    private var onCallBack: OnCallBack? = null
    private val listData = mutableListOf<ClientFiltrateData>()
    private val vbChangYong: ItemClientFiltrateChildBinding
    private val vbYiXiang: ItemClientFiltrateChildBinding
    private val adapter = GroupAdapter()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.l_client_filtrate_dialog)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.END)
        // Both toggles reuse the child item layout through included views, so they look like the
        // grid choices.
        vbChangYong = ItemClientFiltrateChildBinding.bind(findViewById<View>(R.id.tv_client_filtrate_chang_yong))
        vbYiXiang = ItemClientFiltrateChildBinding.bind(findViewById<View>(R.id.tv_client_filtrate_yi_xiang))
        vbChangYong.tvItemClientFiltrateChildContent.text = "常用客户"
        vbYiXiang.tvItemClientFiltrateChildContent.text = "重点意向客户"
        for (tv in listOf(vbChangYong.tvItemClientFiltrateChildContent, vbYiXiang.tvItemClientFiltrateChildContent)) {
            // A toggle keeps its state only in the view's selected flag; no field mirrors it.
            tv.setOnClickListener { it.isSelected = !it.isSelected }
        }
        val rv = findViewById<RecyclerView>(R.id.rv_client_filtrate_list)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        findViewById<View>(R.id.tv_client_filtrate_reset).setOnClickListener {
            vbChangYong.tvItemClientFiltrateChildContent.isSelected = false
            vbYiXiang.tvItemClientFiltrateChildContent.isSelected = false
            listData.forEach { group -> group.childList.forEach { it.isSelected = false } }
            // Rebinding every group rebuilds the nested grids, so they show the cleared flags.
            adapter.notifyDataSetChanged()
        }
        findViewById<View>(R.id.tv_client_filtrate_confirm).setOnClickListener {
            dismiss()
            // The list passed back is the dialog's own listData, so a later reset also changes
            // what the callback received.
            onCallBack?.onFinish(
                if (vbChangYong.tvItemClientFiltrateChildContent.isSelected) "1" else "",
                if (vbYiXiang.tvItemClientFiltrateChildContent.isSelected) "1" else "",
                listData
            )
        }
    }

    fun setData(list: MutableList<ClientFiltrateData>) {
        // The list is cleared first, so calling setData again replaces the groups rather than
        // appending.
        listData.clear()
        listData.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun setOnCallBack(onCallBack: OnCallBack) {
        this.onCallBack = onCallBack
    }

    private inner class GroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_client_filtrate_group, parent, false)) {}

        override fun getItemCount() = listData.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val group = listData[position]
            holder.itemView.findViewById<TextView>(R.id.tv_item_client_filtrate_group_name).text = group.groupName
            val rv = holder.itemView.findViewById<RecyclerView>(R.id.rv_item_client_filtrate_group_child)
            // A new manager and ChildAdapter are made on each bind. The picks survive recycling
            // because they live in the items, not in the views.
            rv.layoutManager = GridLayoutManager(context, 3)
            rv.adapter = ChildAdapter(group.childList)
        }
    }

    private class ChildAdapter(val list: MutableList<ClientFiltrateData.FiltrateContent>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ItemClientFiltrateChildBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tv = ItemClientFiltrateChildBinding.bind(holder.itemView).tvItemClientFiltrateChildContent
            val item = list[position]
            tv.text = item.content
            tv.isSelected = item.isSelected
            // This bind's listener holds this position's item. The item is flipped first and the
            // view copies it, so the two stay in step.
            tv.setOnClickListener {
                item.isSelected = !item.isSelected
                tv.isSelected = item.isSelected
            }
        }
    }
}
