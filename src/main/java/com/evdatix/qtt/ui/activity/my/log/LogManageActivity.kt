/*
 * Drives a month calendar and one day's log list from one log request per month. loadMonth gets
 * the month's grid cells from the presenter and requests logs for all their dates.
 * getLogInfoSucceed groups the result by day into mapLogExist, refreshes the calendar and fills
 * the day list through showDayLogs. year, month, selectedDate, filterState and departmentIds are
 * the state each reload reads; the month arrows, day taps, filter labels and department dialog
 * change them. Returning to the screen reloads the month.
 */
package com.evdatix.qtt.ui.activity.my.log

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.LogByCalendarModel
import com.evdatix.qtt.mvp.model.entity.LogModel
import com.evdatix.qtt.mvp.model.entity.LogYesterDayModel
import com.evdatix.qtt.mvp.model.entity.log.LogDepartmentModel
import com.evdatix.qtt.mvp.presenter.LogManagePresenter
import com.evdatix.qtt.mvp.view.LogManageView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.my.LogByCalendarAdapter
import com.evdatix.qtt.ui.adapter.my.LogInfoAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.SelectListDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.ac_log_manage.*

/**
 * 工作日志: a month calendar marking the days with logs and, under it, the logs of the chosen
 * day; either the user's own logs or those of a department picked from the ones they may read.
 * The title bar's add button writes a log for the chosen day.
 */
class LogManageActivity : BaseMVPActivity<LogManagePresenter>(), LogManageView {
    // One map shared by every instance of this activity; each log result clears it and refills it.
    companion object {
        /** The shown month's logs by day (yyyy-MM-dd); the calendar marks the days it holds. */
        val mapLogExist = HashMap<String, MutableList<LogModel>>()
    }

    private val listCalendar = mutableListOf<LogByCalendarModel>()
    private val listLog = mutableListOf<LogModel>()
    private lateinit var adapterCalendar: LogByCalendarAdapter
    private lateinit var adapterLog: LogInfoAdapter
    // month is 1-based (January is 1), unlike Calendar.MONTH, hence the +1 below.
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    private var month = Calendar.getInstance().get(Calendar.MONTH) + 1
    // Starts as today, in the same yyyy-MM-dd form as the keys of mapLogExist and the dates
    // compared against calendar cells.
    private var selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    /** 0: the user's own logs, 1: those of departmentIds. */
    private var filterState = 0
    private var departmentIds = ""
    // Built on the first non-empty department result and reused after that; until then, a tap on
    // the department label fetches departments.
    private var departmentDialog: SelectListDialog? = null

    override fun createPresenter() = LogManagePresenter(this)

