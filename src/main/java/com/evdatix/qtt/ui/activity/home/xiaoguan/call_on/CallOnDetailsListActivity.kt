/*
 * Shows a paged, searchable list of visit details for a date range, picked as the current week,
 * the current month or a custom start and end date. Every query goes through getList, which packs
 * the shared fields pageIndex, selectDateType, startDateParam, endDateParam and searchContent into
 * mapParam and passes them to the view model. Each filter change must set those fields and reset
 * pageIndex to 1 before calling it. Results come back through the detailListData observer. It
 * fills the list the adapter shares, drives the refresh and load-more footer and the empty hint,
 * and in week mode builds the text that the title-bar button copies.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.call_on

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcCallOnDetailsListBinding
import com.evdatix.qtt.mvvm.model.call_on.CallOnDetailEntity
import com.evdatix.qtt.mvvm.model.client.ClientAllEntity
import com.evdatix.qtt.mvvm.viewmodel.CallOnViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.homepage.call_on.CallOnDetailsListAdapter
import com.evdatix.qtt.ui.fragment.homepage.ClientSearchFragment
import com.evdatix.qtt.utils.CalendarUtil
import com.evdatix.qtt.utils.TimeUtils
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.SearchClientDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import java.util.Calendar
import java.util.Date

/**
 * 拜访详情页
 */
class CallOnDetailsListActivity : BaseVMActivity<AcCallOnDetailsListBinding, CallOnViewModel>() {

    /**
     * Pickers are built on first use and then reused, so their confirm callbacks are created once,
     * while their dismiss listeners are set again on every show.
     */
    private var dayPickerViewStart: TimePickerView? = null
    private var dayPickerViewEnd: TimePickerView? = null
    /**
     * Set when a picker's confirm callback runs; a dismiss without it counts as a cancel and calls
     * resetLastSelectDate. The end picker's dismiss clears the start flag.
     */
    private var isClickStartDateConfirm: Boolean = false
    private var isClickEndDateConfirm: Boolean = false


    /**
     * Created on the first text change, sized to the width the search box has at that moment.
     */
    private var searchClientDialog: SearchClientDialog? = null

    /** 搜索组件  */
    lateinit var searchFragment: ClientSearchFragment

    /**
     * 1 周总结 2 月总结
     */
    private var selectDateType = 1
    /**
     * The adapter is given this same instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val listData: MutableList<CallOnDetailEntity> = mutableListOf()
    /**
     * Text copied by the title-bar button; it is rebuilt from nothing on each week-mode result.
     */
    private val weekResult = StringBuffer()
    private var startDateParam = ""
    private var endDateParam = ""
    private var searchContent = ""
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * Reused for every request and cleared first, so no key from an earlier query survives.
     */
    private val mapParam: LinkedHashMap<String, String> = LinkedHashMap()
    private lateinit var adapter: CallOnDetailsListAdapter

