/*
 * Draws the day cells of the log calendar and tracks which day is selected. Each cell gets its day
 * number, a "today" marker and a text colour that depends on selection and month. When filterState
 * is 0 or 1 and the day is not in the future, the cell shows log backgrounds. These come from
 * looking up the date, and its neighbours in the same row of seven, in the shared
 * LogManageActivity.mapLogExist, which must be filled before binding. Tapping a past or current
 * day moves the selection, rebinds the old and new cells and reports the day to onCallBack.
 * Tapping a future day only shows a toast.
 */
package com.evdatix.qtt.ui.adapter.my

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.LogByCalendarModel
import com.evdatix.qtt.ui.activity.my.log.LogManageActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH

/**
 * @Description : 日志管理 -> 日历
 */
class LogByCalendarAdapter(mContext: Context, list: MutableList<LogByCalendarModel>) :
    BaseRVAdapter<LogByCalendarModel>(mContext, list) {
    var onCallBack: OnCallBack? = null
    /**
     * Holds the previous selection only long enough to rebind that cell after the selection moves.
     */
    private var lastSelectPosition = -2
    /**
     * -1 matches no adapter position, so no cell starts selected.
     */
    var selectPosition = -1
    /**
     * Log backgrounds are drawn only when this is 0 or 1; any other value leaves every background
     * hidden.
     */
    var filterState = 0

    override fun getLayoutId(viewType: Int): Int = R.layout.item_log_by_calendar


    override fun convert(vh: BaseRVVH, position: Int, data: LogByCalendarModel) {
        val leftBG = vh.getView<View>(R.id.view_item_log_by_calendar_left_bg)
        val centerBG = vh.getView<View>(R.id.view_item_log_by_calendar_center_bg)
        val rightBG = vh.getView<View>(R.id.view_item_log_by_calendar_right_bg)
        val main = vh.getView(R.id.cv_item_log_by_calendar_main) as ConstraintLayout
        val content = vh.getView(R.id.tv_item_log_by_calendar_content) as TextView// 具体日期
        val logPoint = vh.getView<View>(R.id.tv_item_log_by_calendar_state_bottom_point)
        val today = vh.getView(R.id.tv_item_log_by_calendar_today) as TextView// 日历具体日期下方的 今天
        content.text = data.dayNumText

        // The selected state lets the cell's and the marker's state-dependent drawables show the
        // highlighted look.
        main.isSelected = selectPosition == position // 日记日历中的item
        today.visibility = if (data.isToday) View.VISIBLE else View.GONE
        today.isSelected = selectPosition == position // 日记日历中的 “今天”
        // Selection is checked first, so a selected day from a neighbouring month is still white
        // rather than gray.
        when {
            selectPosition == position -> // 选中状态下，文字白色
                content.setTextColor(Color.WHITE)
            data.isTheSameMonth -> // 当前跟据年月算好的日期
                content.setTextColor(mContext.resources.getColor(R.color.color_theme_text_black))
            else -> // 上个月跟下个月的日期
                content.setTextColor(mContext.resources.getColor(R.color.color_theme_text_hint_gray))
        }

        // Recycled holders keep the visibility from an earlier bind, so every indicator is hidden
        // before being re-decided.
        logPoint.visibility = View.GONE
        leftBG.visibility = View.GONE
        rightBG.visibility = View.GONE
        centerBG.visibility = View.GONE
        when {
            filterState == 1 || filterState == 0 -> {
                if(!data.isFuture){ // 未来日期不显示日志背景
                    when {    // 不是未来日期  且有 日志
                        LogManageActivity.mapLogExist.containsKey(data.date) -> {
                            centerBG.visibility = View.VISIBLE
                            when {// 每行第一个：下一个有日志则显示 leftBG
                                // The first column has no left neighbour, so only the next cell is
                                // checked. For example, position 7 starts row two and consults
                                // list[8]. The index stays in range only when the list holds whole
                                // rows of seven.
                                position % 7 == 0 -> {
                                    if (LogManageActivity.mapLogExist.containsKey(list[position + 1].date)) {
                                        leftBG.visibility = View.VISIBLE
                                    } else {
                                        leftBG.visibility = View.GONE
                                    }
                                }
                                // The last column has no right neighbour. Position 13 consults
                                // only list[12].
                                position % 7 == 6 -> { // 每行最后一个：上一个有日志则显示 rightBG
                                    if (LogManageActivity.mapLogExist.containsKey(list[position - 1].date)) {
                                        rightBG.visibility = View.VISIBLE
                                    } else {
                                        rightBG.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    // Middle columns check both neighbours. Position 10 reads
                                    // list[9] for rightBG and list[11] for leftBG, so runs of log
                                    // days join across the row.
                                    if (LogManageActivity.mapLogExist.containsKey(list[position - 1].date)) {
                                        rightBG.visibility = View.VISIBLE
                                    } else {
                                        rightBG.visibility = View.GONE
                                    }

                                    if (LogManageActivity.mapLogExist.containsKey(list[position + 1].date)) {
                                        leftBG.visibility = View.VISIBLE
                                    } else {
                                        leftBG.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }


        //日历日志
        main.setOnClickListener {
            // The listener captures the position and data of this bind, so it acts on the item as
            // it was when bound.
            if(!data.isFuture) {
                // Returning early avoids a needless rebind and a duplicate callback for the day
                // already selected.
                if (selectPosition == position) { // 已经选中
                    return@setOnClickListener
                }
                /** 刷新两次：选中当前项，同时取消上次的选中 */
                lastSelectPosition = selectPosition
                selectPosition = position
                notifyItemChanged(selectPosition)
                notifyItemChanged(lastSelectPosition)
                // The callback runs after both rebinds have been requested, so the listener sees
                // the new selectPosition.
                onCallBack?.itemOnClick(position,data)
            }else{
                Toast.makeText(mContext ,"静心等待，创造未来" ,Toast.LENGTH_SHORT).show()
            }

        }
    }


    interface OnCallBack {
        fun itemOnClick(position: Int, data: LogByCalendarModel?)
    }


}
