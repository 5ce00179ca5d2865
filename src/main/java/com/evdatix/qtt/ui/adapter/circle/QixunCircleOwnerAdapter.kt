/*
 * Binds a user's own circle posts into a timeline list. Each row shows a year header only when the
 * post's year differs from the current year, a day-and-month date column, and either a text bubble
 * or a thumbnail with a photo count or play icon. convert reads the post's createDate through two
 * shared SimpleDateFormat instances and falls back to today's date when the value cannot be
 * parsed. It then picks one of three layouts: the camera entry, text only, or media. Image paths
 * are appended to a base URL read once when the adapter is built, and row taps go to the optional
 * onItemClickListener.
 */
package com.evdatix.qtt.ui.adapter.circle

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.EmojiUtil
import com.evdatix.qtt.utils.TimeUtils
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import java.text.ParseException
import java.text.SimpleDateFormat

class QixunCircleOwnerAdapter(mContext: Context, list: MutableList<CircleListBean>) : BaseRVAdapter<CircleListBean>(mContext, list) {
    /**
     * Current year as text, captured once at construction, so a list kept open into a new year
     * still compares against the old year.
     */
    private val mYear = TimeUtils.getTime(System.currentTimeMillis(), "yyyy")
    /**
     * Both formats use the default locale and are shared by every bind on this adapter. parse
     * reads only the leading part of createDate, so a trailing time of day is ignored.
     */
    private val mYMDFormat = SimpleDateFormat("yyyy-MM-dd")
    private val mYearFormat = SimpleDateFormat("yyyy")
    private val picHeadUrl = UserShared.getPicBaseUrl()

