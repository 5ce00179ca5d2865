/*
 * Shows a filtered list of per-user records and lets each row expand with its details. On start it
 * fills both date fields with defaults and asks one presenter for the type list and another for
 * dictionary entries of type 7. The first type that arrives is selected and triggers the list
 * load; picking another type or either date reloads it with the current filters. Clicking a row
 * requests that user's details for the same date range, and the reply is written into the clicked
 * row and marked as expanded. Reloading the list resets both the clicked index and the adapter's
 * shared expanded-row map.
 */
package com.evdatix.qtt.ui.activity.home

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.DictModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenDetailsModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenListModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenTypeModel
import com.evdatix.qtt.mvp.presenter.DictPresenter
import com.evdatix.qtt.mvp.presenter.JiLiFenPresenter
import com.evdatix.qtt.mvp.view.DictView
import com.evdatix.qtt.mvp.view.JiLiFenView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.homepage.JiLiFenAdapter
import com.evdatix.qtt.utils.CalendarUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.TimeUtils
import com.evdatix.qtt.widget.dialog.SelectSearchTypeDialog
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import kotlinx.android.synthetic.main.ac_ji_li_fen.*
import java.text.SimpleDateFormat

/**
 * 激励分
 */
class JiLiFenActivity : BaseMVPActivity<JiLiFenPresenter>(), JiLiFenView, DictView {

    private lateinit var adapterJiLiFen: JiLiFenAdapter
    var selectSearchTypeDialog: SelectSearchTypeDialog? = null

    private lateinit var presenterDict: DictPresenter

    override fun getLayoutId(): Int {
        return R.layout.ac_ji_li_fen
    }

    override fun isWantTitleBar(): Boolean {
        return true
    }

    override fun createPresenter(): JiLiFenPresenter {
        // The dictionary presenter is built here alongside the main one, with this activity as the
        // view for both.
        presenterDict = DictPresenter(this)
        return JiLiFenPresenter(this)
    }

