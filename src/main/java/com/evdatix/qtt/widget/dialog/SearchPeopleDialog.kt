/*
 * Shows a drop-down popup under a search box that lists people, each a map whose "name" entry
 * contains the typed text, with the matched text coloured. The data is an in-memory list that the
 * caller supplies through setAllListData; until then it is empty and search finds nothing. search
 * copies the matches into listData, sets keyword, shows or hides the popup and the box, and
 * refreshes MyAdapter. MyAdapter colours keyword in each name and hands a tapped map to
 * onCallBack.
 */
package com.evdatix.qtt.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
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
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import java.util.regex.Pattern

class SearchPeopleDialog(mActivity: Activity, widthSize: Int) : PopupWindow() {

    //所有数据集合
    private var allEntityListData: MutableList<Map<String, Any?>> = mutableListOf()

    //搜索到的数据集合
    private val listData = mutableListOf<Map<String, Any?>>()

    private val rvList: RecyclerView
    private val adapter: MyAdapter

    //搜素关键词
    private var keyword = ""

    //回调接口
    var onCallBack: OnCallBack? = null

    /**
     * Keeps a reference to the caller's list instead of a copy, so later changes the caller makes
     * to it are seen by search.
     */
    fun setAllListData(allListData: MutableList<Map<String, Any?>>) {
        allEntityListData = allListData
    }

    interface OnCallBack {
        fun onItemClick(data: Map<String, Any?>)
    }

    init {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.l_search_client_dialog, null)

        contentView = view
        //设置宽度
        width = widthSize
        //设置看高度
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //背景
        setBackgroundDrawable(BitmapDrawable())
        rvList = view.findViewById(R.id.rv_search_client_dialog)
        adapter = MyAdapter(mActivity, listData)
        rvList.layoutManager = LinearLayoutManager(mActivity)
        rvList.adapter = adapter
    }


    /**
     * Runs a linear, case-sensitive scan. Because "name" is read through toString, a missing or
     * null entry becomes the text "null", which content "ul" would match. An empty content matches
     * every item.
     */
    fun search(content: String, topSearchBox: View) {

        val result = mutableListOf<Map<String, Any?>>()
        for (item in allEntityListData) {
            if (item["name"].toString().contains(content)) {
                result.add(item)
            }
        }
        if (result.isNotEmpty()) {
            // keyword is set before notifyDataSetChanged so that the rebound rows colour the new
            // search text.
            this.keyword = content
            this.show(topSearchBox)
            topSearchBox.visible()
            listData.clear()
            listData.addAll(result)
            adapter.notifyDataSetChanged()
        } else {
            // The previous results stay in listData here; they are only hidden because the popup
            // is dismissed.
            dismiss()
            topSearchBox.gone()
        }
    }


    inner class MyAdapter(mContext: Context, list: MutableList<Map<String, Any?>>) : BaseRVAdapter<Map<String, Any?>>(mContext, list) {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_search_client
        }

        /**
         * Reads "name" through toString exactly as search does, so the coloured text is the same
         * text that matched.
         */
        override fun convert(vh: BaseRVVH, position: Int, data: Map<String, Any?>) {
            val name = vh.getView<TextView>(R.id.tv_item_search_client_content)
            name.text = matcherSearchText(
                mContext.resources.getColor(R.color.color_theme_blue_purple),
                data["name"].toString(), keyword
            )
            // The listener is set again on every bind, so a recycled row reports the map it
            // currently shows.
            name.setOnClickListener {
                onCallBack?.onItemClick(data)
            }
        }

    }

    /**
     * 搜索关键词高亮
     */
    private fun matcherSearchText(color: Int, text: String, keyword: String): SpannableString {
        val ss: SpannableString
        try {
            ss = SpannableString(text)
            // The keyword is matched as literal text. If matching or spanning fails, the catch
            // returns the text without any colour.
            val pattern = Pattern.compile(Pattern.quote(keyword))
            val matcher = pattern.matcher(ss)
            // Each non-overlapping occurrence gets its own span: keyword "Li" in "Li Lin" colours
            // [0,2) and [3,5).
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                ss.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            return SpannableString(text)
        }

        return ss
    }

    fun show(view: View) {
        this.showAsDropDown(view)
    }
}