    override fun getViewBinding(inflater: LayoutInflater): AcCallOnDetailsListBinding {
        return AcCallOnDetailsListBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<CallOnViewModel> = CallOnViewModel::class.java

    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "拜访详情汇总"
        initListener()
        mVB.llTitleBar.tvTitleBarRight.text = "周总结复制"
        // Copies whatever weekResult holds at tap time; the observer hides this button when that
        // text is empty or the mode is not week.
        mVB.llTitleBar.tvTitleBarRight.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("weekResult", weekResult.toString())
            clipboard.setPrimaryClip(clip)
            showToast("复制成功")
        }
        searchFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_search) as ClientSearchFragment
        searchFragment.hint = "请输入客户名/拜访人/拜访内容"
        searchFragment.onCallBack = object : ClientSearchFragment.OnCallBack {
            override fun onSearchContent(content: String) {
                searchContent(content)
            }

            // Typing only records the text. A request is made here only when the box is cleared;
            // otherwise the text goes to the suggestion dialog, and the list waits for a submit or
            // a suggestion pick.
            override fun onSearchContentChanged(type: String, content: String) {
                searchContent = content
                if (searchClientDialog == null) {
                    searchClientDialog = SearchClientDialog(
                        mContext as Activity,
                        searchFragment.mVB.tvNameSearchBox.width
                    )
                    searchClientDialog?.onCallBack = object : SearchClientDialog.OnCallBack {
                        override fun onItemClick(data: ClientAllEntity) {
                            // A picked suggestion fills the box, puts the cursor after the name
                            // and searches by that customer name.
                            searchFragment.mVB.etContent.setText(data.customerName)
                            searchFragment.mVB.etContent.setSelection(data.customerName.length)
                            searchContent(data.customerName)
                        }
                    }
                }
                if (content.isNotEmpty()) {
                    searchClientDialog?.search(content, searchFragment.mVB.tvNameSearchBox)
                } else {
                    // Clearing the box reloads the list with no search filter.
                    searchContent("")
                }
            }
        }
        // The first range is the week dates CalendarUtil gives for positions 1 and 7, matching the
        // week button selected below.
        startDateParam = CalendarUtil.getWeekDate(1, "yyyy-MM-dd")
        endDateParam = CalendarUtil.getWeekDate(7, "yyyy-MM-dd")
        // 默认显示周总结
        mVB.tvDateWeek.isSelected = true
        adapter = CallOnDetailsListAdapter(mContext, listData)
        mVB.refreshListMain.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mVB.refreshListMain.recyclerView.adapter = adapter
        mVB.refreshListMain.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        mVB.refreshListMain.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        mVB.refreshListMain.refreshLayout.run {
            // Pull gestures pass false so the view model shows no loading indicator, since the
            // refresh header set above shows progress.
            setOnRefreshListener {
                pageIndex = 1
                getList(false)
            }
            setOnLoadMoreListener {
                pageIndex++
                getList(false)
            }
        }
        getList(true)
        mVM.detailListData.observe(this, {
            // No rows: empty the list if needed, show the hint, end the refresh, and mark
            // load-more done with no more data (delay 0, success, noMoreData true).
            if (it.data.count == 0) {
                if (listData.isNotEmpty()) {
                    listData.clear()
                    adapter.notifyDataSetChanged()
                }
                mVB.refreshListMain.tvEmptyHint.visibility = View.VISIBLE
                mVB.refreshListMain.refreshLayout.finishRefresh()
                mVB.refreshListMain.refreshLayout.finishLoadMore(0, true, true)
            } else {
                // 刷新列表
                if (1 == pageIndex) {
                    // Page 1 replaces the list instead of adding to it, and ends a running
                    // pull-to-refresh.
                    listData.clear()
                    mVB.refreshListMain.refreshLayout.finishRefresh()
                }
                // More pages remain while the rows asked for so far are fewer than the total. With
                // pageSize 20 and count 45, page 2 gives 40 < 45, so load-more stays open; page 3
                // gives 60 and marks no more data.
                if (pageIndex * pageSize < it.data.count) {
                    mVB.refreshListMain.refreshLayout.finishLoadMore()
                } else {
                    mVB.refreshListMain.refreshLayout.finishLoadMore(0, true, true)
                }
                listData.addAll(it.data.list)
                adapter.notifyDataSetChanged()
                mVB.refreshListMain.tvEmptyHint.visibility = View.GONE
            }
            // Week mode overrides the paged handling: the list is replaced by this response's rows
            // alone and load-more is closed, in line with the page size of -1 that getList sends.
            if (1 == selectDateType) {
                listData.clear()
                listData.addAll(it.data.list)
                if (listData.isNotEmpty()) {
                    adapter.notifyDataSetChanged()
                    mVB.refreshListMain.tvEmptyHint.visibility = View.GONE
                    weekResult.setLength(0)
                    listData.forEach {
                        // Only entries with status "2" whose user name equals the logged-in user's
                        // name are added. Each adds its situation content and feedback opinion,
                        // each on its own line, then a blank line.
                        if ("2" == it.status && it.user?.name == UserShared.getUserName()) {
                            weekResult.append(it.visitSituactionContent).append("\n")
                                .append(it.feedbackOpinion).append("\n").append("\n")
                        }
                        // Visibility is set again after every entry, so the final state shows
                        // whether any entry matched.
                        if (weekResult.isEmpty()) {
                            mVB.llTitleBar.tvTitleBarRight.gone()
                        } else {
                            mVB.llTitleBar.tvTitleBarRight.visible()
                        }
                    }
                } else {
                    mVB.llTitleBar.tvTitleBarRight.gone()
                    mVB.refreshListMain.tvEmptyHint.visibility = View.VISIBLE
                }
                mVB.refreshListMain.refreshLayout.finishRefresh()
                mVB.refreshListMain.refreshLayout.finishLoadMore(0, true, true)
            } else {
                // Month results never show the copy button.
                mVB.llTitleBar.tvTitleBarRight.gone()
            }
        })
    }

    private fun initListener() {
        // Preset buttons set the range, reset paging and reload with the loading indicator.
        mVB.tvDateWeek.setOnClickListener {
            setDateByWeek()
            pageIndex = 1
            getList(true)
        }
        mVB.tvDateMonth.setOnClickListener {
            setDateByMonth()
            pageIndex = 1
            getList(true)
        }
        // Custom-date taps only highlight the custom controls and open a picker; the dates change
        // only when a picker is confirmed.
        mVB.tvCustomDateTextHint.setOnClickListener {
            customDateSelectState()
            showDayPickerStart()
        }
        mVB.tvCustomDateStart.setOnClickListener {
            customDateSelectState()
            showDayPickerStart()
        }
        mVB.tvCustomDateEnd.setOnClickListener {
            customDateSelectState()
            showDayPickerEnd()
        }
    }

    /** 点击周按钮选中状态 */
    private fun setDateByWeek() {
        // selectDateType also decides the page size sent by getList and whether the observer
        // builds the week summary.
        selectDateType = 1
        mVB.tvDateWeek.isSelected = true
        mVB.tvDateMonth.isSelected = false
        mVB.tvCustomDateBg.isSelected = false
        mVB.tvCustomDateTextHint.isSelected = false
        mVB.tvCustomDateStart.isSelected = false
        mVB.tvCustomDateZhi.isSelected = false
        mVB.tvCustomDateEnd.isSelected = false
        startDateParam = CalendarUtil.getWeekDate(1, "yyyy-MM-dd")
        endDateParam = CalendarUtil.getWeekDate(7, "yyyy-MM-dd")
    }

    /** 点击月按钮选中状态 */
    private fun setDateByMonth() {
        selectDateType = 2
        mVB.tvDateWeek.isSelected = false
        mVB.tvDateMonth.isSelected = true
        mVB.tvCustomDateBg.isSelected = false
        mVB.tvCustomDateTextHint.isSelected = false
        mVB.tvCustomDateStart.isSelected = false
        mVB.tvCustomDateZhi.isSelected = false
        mVB.tvCustomDateEnd.isSelected = false
        startDateParam = getMonthFirstDay()
        endDateParam = getMonthLastDay()
    }

    /**
     * Leaves selectDateType as it is, so a custom range keeps the paging and copy-button behaviour
     * of the last chosen preset, and resetLastSelectDate can restore that preset.
     */
    private fun customDateSelectState() {
        mVB.tvDateWeek.isSelected = false
        mVB.tvDateMonth.isSelected = false
        mVB.tvCustomDateBg.isSelected = true
        mVB.tvCustomDateTextHint.isSelected = true
        mVB.tvCustomDateStart.isSelected = true
        mVB.tvCustomDateZhi.isSelected = true
        mVB.tvCustomDateEnd.isSelected = true
    }


    /** 显示开始日期选择器 */
    private fun showDayPickerStart() {
        if (dayPickerViewStart == null) {
            val rangDate_minDate = Calendar.getInstance()
            // Calendar months are zero-based, so the earliest day that can be picked is 1 February
            // 2010; the latest is today, which is also the first date shown.
            rangDate_minDate[2010, 1] = 1
            val rangDate_maxDate = Calendar.getInstance()
            dayPickerViewStart = TimePickerBuilder(
                mContext
            ) { date: Date, v: View? ->
                mVB.tvCustomDateTextHint.gone()
                mVB.llCustomDate.visible()
                isClickStartDateConfirm = true
                startDateParam = TimeUtils.getTime(date.time, "yyyy-MM-dd")
                mVB.tvCustomDateStart.text = startDateParam
                // With no end date yet, the end picker opens next; otherwise the shown end date is
                // reused and the list reloads at once.
                if (mVB.tvCustomDateEnd.text.toString().isEmpty()) {
                    showDayPickerEnd()
                } else {
                    endDateParam = mVB.tvCustomDateEnd.text.toString()
                    pageIndex = 1
                    getList(true)
                }
            }
                .setTitleText("请选择开始日期")
                .setSubmitColor(Color.parseColor("#6058fd"))
                .setCancelColor(Color.parseColor("#858585"))
                .setTitleBgColor(Color.WHITE)
                .setDate(rangDate_maxDate)
                .setRangDate(rangDate_minDate, rangDate_maxDate)
                .build()
        }
        // Set again on each show. A dismiss after a confirm keeps the chosen date; any other
        // dismiss restores the last state.
        dayPickerViewStart?.setOnDismissListener {
            if (!isClickStartDateConfirm) {
                resetLastSelectDate()
            }
        }
        dayPickerViewStart?.show()
    }

    /** 显示结束日期选择器 */
    private fun showDayPickerEnd() {
        if (dayPickerViewEnd == null) {
            val rangDate_minDate = Calendar.getInstance()
            rangDate_minDate[2010, 1] = 1
            val rangDate_maxDate = Calendar.getInstance()
            dayPickerViewEnd = TimePickerBuilder(
                mContext
            ) { date: Date, v: View? ->
                isClickEndDateConfirm = true
                endDateParam = TimeUtils.getTime(date.time, "yyyy-MM-dd")
                mVB.tvCustomDateEnd.text = endDateParam
                // The start date is read back from its text view, so the request pairs the new end
                // with whatever start is shown.
                startDateParam = mVB.tvCustomDateStart.text.toString()
                pageIndex = 1
                getList(true)
            }
                .setTitleText("请选择结束日期")
                .setSubmitColor(Color.parseColor("#6058fd"))
                .setCancelColor(Color.parseColor("#858585"))
                .setTitleBgColor(Color.WHITE)
                .setDate(rangDate_maxDate)
                .setRangDate(rangDate_minDate, rangDate_maxDate)
                .build()
        }
        dayPickerViewEnd?.setOnDismissListener {
            // Clearing the start flag here means the next cancel of the start picker is judged
            // afresh.
            isClickStartDateConfirm = false
            if (!isClickEndDateConfirm) {
                resetLastSelectDate()
            }
        }
        dayPickerViewEnd?.show()
    }

    /** 重置上一次选中的时间 */
    private fun resetLastSelectDate() {
        val start = mVB.tvCustomDateStart.text.toString()
        val end = mVB.tvCustomDateEnd.text.toString()
        // An incomplete custom range is dropped: the hint comes back and the last preset's
        // highlight and dates are restored, without reloading the list. With both dates shown, the
        // custom row simply stays visible.
        if (0 == start.length || 0 == end.length) {
            mVB.llCustomDate.gone()
            mVB.tvCustomDateTextHint.visible()
            if (1 == selectDateType) {
                setDateByWeek()
            } else if (2 == selectDateType) {
                setDateByMonth()
            }
        } else {
            mVB.llCustomDate.visible()
            mVB.tvCustomDateTextHint.gone()
        }
    }

    /** 搜索功能 */
    fun searchContent(content: String) {
        // A submit closes the suggestion dialog and hides the search box before reloading from
        // page 1.
        searchClientDialog?.dismiss()
        searchFragment.mVB.tvNameSearchBox.gone()
        searchContent = content
        pageIndex = 1
        getList(true)
    }

    /** 获取列表 */
    private fun getList(isShowLoading: Boolean) {
        mapParam.clear()
        mapParam["pageNo"] = pageIndex.toString() + ""
        // Week mode sends "-1" as the page size; other modes send pageSize, 20 unless changed.
        mapParam["pageSize"] = if (selectDateType == 1) "-1" else "" + pageSize
        mapParam["startDate"] = startDateParam
        mapParam["endDate"] = endDateParam
        mapParam["searchContent"] = searchContent
        mVM.getDetailsList(mapParam, isShowLoading)
    }


    /** 得到本月第一天  */
    private fun getMonthFirstDay(): String {
        val c = Calendar.getInstance()
        // Today's date moved to day 1 of the same month.
        c[Calendar.DAY_OF_MONTH] = 1
        return TimeUtils.getTime(c.timeInMillis, "yyyy-MM-dd")
    }

    /** 得到本月最后一天  */
    private fun getMonthLastDay(): String {
        val c = Calendar.getInstance()
        // Calendar is lenient here: moving to next month and then setting day 0 rolls back one
        // day, to the last day of the current month. In June this gives 30 June; in a leap-year
        // February, 29 February.
        c[Calendar.MONTH] = c[Calendar.MONTH] + 1
        c[Calendar.DAY_OF_MONTH] = 0 //设置为0号,即下个月的前一天
        return TimeUtils.getTime(c.timeInMillis, "yyyy-MM-dd")
    }
}
