/*
 * Backs the work log screens. Four methods each send one apiServer request and pass the result to
 * a LogManageView callback, or the error message to showError. getCalendarByDate instead builds a
 * month grid locally. The grid is a Monday-first list of LogByCalendarModel cells: the tail of the
 * previous month, every day of the chosen month, then next-month days padding it to 35 or 42
 * cells. Building the current month's grid also stores today's index in todayPosition for callers
 * to read afterwards.
 */
package com.evdatix.qtt.mvp.presenter

import android.view.View
import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.LogByCalendarModel
import com.evdatix.qtt.mvp.model.entity.LogModel
import com.evdatix.qtt.mvp.model.entity.LogYesterDayModel
import com.evdatix.qtt.mvp.model.entity.log.LogDepartmentModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.LogManageView
import java.util.ArrayList
import java.util.Calendar

class LogManagePresenter(view:LogManageView): BasePresenter<LogManageView>(view) {
    /**
     * 当前日期在当前月的位置
     */
    var todayPosition = 0
        /**
         * Only this class writes todayPosition, and only when it builds the current month's grid;
         * building any other month leaves the previous value.
         */
        private set

    /**
     * 获取个人日志信息
     */
    fun getLogInfo(dates:String,departmentIds:String,userId: String) {
        val observable = apiServer.getLogInfo("获取日志信息", dates,departmentIds,  userId)
        addDisposable(observable, object : BaseObserver<ListModel<LogModel>>(baseView) {
            override fun onSuccess(t: ListModel<LogModel>) {
                baseView.getLogInfoSucceed(t.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 保存个人日志信息
     */
    fun saveLog(map: LinkedHashMap<String, String>, viewSubmit: View) {
        val observable = apiServer.saveLog("保存日志信息",map)
        addDisposable(observable, object : BaseObserver<BaseModel>(baseView,viewSubmit) {
            override fun onSuccess(t: BaseModel) {
                baseView.submitLogInfoSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取昨天的日志
     */
    fun getYesterdayLog(worklogTime: String) {
        val observable = apiServer.getYesterdayLog("获取昨天的日志", worklogTime)
        addDisposable(observable, object : BaseObserver<Model<LogYesterDayModel>>(baseView) {
            override fun onSuccess(t: Model<LogYesterDayModel>) {
                baseView.getYesterdayLogSucceed(t.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 获取日志部门信息
     */
    fun getLogShowDepartment() {
        val observable = apiServer.getLogShowDepartment("获取可查看的部门")
        addDisposable(observable, object : BaseObserver<ListModel<LogDepartmentModel>>(baseView) {
            override fun onSuccess(t: ListModel<LogDepartmentModel>) {
                baseView.getLogShowDepartment(t.data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * 根据年月日期获取日历数据
     */
    fun getCalendarByDate(year: Int, month: Int): List<LogByCalendarModel> {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so 1 is added to compare with the 1-based month this
        // method takes.
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        val modelList = ArrayList<LogByCalendarModel>()
        val weekFirstDay = getWeekByDate(year, month)
        val thisMonthDay = getEndDayByDate(year, month)
        /**
         * 添加上个月末尾的数据
         */
        if (1 != weekFirstDay) {
            // For January, month - 1 is 0, and getEndDayByDate then lands on December 31 of the
            // previous year through Calendar's lenient day 0.
            val lastEndDay = getEndDayByDate(year, month - 1)
            // This adds weekFirstDay - 1 cells: for May 2020, April 30 is a Thursday (5), so
            // lastTime is 3 and April 27 to 30 fill Monday to Thursday.
            val lastTime = weekFirstDay - 2
            for (i in lastEndDay - lastTime..lastEndDay) {
                modelList.add(LogByCalendarModel(i.toString(), false, formatYMD(if (month == 1) year - 1 else year, if (month == 1) 12 else month - 1, i)))
            }
        }
        /**
         * 添加当前月内容
         */
        for (i in 1..thisMonthDay) {
            // Cells differ only in the current month: today gets the extra true argument, later
            // days get canItem, and earlier days get neither.
            var model = if (year == currentYear && month == currentMonth) {
                if (i == currentDay) {
                    LogByCalendarModel(i.toString(), true, formatYMD(year, month, i), true)
                } else if (i > currentDay) {
                    //设置可点击日期，当前日期之后
                    LogByCalendarModel(i.toString(), true, formatYMD(year, month, i), canItem = true)
                } else {//当前日期之前
                    LogByCalendarModel(i.toString(), true, formatYMD(year, month, i))
                }
            } else {
                LogByCalendarModel(i.toString(), true, formatYMD(year, month, i))
            }
            modelList.add(model)
        }
        /**
         * 被选月是否是当前月
         */
        val currentDate = (year == currentYear && month == currentMonth)
        /**
         * 添加下个月内容
         */
        if (modelList.size < 35) {
            // Under 35 cells, next-month days fill out five full weeks, and these cells are
            // clickable only when the shown month is the current one. Exactly 35, as in May 2020
            // with 4 leading days plus 31, adds nothing.
            for (i in 1..35 - modelList.size) {
                modelList.add(
                    LogByCalendarModel(
                        i.toString(),
                        false,
                        formatYMD(if (month == 12) year + 1 else year, if (month == 12) 1 else month + 1, i),
                        canItem = currentDate
                    )
                )
            }
        } else if (modelList.size > 35) {
            // Over 35 cells, the grid is filled to six weeks, 42 cells.
            for (i in 1..42 - modelList.size) {
                modelList.add(
                    LogByCalendarModel(
                        i.toString(),
                        false,
                        formatYMD(if (month == 12) year + 1 else year, if (month == 12) 1 else month + 1, i),
                        canItem = currentDate
                    )
                )
            }
        }
        if (year == currentYear && month == currentMonth) {
            val todayList = modelList.filter {
                it.isToday
            }
            // The first cell flagged isToday gives the stored position.
            todayPosition = modelList.indexOf(todayList[0])
        }
        return modelList
    }

    /** 根据年月，获取上个月最后一天是星期几*/
    private fun getWeekByDate(year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        // Day 0 of the zero-based month month - 1 rolls back to the last day of the previous
        // month, so DAY_OF_WEEK gives that day's weekday.
        cal.set(year, month - 1, 0)
        return cal.get(Calendar.DAY_OF_WEEK)
    }

    /** 根据年月，获取当月多少天*/
    private fun getEndDayByDate(year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        // Used as the zero-based field, month means the next month, and day 0 rolls back to the
        // requested month's last day, e.g. 29 for year 2020, month 2.
        cal.set(year, month, 0)
        return cal.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 格式化为 yyyy-MM-dd 格式
     * 例如 2020-5-6 ====> 2020-05-06
     */
    private fun formatYMD(year: Int, month: Int, day: Int): String {
        val monthZero = month.toString()
        val dayZero = day.toString()
        // Month and day below 10 get a leading zero; the year is printed as is.
        return "$year-${if (month<10) "0$monthZero" else monthZero}-${if (day<10) "0$dayZero" else dayZero}"
    }

}
