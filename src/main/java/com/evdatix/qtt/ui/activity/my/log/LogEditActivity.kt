/*
 * Collects one day's log entry and submits it through LogManagePresenter.saveLog, and
 * submitLogInfoSucceed then closes the screen. The date comes from the caller or defaults to
 * today, and it is sent unchanged as worklogTime.
 */
package com.evdatix.qtt.ui.activity.my.log

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.LogModel
import com.evdatix.qtt.mvp.model.entity.LogYesterDayModel
import com.evdatix.qtt.mvp.model.entity.log.LogDepartmentModel
import com.evdatix.qtt.mvp.presenter.LogManagePresenter
import com.evdatix.qtt.mvp.view.LogManageView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.utils.IntentKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.ac_log_edit.*

/**
 * 写日志 for the day in extra selectedDate (yyyy-MM-dd; today without it): the day's work, the
 * next day's plan and, optionally, thoughts.
 */
class LogEditActivity : BaseMVPActivity<LogManagePresenter>(), LogManageView {

    override fun createPresenter() = LogManagePresenter(this)

    override fun getLayoutId() = R.layout.ac_log_edit

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName("写日志")
        // Without the extra, today is formatted as yyyy-MM-dd, the same pattern LogManageActivity
        // uses for the selectedDate it passes in.
        val date = intent.getStringExtra(IntentKey.selectedDate) ?: SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        tvLogEditDate.text = "日期：$date"
        btnLogEditSubmit.setOnClickListener {
            val worklog = etLogEditWorklog.text.toString().trim()
            val plan = etLogEditPlan.text.toString().trim()
            // Checks stop at the first failure, work log before plan, and each field's hint is the
            // toast text. The thoughts field may be empty and is then sent as an empty string.
            when {
                worklog.isEmpty() -> showToast(etLogEditWorklog.hint)
                plan.isEmpty() -> showToast(etLogEditPlan.hint)
                else -> presenter.saveLog(
                    linkedMapOf(
                        "worklogTime" to date, "worklog" to worklog, "tomorrowPlan" to plan,
                        "comprehend" to etLogEditGanWu.text.toString().trim()
                    ), btnLogEditSubmit
                )
            }
        }
    }

    // When opened from LogManageActivity, closing brings that screen back, and its onRestart
    // reloads the month so the new log appears.
    override fun submitLogInfoSucceed() {
        showToast("提交成功")
        finishActivityCustom()
    }

    override fun getLogInfoSucceed(list: MutableList<LogModel>) {}

    override fun getYesterdayLogSucceed(data: LogYesterDayModel) {}

    override fun getLogShowDepartment(list: MutableList<LogDepartmentModel>) {}
}
