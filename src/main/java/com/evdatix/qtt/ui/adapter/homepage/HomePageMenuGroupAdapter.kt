/*
 * Renders each menu group as a titled section holding a nested four-column grid of its menus,
 * built with HomePageMenuAdapter. Clicks in the nested grid are relayed to this adapter's
 * onItemClickListener, which receives the position within the group and the menu entry. The sort
 * label starts DragMenuSortActivity and passes the group's menus as a parcelable list extra named
 * "list".
 */
package com.evdatix.qtt.ui.adapter.homepage

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.MenuGroupEntity
import com.evdatix.qtt.mvvm.model.MenuInfoEntity
import com.evdatix.qtt.ui.activity.home.DragMenuSortActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class HomePageMenuGroupAdapter(mContext: Context, list: MutableList<MenuGroupEntity>) :
        BaseRVAdapter<MenuGroupEntity>(mContext, list) {

    var onItemClickListener: OnItemClickListener? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_homepage_menu_group

    override fun convert(vh: BaseRVVH, position: Int, data: MenuGroupEntity) {
        val tvGroupName = vh.getView<TextView>(R.id.tv_item_homepage_menu_group_name)
        val tvOpe = vh.getView<TextView>(R.id.tv_item_homepage_menu_group_sort)
        val gvMenu = vh.getView<RecyclerView>(R.id.gv_item_homepage_menu_list)

        tvGroupName.text = data.groupName
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never shows the previous group's menus.
        gvMenu.layoutManager = GridLayoutManager(mContext, 4)
        // The nested adapter works on a copy of listMenu.
        val adapter = HomePageMenuAdapter(mContext, data.listMenu.toMutableList())
        gvMenu.adapter = adapter
        adapter.onItemClickListener = object : HomePageMenuAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: MenuInfoEntity) {
                onItemClickListener?.onItemClick(position, data)
            }
        }

        tvOpe.setOnClickListener {
            val intent = Intent(mContext, DragMenuSortActivity::class.java)
            // The cast requires listMenu to be a java.util.ArrayList at runtime, or the click
            // throws ClassCastException. The extra is read back under the key "list".
            intent.putParcelableArrayListExtra("list", data.listMenu as java.util.ArrayList<MenuInfoEntity>)
            mContext.startActivity(intent)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MenuInfoEntity)
    }

}
