/*
 * Shows a drop-down popup under a search box that lists client records whose customerName contains
 * the typed text, with each occurrence of that text coloured. The constructor builds the view and
 * opens a Realm instance. search queries Realm, copies the results into listData, shows or hides
 * the popup and the box, and refreshes MyAdapter. MyAdapter colours rows using keyword, which the
 * latest successful search sets, and passes a tapped record to onCallBack. onDestroy is the only
 * place the Realm instance is closed.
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
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.client.ClientAllEntity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import io.realm.Realm
import java.util.regex.Pattern

class SearchClientDialog(mActivity: Activity, widthSize: Int) : PopupWindow() {

    //搜索到的数据集合
    private val listData = mutableListOf<ClientAllEntity>()

    /**
     * Opened once in init and closed only by onDestroy; search does nothing while this is null.
     */
    private var mRealm: Realm? = null

    private val rvList: RecyclerView
    private val adapter: MyAdapter

    //搜素关键词
    private var keyword = ""

    //回调接口
    var onCallBack: OnCallBack? = null

    /**
     * Implemented by the caller to receive the record whose row was tapped.
     */
    interface OnCallBack {
        fun onItemClick(data: ClientAllEntity)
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
        //初始化realm
        mRealm = Realm.getInstance(MyApp.getRealmConfiguration())
        rvList = view.findViewById(R.id.rv_search_client_dialog)
        // Given listData, which search later clears and refills before calling
        // notifyDataSetChanged.
        adapter = MyAdapter(mActivity, listData)
        rvList.layoutManager = LinearLayoutManager(mActivity)
        rvList.adapter = adapter
    }

    /**
     * Matches customerName with * wildcards on both sides, so "li" finds "Oliver". On any hit the
     * popup is anchored below topSearchBox and the box is shown; with no hit both are hidden.
     */
    fun search(content: String, topSearchBox: View) {
        mRealm?.let {
            val result = it.where(ClientAllEntity::class.java)
                .like("customerName", "*$content*").findAll()
            if (result.isNotEmpty()) {
                // keyword is set before notifyDataSetChanged so that the rebound rows colour the
                // new search text.
                this.keyword = content
                this.show(topSearchBox)
                topSearchBox.visible()
                listData.clear()
                listData.addAll(result)
                adapter.notifyDataSetChanged()
            } else {
                // The previous results stay in listData here; they are only hidden because the
                // popup is dismissed.
                dismiss()
                topSearchBox.gone()
            }
        }
    }

    /**
     * Inner so that convert can read keyword and onCallBack from the popup.
     */
    inner class MyAdapter(mContext: Context, list: List<ClientAllEntity>) : BaseRVAdapter<ClientAllEntity>(mContext, list) {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_search_client
        }

        /**
         * Requires customerName to be non-null, because the !! below throws for a record without
         * one.
         */
        override fun convert(vh: BaseRVVH, position: Int, data: ClientAllEntity) {
            val name = vh.getView<TextView>(R.id.tv_item_search_client_content)
            name.text = matcherSearchText(
                mContext.resources.getColor(R.color.color_theme_blue_purple),
                data.customerName!!, keyword
            )
            // The listener is set again on every bind, so a recycled row reports the record it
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
            // The keyword is matched as literal text, so characters such as "." or "(" have no
            // special meaning. On any error the catch returns the text without any colour.
            val pattern = Pattern.compile(Pattern.quote(keyword))
            val matcher = pattern.matcher(ss)
            // Each non-overlapping, case-sensitive occurrence gets its own span: keyword "an" in
            // "Anna banana" colours [6,8) and [8,10), while "An" at the start stays plain.
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from extending to text inserted at
                // either edge of the match.
                ss.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            return SpannableString(text)
        }

        return ss
    }

    /**
     * Checks isClosed first, so a second call does not close the instance again.
     */
    fun onDestroy() {
        mRealm?.let {
            if (!it.isClosed)
                it.close()
        }
    }

    /**
     * Anchors the popup below the given view, aligned with its left edge.
     */
    fun show(view: View) {
        this.showAsDropDown(view)
    }
}
