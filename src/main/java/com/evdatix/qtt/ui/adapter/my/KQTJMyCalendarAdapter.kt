/*
 * Draws one calendar day cell per CalendarModel and sends taps to onCallBack. Each bind hides
 * every marker, then greys days before the stored entry date from UserShared, and for other past
 * or current days checks the two static maps in KQTJMyHuiZongFragment, keyed by the date string,
 * to show an error dot and a connecting bar. The list is read as rows of seven, so position % 7 is
 * the column and neighbouring cells are looked up in list.
 */
package com.evdatix.qtt.ui.adapter.my

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.CalendarModel
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.ui.fragment.homepage.kaoqin.KQTJMyHuiZongFragment
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.CustomCircleView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class KQTJMyCalendarAdapter(mContext: Context, list: MutableList<CalendarModel>) : BaseRVAdapter<CalendarModel>(mContext, list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_kqtj_my_calendar

    /**
     * Called only for non-future days in the shown month that are not before the entry date.
     */
    var onCallBack: OnCallBack? = null

    @SuppressLint("ResourceAsColor")
    override fun convert(vh: BaseRVVH, position: Int, data: CalendarModel) {
        val viewLeft = vh.getView<View>(R.id.view_item_kqtj_my_calendar_left_bg)
        val viewCenter = vh.getView<View>(R.id.view_item_kqtj_my_calendar_center_bg)
        val viewRight = vh.getView<View>(R.id.view_item_kqtj_my_calendar_right_bg)
        val cvMain = vh.getView<ConstraintLayout>(R.id.cv_item_kqtj_my_calendar_main)
        val tvContent = vh.getView<TextView>(R.id.tv_item_kqtj_my_calendar_content)
        val ccvState = vh.getView<CustomCircleView>(R.id.ccv_item_kqtj_my_calendar_state_bottom_point)
        val tvToday = vh.getView<TextView>(R.id.tv_item_kqtj_my_calendar_today)
        tvContent.text = data.dayNumText
        tvToday.visibility = if (data.isToday) View.VISIBLE else View.GONE
        // A hidden cell also cannot be tapped, since the listener is set on cvMain.
        cvMain.visibility = if (data.isTheSameMonth) View.VISIBLE else View.GONE
        //获取当前日期所对应的考勤状态
        ccvState.visibility = View.GONE
        // Resetting all markers first keeps a recycled cell from showing another day's dot or bar.
        viewLeft.visibility = View.GONE
        viewRight.visibility = View.GONE
        viewCenter.visibility = View.GONE
        /**
         * 入职日期为限
         */
        var isRuZhiBefore = false
        // Both dates are parsed as yyyy-MM-dd; a parse failure counts as not before entry, and
        // with no stored date the check is skipped. before() is strict, so the entry day itself is
        // not greyed.
        if (!UserShared.getUserRuZhiDate().isNullOrEmpty()) {
            isRuZhiBefore = try {
                val ruZhiDate: Date =
                    SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(UserShared.getUserRuZhiDate())
                val calendarDate: Date =
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.CHINA
                    ).parse(data.date)
                calendarDate.before(ruZhiDate)
            } catch (e: Exception) {
                false
            }
        }
        if (isRuZhiBefore) {
            tvContent.setTextColor(mContext.resources.getColor(R.color.color_theme_text_hint_gray))
        } else {
            // 过去和今天
            tvContent.setTextColor(mContext.resources.getColor(R.color.log_by_calendar_black_selected))
            // Future days keep the normal colour but get no dot or bar.
            if (!data.isFuture) {
                // 异常状态
                if (KQTJMyHuiZongFragment.mapChuQinErrorState.containsKey(data.date)) {
                    ccvState.visibility = View.VISIBLE
                }
                //有打卡状态
                if (KQTJMyHuiZongFragment.mapChuQinDaKaState.containsKey(data.date)) {
                    viewCenter.visibility = View.VISIBLE
                    // The bar is viewCenter plus viewLeft when the next cell also has a map entry
                    // and viewRight when the previous one does; column 0 only looks forward and
                    // column 6 only back, so bars never join across row ends.
                    when (position % 7) {
                        0 -> {  // 星期日的特殊显示
                            if (KQTJMyHuiZongFragment.mapChuQinDaKaState.containsKey(
                                    list[position + 1].date
                                )
                            ) {
                                viewLeft.visibility = View.VISIBLE
                            } else {
                                viewLeft.visibility = View.GONE
                            }
                        }
                        6 -> {  // 星期六的特殊显示
                            if (KQTJMyHuiZongFragment.mapChuQinDaKaState.containsKey(list[position - 1].date)) {
                                viewRight.visibility = View.VISIBLE
                            } else {
                                viewRight.visibility = View.GONE
                            }
                        }
                        else -> { // 其他 1-5 正常显示
                            if (KQTJMyHuiZongFragment.mapChuQinDaKaState.containsKey(list[position - 1].date)) {
                                viewRight.visibility = View.VISIBLE
                            } else {
                                viewRight.visibility = View.GONE
                            }
                            if (KQTJMyHuiZongFragment.mapChuQinDaKaState.containsKey(list[position + 1].date)) {
                                viewLeft.visibility = View.VISIBLE
                            } else {
                                viewLeft.visibility = View.GONE
                            }
                        }
                    }
                }
            }

        }
        /**
         * 日历日期的点击
         */
        cvMain.setOnClickListener {
            /**
             * 入职日期为限
             */
            if (isRuZhiBefore) return@setOnClickListener
            // 判断是否为未来
            if (!data.isFuture) {
                // 判断是否在当月
                if (data.isTheSameMonth) {
                    // Days before the entry date have already returned above, so only eligible
                    // days reach the callback.
                    onCallBack?.itemOnClick(position, data)
                }
            } else {
                // Every future day shows this toast instead of calling back.
                Toast.makeText(mContext, "静心等待，创造未来", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The position passed is the cell index in list, not the day of the month.
     */
    interface OnCallBack {
        fun itemOnClick(position: Int, data: CalendarModel)
    }
}
