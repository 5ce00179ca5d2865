/*
 * Shows a focusable drop-down of text options below an anchor view, sized to its content. setData
 * builds the list and should come before show. A tap on an option reports its index and text
 * through onCallback and then dismisses the popup.
 */
package com.evdatix.qtt.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class SelectSearchTypeDialog(private val mActivity: Activity) : PopupWindow() {

    //回调接口
    var onCallback: OnCallback? = null

    interface OnCallback {
        /**
         * Receives the tapped row's index in the list given to setData, together with that row's
         * text.
         */
        fun onFinish(position: Int, content: String)
    }

    var rvList: RecyclerView

    init {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.l_select_search_type_dialog, null)
        contentView = view
        //设置宽度
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置看高度
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        //设置点击窗口以外的区域可以关闭popupWindow
        isFocusable = true
        //背景
        setBackgroundDrawable(BitmapDrawable())
        rvList = view.findViewById(R.id.rvSearchType)

    }

    /**
     * Each call installs a new layout manager and adapter, replacing the previous options.
     */
    fun setData(list: List<String>) {
        rvList.layoutManager = LinearLayoutManager(mActivity)
        val adapter = MyAdapter(mActivity, list)
        rvList.adapter = adapter
    }

    /**
     * Anchors the popup below the given view, aligned with its left edge.
     */
    fun show(view: View) {
        this.showAsDropDown(view)
    }

    inner class MyAdapter(mContext: Context, list: List<String>) : BaseRVAdapter<String>(mContext, list) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_select_search_type_content
        }

        override fun convert(vh: BaseRVVH, position: Int, data: String) {
            val content = vh.getView<TextView>(R.id.tv_item_select_search_type_content)
            content.text = data
            content.setOnClickListener {
                // The callback runs before dismiss, so the popup is still showing while the
                // callback runs.
                onCallback?.onFinish(position, data)
                dismiss()
            }
        }
    }
}