    override fun getLayoutId() = R.layout.ac_log_manage

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName(intent.getStringExtra(IntentKey.titleName) ?: "工作日志")
        findViewById<ImageView>(R.id.ivTitleBarRight).apply {
            setImageResource(R.drawable.ic_log_manage_add)
            visibility = View.VISIBLE
            setOnClickListener {
                // The new log is written for the currently chosen day, which need not be today.
                startActivityCustom(LogEditActivity::class.java, baseBundle.apply { putString(IntentKey.selectedDate, selectedDate) })
            }
        }
        adapterCalendar = LogByCalendarAdapter(mContext, listCalendar)
        adapterCalendar.onCallBack = object : LogByCalendarAdapter.OnCallBack {
            override fun itemOnClick(position: Int, data: LogByCalendarModel?) {
                // A null cell, or one with a null date, is ignored and selectedDate keeps its
                // value.
                selectedDate = data?.date ?: return
                showDayLogs()
            }
        }
        // Seven columns, so each grid row is one week.
        rvLogManageCalendar.layoutManager = GridLayoutManager(mContext, 7)
        rvLogManageCalendar.adapter = adapterCalendar
        adapterLog = LogInfoAdapter(mContext, listLog)
        rvLogManageInfo.layoutManager = LinearLayoutManager(mContext)
        rvLogManageInfo.adapter = adapterLog
        tvLogManagePrev.setOnClickListener { moveMonth(-1) }
        tvLogManageNext.setOnClickListener { moveMonth(1) }
        // departmentIds is kept; only filterState decides whether it is sent.
        tvLogManageMine.setOnClickListener { filterState = 0; loadMonth() }
        tvLogManageDepartment.setOnClickListener {
            // show() returns Unit, so the fetch runs only when no dialog exists yet;
            // getLogShowDepartment then builds it.
            departmentDialog?.show() ?: presenter.getLogShowDepartment()
        }
        // The first load uses the current year and month and today as the chosen day.
        loadMonth()
    }

    // Runs when the user comes back, for example from LogEditActivity, so a just-saved log is
    // fetched.
    override fun onRestart() {
        super.onRestart()
        loadMonth()
    }

    // Moves one month with year rollover: month 1 with step -1 becomes month 12 of the previous
    // year, and month 12 with step 1 becomes month 1 of the next year.
    private fun moveMonth(step: Int) {
        month += step
        if (month < 1) { month = 12; year-- }
        if (month > 12) { month = 1; year++ }
        loadMonth()
    }

    // Shared by month moves, filter switches and returning to the screen. It recolors the filter
    // labels, rebuilds the grid and requests logs, but the day list is refilled only when the
    // result arrives.
    private fun loadMonth() {
        val on = ContextCompat.getColor(mContext, R.color.color_theme_blue_purple)
        val off = ContextCompat.getColor(mContext, R.color.color_theme_text_black)
        tvLogManageMine.setTextColor(if (filterState == 0) on else off)
        tvLogManageDepartment.setTextColor(if (filterState == 1) on else off)
        tvLogManageMonth.text = "${year}年${month}月"
        listCalendar.clear()
        listCalendar.addAll(presenter.getCalendarByDate(year, month))
        // The value is -1 when selectedDate is not in this month's grid, for example after moving
        // to another month.
        adapterCalendar.selectPosition = listCalendar.indexOfFirst { it.date == selectedDate }
        adapterCalendar.filterState = filterState
        adapterLog.filterState = filterState
        // One request covers every date in the grid, joined by commas. filterState 1 sends
        // departmentIds and an empty user id; 0 sends the user's id and empty departments.
        presenter.getLogInfo(
            listCalendar.joinToString(",") { it.date },
            if (filterState == 1) departmentIds else "",
            if (filterState == 0) UserShared.getUserId() else ""
        )
    }

    // Fills the day list from mapLogExist only, so it shows whatever the latest result held for
    // selectedDate.
    private fun showDayLogs() {
        listLog.clear()
        // A day without logs leaves the list empty.
        mapLogExist[selectedDate]?.let { listLog.addAll(it) }
        adapterLog.notifyDataSetChanged()
    }

    override fun getLogInfoSucceed(list: MutableList<LogModel>) {
        mapLogExist.clear()
        // The key is the first 10 characters of createDate, which is its yyyy-MM-dd part when it
        // starts with one; a null createDate falls under the empty key.
        list.groupByTo(mapLogExist) { it.createDate.orEmpty().take(10) }
        adapterCalendar.notifyDataSetChanged()
        showDayLogs()
    }

    override fun getLogShowDepartment(list: MutableList<LogDepartmentModel>) {
        // With no departments to read, no dialog is built, so the next tap fetches again.
        if (list.isEmpty()) return showToast("没有可查看的部门")
        // The presenter's view context is cast to Activity, which the dialog's constructor takes.
        departmentDialog = SelectListDialog(mContext as Activity).apply {
            tvTitle.text = "请选择部门"
            setData(list.map { SelectListDialog.ListDataModel(it.id, it.name) }.toMutableList())
            onCallBack = object : SelectListDialog.OnCallBack {
                override fun onItemClick(position: Int, data: SelectListDialog.ListDataModel) {
                    // Picking a department stores its single id and switches to the department
                    // filter before reloading.
                    departmentIds = data.id
                    filterState = 1
                    dismiss()
                    loadMonth()
                }
            }
            show()
        }
    }

    // Unused here.
    override fun getYesterdayLogSucceed(data: LogYesterDayModel) {}

    // Unused here; logs are submitted from LogEditActivity.
    override fun submitLogInfoSucceed() {}
}
