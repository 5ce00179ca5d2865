/*
 * Shows a full-screen, focusable popup with a title and a list of named items, and dims the
 * activity window while it is open. show places the popup over the decor view and sets the window
 * alpha to 0.5. The dismiss listener set in init restores it to 1.0 however the popup closes.
 * setData must be called to fill the list. Tapping a row calls both callback methods but does not
 * dismiss the popup, while tapping llMain does.
 */
package com.evdatix.qtt.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

class SelectListDialog(private val mActivity: Activity) : PopupWindow() {

    //回调接口
    var onCallBack: OnCallBack? = null

    interface OnCallBack {
        /**
         * Both methods have empty default bodies, so an implementer overrides only what it needs.
         * A single tap calls onItemClick first and onSelect second.
         */
        fun onItemClick(position: Int, data: ListDataModel) {}

        /** Same tap, given as the dialog and the item's index. */
        fun onSelect(dialog: SelectListDialog, index: Int) {}
    }

    private val rvList: RecyclerView
    val llMain: LinearLayout
    val tvTitle: TextView

    init {
        //设置相应的布局
        val view = LayoutInflater.from(mActivity).inflate(R.layout.l_select_list_dialog, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        //设置焦点
        isFocusable = true

        //设置背景
        setBackgroundDrawable(BitmapDrawable())
        //设置popupWindow消失的监听，目的是为了让背景变正常
        setOnDismissListener { backgroundAlpha(1.0f) }

        llMain = view.findViewById(R.id.ll_select_list_dialog_main)
        tvTitle = view.findViewById(R.id.tv_select_list_dialog_title)
        rvList = view.findViewById(R.id.rv_select_list_dialog_list)

        // Tapping the main layout closes the popup, and the dismiss listener then restores the
        // window alpha.
        llMain.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, replacing whatever list was shown
     * before.
     */
    fun setData(list: List<ListDataModel>) {
        val adapter = MyAdapter(mActivity, list)
        rvList.layoutManager = LinearLayoutManager(mActivity)
        rvList.adapter = adapter
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while the popup is shown and 1.0 after
     * it is dismissed.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp = mActivity.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        mActivity.window.attributes = lp
    }


    fun show() {
        // Offset 0,0 with NO_GRAVITY places the popup at the top-left of the decor view, and the
        // MATCH_PARENT size set in init makes it cover the screen.
        this.showAtLocation(mActivity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
        backgroundAlpha(0.5f)
    }

    inner class MyAdapter(mContext: Context, list: List<ListDataModel>) : BaseRVAdapter<ListDataModel>(mContext, list) {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_select_list_dialog
        }

        override fun convert(vh: BaseRVVH, position: Int, data: ListDataModel) {
            val llMain = vh.getView<LinearLayout>(R.id.ll_item_select_list_dialog_main)
            val tvName = vh.getView<TextView>(R.id.tv_item_select_list_dialog_name)
            val line = vh.getView<View>(R.id.view_item_select_list_line)

            // Hides the divider only under the last row of the adapter's list: with 3 items,
            // positions 0 and 1 show it and position 2 does not.
            line.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE

            tvName.text = data.name

            llMain.setOnClickListener {
                // Uses the position captured at bind time.
                onCallBack?.onItemClick(position, data)
                onCallBack?.onSelect(this@SelectListDialog, position)
            }
        }
    }

    /**
     * Nothing in this class reads id; only name is displayed.
     */
    data class ListDataModel(
        val id: String,
        val name: String
    )

}