    /**
     * Optional; when it is null, row taps do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(position: Int,data: Any )
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_qixuncircle_owner
    }

    override fun convert(vh: BaseRVVH, position: Int, data: CircleListBean) {
        val llYear = vh.getView(R.id.ll_year) as LinearLayout
        val tvYear = vh.getView(R.id.tv_year) as AppCompatTextView
        val llDate = vh.getView(R.id.ll_date) as LinearLayout
        val tvDay = vh.getView(R.id.tv_day) as AppCompatTextView
        val tvMonth = vh.getView(R.id.tv_month) as AppCompatTextView
        val rlImg = vh.getView(R.id.rl_img) as RelativeLayout
        val ivImg = vh.getView(R.id.iv_img) as ImageView
        val ivPlay = vh.getView(R.id.iv_play) as ImageView
        val tvContent = vh.getView(R.id.tv_content) as TextView
        val tvPicCount = vh.getView(R.id.tv_pic_count) as TextView

        // The same LayoutParams object is edited in every branch and must be set back on llDate
        // for a new top margin to take effect.
        var llParams = llDate.layoutParams as LinearLayout.LayoutParams
        // A first item without an id is the "today" camera entry
        if (position == 0 && TextUtils.isEmpty(data.id )) {
            llYear.visibility = View.GONE
            llParams.topMargin = 0
            llDate.layoutParams = llParams
            tvDay.visibility = View.GONE
            tvMonth.visibility = View.VISIBLE
            rlImg.visibility = View.VISIBLE
            ivPlay.visibility = View.GONE
            tvMonth.text = Html.fromHtml("&#8194;今日&#8194;")
            Glide.with(mContext).load(R.mipmap.ic_camera_qixuncircle).into(ivImg)
            tvContent.visibility = View.GONE
            tvPicCount.visibility = View.GONE
        } else {
            // Parsing then formatting keeps only the year. A null or unparsable createDate throws
            // ParseException and ends as null, which the next lines replace with the current year,
            // so such rows never show a year header.
            var  iYear= try { mYearFormat.format(mYearFormat.parse(data.createDate ?: "")) } catch (e: ParseException) { null }
            if (iYear == null) {
                iYear = TimeUtils.getTime(System.currentTimeMillis(), "yyyy")
            }
            if (iYear.equals(mYear)) {
                llYear.visibility = View.GONE
            } else {
                llYear.visibility = View.VISIBLE
                tvYear.text = "${iYear}年"
            }
            tvDay.visibility = View.VISIBLE
            // Falls back to today's date, so an undated post shows today's day and month.
            var iTime  = try { mYMDFormat.format(mYMDFormat.parse(data.createDate ?: "")) } catch (e: ParseException) { TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd") }
            if (iTime == null) {
                iTime = TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd")
            }
            // For a formatted value ending in -05-07, the day is "07" (after the last dash) and
            // the month is "05" (between the first and last dash). The MM pattern always gives two
            // digits.
            val iDay = iTime.substring(iTime.lastIndexOf("-") + 1, iTime.length)
            tvDay.text = iDay
            val iMonth = iTime.substring(iTime.indexOf("-") + 1, iTime.lastIndexOf("-"))
            tvMonth.text = Html.fromHtml(getMdTxt(iMonth))
            tvMonth.visibility = View.VISIBLE
            tvContent.visibility = View.VISIBLE
            tvContent.text = EmojiUtil().getEmojiText12Sp(mContext,data.sendContent)

            // No photos and no video gives a text-only row, shown as a tinted bubble with 20 px
            // padding on all sides.
            if(TextUtils.isEmpty(data.photos) && TextUtils.isEmpty(data.video)){
                rlImg.visibility = View.GONE
                tvPicCount.visibility = View.GONE
                tvContent.setBackgroundResource(R.drawable.shape_blue_bg_corners5)
                tvContent.backgroundTintList = ColorStateList.valueOf(android.graphics.Color.parseColor("#F4F7FF"))
                tvContent.setPadding(20,20,20,20)

                // The date column's top margin follows the bubble padding: 20 - 2 = 18 px when the
                // text contains emoji, and 20 - 4 = 16 px otherwise.
                if(EmojiUtil().isContainsEmoji(tvContent.text.toString())){
                    llParams.topMargin = tvContent.paddingTop-2
                }else{
                    llParams.topMargin = tvContent.paddingTop-4
                }
                llDate.layoutParams = llParams
            }else{
                // Media row: the caption is hidden when empty and has no top padding, so the date
                // margin becomes 0 - 4 = -4 px.
                tvContent.visibility = if(TextUtils.isEmpty(data.sendContent)) View.GONE else View.VISIBLE
                tvContent.setBackgroundResource(R.drawable.shape_blue_bg_corners5)
                tvContent.backgroundTintList = ColorStateList.valueOf(android.graphics.Color.parseColor("#FFFFFF"))
                tvContent.setPadding(20,0,20,20)
                llParams.topMargin = tvContent.paddingTop-4
                llDate.layoutParams = llParams

                rlImg.visibility = View.VISIBLE
                // A non-empty video takes precedence over photos.
                if(TextUtils.isEmpty(data.video)){
                    ivPlay.visibility = View.GONE

                    // photos is a comma-separated list. For "a.jpg,b.jpg" the count label shows 2,
                    // and only the base URL plus "a.jpg" is loaded as the thumbnail.
                    val photos = data.photos.split(",")
                    if(photos.size >0){
                        tvPicCount.visibility = View.VISIBLE
                        tvPicCount.text = "共"+photos.size+"张"

                        val picUrl = "$picHeadUrl${photos[0]}"

                        Glide.with(mContext)
                            .load(picUrl)
                            .error(R.mipmap.ic_img_default)
                            .into(ivImg)
                    }
                }else{
                    ivPlay.visibility = View.VISIBLE
                    tvPicCount.visibility = View.GONE

                    // The video path itself is given to Glide as the thumbnail source, with the
                    // default image shown on error.
                    val picUrl = "$picHeadUrl${data.video}"

                    Glide.with(mContext)
                        .load(picUrl)
                        .error(R.mipmap.ic_img_default)
                        .into(ivImg)
                }
            }
        }




        // position is captured at bind time, so it is the row's index as of its last bind.
        vh.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position,data)
        }
    }

    /**
     * Maps "1"/"01" to "12" to a Chinese month label. Shorter labels are padded with en spaces
     * (&#8194;) toward the width of the three-character ones. Anything else becomes three em
     * spaces, a blank label.
     */
    private fun getMdTxt(monthStr: String): String {
        return when (monthStr) {
            "01", "1" -> {
                "&#8194;一月&#8194;"
            }
            "02", "2" -> {
                "&#8194;二月&#8194;"
            }
            "03", "3" -> {
                "&#8194;三月&#8194;"
            }
            "04", "4" -> {
                "&#8194;四月&#8194;"
            }
            "05", "5" -> {
                "&#8194;五月&#8194;"
            }
            "06", "6" -> {
                "&#8194;六月&#8194;"
            }
            "07", "7" -> {
                "&#8194;七月&#8194;"
            }
            "08", "8" -> {
                "&#8194;八月&#8194;"
            }
            "09", "9" -> {
                "&#8194;九月&#8194;"
            }
            "10" -> {
                "&#8194;十月&#8194;"
            }
            "11" -> {
                "十一月"
            }
            "12" -> {
                "十二月"
            }
            else -> {
                "&#8195;&#8195;&#8195;"
            }
        }
    }

}
