/*
 * Shows the signed-in user's attendance for one month. load resets the labels and the day maps,
 * rebuilds the calendar grid, and asks the presenter for the day totals, the per-day states and
 * the per-state counts. Each answer fills its own view through the matching callback. The two day
 * maps live in the companion, so every instance shares them and they can be reached by class name.
 * A tap on a calendar day reads mapChuQinDaKaState to show that day's state, and a tap on a state
 * opens KQTJMyDetailActivity for that state and month.
 */
package com.evdatix.qtt.ui.fragment.homepage.kaoqin

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.CalendarModel
import com.evdatix.qtt.mvp.model.entity.SignAreaModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.Department
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinListModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByMonthModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByPersonalMonthModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel
import com.evdatix.qtt.mvp.presenter.KaoQinTongJiPresenter
import com.evdatix.qtt.mvp.view.KaoQinTongJiView
import com.evdatix.qtt.ui._base.BaseMVPFragment
import com.evdatix.qtt.ui.activity.home.kaoqin.KQTJMyDetailActivity
import com.evdatix.qtt.ui.adapter.my.KQTJMyCalendarAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.TimeUtils
import kotlinx.android.synthetic.main.fg_kqtj_my_hui_zong.*
import java.util.Calendar

/**
 * The user's own month: days to work and worked, a calendar marking days with punches and days
 * with an exception, and the count per sign state (a state opens its records).
 */
class KQTJMyHuiZongFragment : BaseMVPFragment<KaoQinTongJiPresenter>(), KaoQinTongJiView {

    companion object {
        /** Days (yyyy-MM-dd) with punch records, to their sign state. */
        val mapChuQinDaKaState = mutableMapOf<String, String>()

        /** Days (yyyy-MM-dd) whose state is an exception, to that state. */
        val mapChuQinErrorState = mutableMapOf<String, String>()
    }

    override fun createPresenter() = KaoQinTongJiPresenter(this)

    override fun getLayoutId() = R.layout.fg_kqtj_my_hui_zong

    /**
     * Only its year and month matter; prev and next step it by one month and reload.
     */
    private val month: Calendar = Calendar.getInstance()
    private val days = mutableListOf<CalendarModel>()
    private val states = mutableListOf<KQTJHuiZongModel.SignState>()
    private lateinit var calendarAdapter: KQTJMyCalendarAdapter

    override fun initData() {
        calendarAdapter = KQTJMyCalendarAdapter(mContext, days)
        calendarAdapter.onCallBack = object : KQTJMyCalendarAdapter.OnCallBack {
            override fun itemOnClick(position: Int, data: CalendarModel) {
                val state = mapChuQinDaKaState[data.date]
                // The state code is turned into a name from the current state list. An unknown
                // code is shown raw, and a day with no entry shows the no-record text.
                val name = states.firstOrNull { it.signState == state }?.stateName ?: state
                tvKqtjMyDayState.text = "${data.date}  ${name ?: "无考勤记录"}"
            }
        }
        // Seven columns, so each grid row is one week, matching what buildDays produces.
        rvKqtjMyCalendar.layoutManager = GridLayoutManager(mContext, 7)
        rvKqtjMyCalendar.adapter = calendarAdapter
        rvKqtjMyState.layoutManager = LinearLayoutManager(mContext)
        rvKqtjMyState.adapter = KQTJMainFragment.SignStateAdapter(mContext, states) {
            val bundle = baseBundle
            bundle.putString(IntentKey.kqtj_StateName, it.stateName)
            bundle.putString(IntentKey.kqtj_signState, it.signState)
            bundle.putString(IntentKey.kqtj_signStateCount, it.count)
            // The detail screen receives the month in yyyy-MM form.
            bundle.putString(IntentKey.kqtj_time, monthText())
            startActivityCustom(KQTJMyDetailActivity::class.java, bundle)
        }
        tvKqtjMyPrev.setOnClickListener { month.add(Calendar.MONTH, -1); load() }
        tvKqtjMyNext.setOnClickListener { month.add(Calendar.MONTH, 1); load() }
        load()
    }

    private fun monthText() = TimeUtils.getTime(month.timeInMillis, "yyyy-MM")

    private fun load() {
        tvKqtjMyMonth.text = monthText()
        tvKqtjMyDayState.text = ""
        // Cleared before the new requests so that marks from the previous month are not shown for
        // this one.
        mapChuQinDaKaState.clear()
        mapChuQinErrorState.clear()
        buildDays()
        presenter.getPersonalChuQinTongJiByMonth("", monthText())
        presenter.getChuQinDetailsByMonth(monthText())
        presenter.getPersonalTongJiHuiZongByMonth("", monthText())
    }

    /** Whole weeks, Sunday first, covering the month; days of other months are hidden. */
    private fun buildDays() {
        days.clear()
        val today = TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd")
        // Works on a copy, so moving back to the grid's first Sunday leaves the selected month
        // untouched.
        val c = month.clone() as Calendar
        c.set(Calendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this steps back to the Sunday
        // on or before the first. A month starting on a Wednesday (4) steps back 3 days.
        c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK))
        do {
            val date = TimeUtils.getTime(c.timeInMillis, "yyyy-MM-dd")
            // Each cell holds the day number, whether it belongs to this month, its date, and
            // today and future flags. The future test compares yyyy-MM-dd strings, whose zero
            // padding makes text order match date order.
            days.add(CalendarModel(c.get(Calendar.DAY_OF_MONTH).toString(), c.get(Calendar.MONTH) == month.get(Calendar.MONTH),
                date, date == today, date > today))
            c.add(Calendar.DAY_OF_MONTH, 1)
        } while (days.size % 7 != 0 || c.get(Calendar.MONTH) == month.get(Calendar.MONTH))
        calendarAdapter.notifyDataSetChanged()
    }

    override fun getPersonalChuQinTongJiByMonthSucceed(data: KQTJChuQinModel?) {
        // Missing figures show as 0.
        tvKqtjMyChuQin.text = "应出勤 ${data?.shouldDays ?: 0} 天    实际出勤 ${data?.actualDays ?: 0} 天"
    }

    /** "1" is a normal day, "6" leave and "7" a business trip; any other state is an exception. */
    override fun getChuQinListSucceed(data: List<KQTJChuQinListModel>?) {
        data?.forEach {
            // Entries with no state are skipped and leave their day unmarked.
            val state = it.signState ?: return@forEach
            mapChuQinDaKaState[it.date] = state
            // A day with any other code, such as 2, goes into both maps; days with 1, 6 or 7 go
            // only into the punch map.
            if (state !in listOf("1", "6", "7")) mapChuQinErrorState[it.date] = state
        }
        calendarAdapter.notifyDataSetChanged()
    }

    override fun getPersonalTongJiHuiZongByMonthSucceed(data: KQTJHuiZongByPersonalMonthModel?) {
        // Refilled in place so the state adapter, which holds this list, sees the new counts.
        states.clear()
        data?.list?.let { states.addAll(it) }
        rvKqtjMyState.adapter?.notifyDataSetChanged()
    }

    override fun getTongJiHuiZongSucceed(data: KQTJHuiZongModel?) {}

    override fun getTongJiHuiZongByMonthSucceed(data: KQTJHuiZongByMonthModel?) {}

    override fun getStatePersonSucceed(data: List<KQTJStatePersonModel>?) {}

    override fun getDepartmentSucceed(data: List<Department>?) {}

    override fun getKaoQinStateDaKaPersonListSucceed(data: List<SignAreaModel>?) {}

    override fun getKaoQinStatePersonDetailListByMonth(data: List<KQTJStatePersonModel>?) {}
}