    private val listTab = mutableListOf<JiLiFenTypeModel>()
    private val listJiLiFen = mutableListOf<JiLiFenListModel>()
    /**
     * Stays -1 until a row is clicked, and goes back to -1 when the list reloads. The details
     * response writes into the row at this index.
     */
    private var clickPosition = -1
    private var timeType = 1 // 开始时间为1，结束时间为2
    /**
     * Used only to compare a picked date with the text already in the other date field.
     */
    private val ymdFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun initData() {
        intent.getStringExtra(IntentKey.titleName)?.let { setTitleName(it) }

        refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        refreshLayout.setOnRefreshListener { getList() }
        adapterJiLiFen = JiLiFenAdapter(mContext, listJiLiFen)
        rvJiLiFen.layoutManager = LinearLayoutManager(mContext)
        rvJiLiFen.adapter = adapterJiLiFen
        adapterJiLiFen.onItemClickListener = object : JiLiFenAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: JiLiFenListModel) {
                // Rows without a user id ignore clicks, so no details request is sent and
                // clickPosition keeps its old value.
                if (data.user_id.isNullOrEmpty()) {
                    return
                }
                clickPosition = position

                var params = mutableMapOf<String, String>()
                params.put("user.id", data.user_id!!)
                // Details use the date fields' current text, which can be empty if the picker
                // cleared one of them.
                params.put("beginDate", tvJiLiFenStartTime.text.toString())
                params.put("endDate", tvJiLiFenEndTime.text.toString())
                presenter.getJiLiFenDetails(params)
            }
        }

        tvJiLiFenStartTime.text = CalendarUtil.getXMonthDateFormat("yyyy-MM-dd")
        tvJiLiFenEndTime.text = CalendarUtil.getXMonthDateFormat("yyyy-MM-dd", 1)

        presenter.getJiLiFenType()
        presenterDict.getDictInfo(7)
    }

    private fun showDialog() {
        // The dialog is created once and reused; its data and callback are set again on each show.
        if (null == selectSearchTypeDialog) {
            selectSearchTypeDialog = SelectSearchTypeDialog(mContext as Activity)
        }
        if (null == selectSearchTypeDialog) {
            return
        }
        // Labels are added in listTab order, so the position returned by the dialog indexes
        // listTab directly.
        var listTemp = mutableListOf<String>()
        listTab.forEach {
            listTemp.add(it.postType)
        }
        selectSearchTypeDialog!!.setData(listTemp)
        selectSearchTypeDialog!!.onCallback = object :
            SelectSearchTypeDialog.OnCallback {
            override fun onFinish(position: Int, content: String) {
                typeId = listTab.get(position).id
                tvJiLiFenType.text = content
                getList()
            }
        }
        selectSearchTypeDialog!!.show(tvJiLiFenType)
    }

    /**
     * Stays empty until types arrive and is sent as positionType on each list request.
     */
    var typeId = ""
    override fun initListener() {
        super.initListener()
        llJiLiFenType.setOnClickListener {
            showDialog()
        }

        tvJiLiFenStartTime.setOnClickListener {
            timeType = 1
            timePicker()
        }
        tvJiLiFenEndTime.setOnClickListener {
            timeType = 2
            timePicker()
        }
    }

    private var dayPickerView: TimePickerView? = null
    private fun timePicker() {
        // One picker serves both fields: the callback reads timeType when a date is chosen, not
        // when the picker is built.
        if (null == dayPickerView) {
            dayPickerView = TimePickerBuilder(
                mContext
            ) { date, v ->// 选中事件回调
                var time2 = TimeUtils.getTime(date.time, "yyyy-MM-dd")
                if (1 == timeType) {
                    // If the existing end date is earlier than the newly chosen start, the end
                    // field is cleared and the start is still set, so the next query runs with an
                    // empty end date.
                    if (!TextUtils.isEmpty(tvJiLiFenEndTime.text.toString()) && ymdFormat.parse(
                            tvJiLiFenEndTime.text.toString()
                        ).time < ymdFormat.parse(time2).time
                    ) {
                        ToastUtil.toastShortMessage("结束日期不能早于开始日期")
                        tvJiLiFenEndTime.text = ""
                    }
                    tvJiLiFenStartTime.text = time2
                } else {
                    // The same check in reverse: a chosen end earlier than the current start
                    // clears the start field.
                    if (!TextUtils.isEmpty(tvJiLiFenStartTime.text.toString()) && ymdFormat.parse(
                            tvJiLiFenStartTime.text.toString()
                        ).time > ymdFormat.parse(time2).time
                    ) {
                        ToastUtil.toastShortMessage("开始日期不能晚于结束日期")
                        tvJiLiFenStartTime.text = ""
                    }

                    tvJiLiFenEndTime.text = time2
                }
                // Every confirmed pick reloads the list, even when one of the fields was just
                // cleared.
                getList()
            }
                .setSubmitColor(Color.parseColor("#6058fd"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#858585"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .build()
        }
        if (dayPickerView != null) {
            dayPickerView!!.show()
        }
    }

    private fun getList() {
        // Resetting here makes a details reply that arrives after the reload fail the index check
        // in getJiLiFenDetailsSucceed and get dropped.
        clickPosition = -1
        var params = mutableMapOf<String, String>()
        params.put("tabType", "1")
        params.put("positionType", typeId)
        params.put("firstDate", tvJiLiFenStartTime.text.toString())
        params.put("lastDate", tvJiLiFenEndTime.text.toString())
        presenter.getJiLiFenList(params)
    }

    override fun getJiLiFenTypeSucceed(list: MutableList<JiLiFenTypeModel>) {
        listTab.clear()
        listTab.addAll(list)
        // With an empty type list, typeId stays as it was and no list is requested.
        if (listTab.isNotEmpty()) {
            tvJiLiFenType.text = list[0].postType
            typeId = list[0].id
            getList()
        }
    }

    override fun getJiLiFenListSucceed(list: MutableList<JiLiFenListModel>) {
        // The expanded state is kept by row position in a map on the adapter's companion, so it is
        // cleared before new rows replace the old ones.
        JiLiFenAdapter.mapIsShowDetail.clear()
        listJiLiFen.clear()
        listJiLiFen.addAll(list)
        adapterJiLiFen.notifyDataSetChanged()
        // Stops the pull-to-refresh header; also runs after loads that came from type or date
        // changes.
        refreshLayout.finishRefresh()
    }

    override fun getJiLiFenDetailsSucceed(list: MutableList<JiLiFenDetailsModel>) {
        // Skips replies when no row is clicked (index -1) or the list has shrunk since the click.
        if (clickPosition !in listJiLiFen.indices) {
            return
        }
        listJiLiFen[clickPosition].detailsList = list
        // Marks the row expanded by its position, which is what the adapter's shared map is keyed
        // on.
        JiLiFenAdapter.mapIsShowDetail.put(clickPosition, true)
        adapterJiLiFen.notifyItemChanged(clickPosition)
    }

    companion object {
        /**
         * Shared by every instance of this activity and never cleared; each dictionary reply adds
         * or overwrites entries, keyed by value with the label as the entry.
         */
        val mapDengJi = mutableMapOf<String, String>()
    }

    override fun getDictInfoSucceed(list: MutableList<DictModel>, type: Int) {
        list.forEach {
            mapDengJi.put(it.value, it.label)
        }
    }
}
