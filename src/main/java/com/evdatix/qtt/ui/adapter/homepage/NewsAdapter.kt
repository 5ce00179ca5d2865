/*
 * Fills each news row with the title, a plain-text preview of the HTML body and an optional
 * picture, and passes row taps to onItemClickListener. Jsoup strips every tag from the body. The
 * picture path is appended to the base URL from UserShared before ImageLoadUtil loads it into the
 * row.
 */
package com.evdatix.qtt.ui.adapter.homepage

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.NewsInfoEntity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

class NewsAdapter(mContext: Context, list: MutableList<NewsInfoEntity>) :
    BaseRVAdapter<NewsInfoEntity>(mContext, list) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: NewsInfoEntity)
    }

    //设置监听器
    var onItemClickListener: OnItemClickListener? = null

    override fun convert(vh: BaseRVVH, position: Int, data: NewsInfoEntity) {
        val llMain = vh.getView(R.id.ll_item_news_main) as LinearLayout
        val tvTitle = vh.getView(R.id.tv_item_news_title) as TextView
        val tvContent = vh.getView(R.id.tv_item_news_content) as TextView
        val ivPic = vh.getView(R.id.iv_item_news_pic) as ImageView
        tvTitle.setText(data.title)
        // The cleaned text comes back HTML-escaped, so non-breaking spaces appear as &nbsp; and
        // are stripped here. For example, "<p>A&nbsp;B</p>" is shown as "AB".
        val content = if (data.newsContent.length > 0) {
            // Whitelist.none() keeps only text, so every tag is dropped. trim then removes
            // whitespace left at either end, e.g. "<p> Hi </p>" becomes "Hi".
            Jsoup.clean(data.newsContent, Whitelist.none()).replace("&nbsp;", "").trim()
                .toString()
        } else {
            ""
        }
        tvContent.text = content
        // Visibility is set in both branches, so a reused row hidden for an earlier record shows
        // its picture again. GONE rather than INVISIBLE lets the row collapse when there is no
        // image.
        if (data.picUrl.length > 0) {
            ivPic.setVisibility(View.VISIBLE)
            ImageLoadUtil.loading(
                mContext,
                UserShared.getPicBaseUrl() + data.picUrl,
                ivPic
            )
        } else {
            ivPic.setVisibility(View.GONE)
        }

        // The listener is read at tap time, so one set after binding still receives clicks, and
        // with none set a tap does nothing.
        llMain.setOnClickListener {
            onItemClickListener?.onItemClick(position, data)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_news
    }
}
