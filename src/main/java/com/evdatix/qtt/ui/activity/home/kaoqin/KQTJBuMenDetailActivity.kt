/*
 * Lists the people in one department who match one attendance state, for either a single day or a
 * month. initData reads the state, time and department from the intent, fills the header, starts a
 * by-date or by-month request on the presenter, and attaches an adapter that shares `listData`.
 * The Succeed callbacks refill `listData` in place and notify the adapter. Tapping a row records
 * `clickPosition` and asks for that person's records. The reply is attached to that row and marked
 * expanded in the adapter's static `mapIsShowDetail`, which onDestroy clears.
 */
package com.evdatix.qtt.ui.activity.home.kaoqin

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.Department
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByMonthModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel
import com.evdatix.qtt.mvp.presenter.KQTJBuMenPresenter
import com.evdatix.qtt.mvp.view.KQTJBuMenView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.homepage.kaoqin.tongji.KQTJBuMenDetailAdapter
import com.evdatix.qtt.utils.IntentKey

class KQTJBuMenDetailActivity : BaseMVPActivity<KQTJBuMenPresenter>(), KQTJBuMenView {
    override fun createPresenter(): KQTJBuMenPresenter {
        return KQTJBuMenPresenter(this)
    }

    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    private val listData: MutableList<KQTJStatePersonModel> = mutableListOf()
    private lateinit var adapter: KQTJBuMenDetailAdapter
    var state = ""
    override fun initData() {
        setTitleName("考勤统计")
        // `!!` throws if a caller leaves out any of these string extras.
        val stateName = intent.getStringExtra(IntentKey.kqtj_StateName)!!
        state = intent.getStringExtra(IntentKey.kqtj_signState)!!
        val count = intent.getStringExtra(IntentKey.kqtj_signStateCount)!!
        val time = intent.getStringExtra(IntentKey.kqtj_time)!!
        val departId = intent.getStringExtra(IntentKey.kqtj_departmentId)!!
        val timeType = intent.getIntExtra(IntentKey.kqtj_timeType, -1)
        val isShowNote = intent.getBooleanExtra(IntentKey.kqtj_isToday, false)

        findViewById<TextView>(R.id.tvKQTJTopState).text = "$stateName $count 人"
        // States "7" and "6" (business trip and leave, judging by the fields copied below) get the
        // normal colour. Every other state gets the exception colour.
        if (state == "7" || state == "6") {
            findViewById<TextView>(R.id.tvKQTJTopState).setTextColor(resources.getColor(R.color.color_da_ka_state_normal))
        } else {
            findViewById<TextView>(R.id.tvKQTJTopState).setTextColor(resources.getColor(R.color.color_da_ka_state_exception))
        }
        // Only 0 means a single day. Any other value, including the -1 default, takes the monthly
        // path.
        if (timeType == 0) {
            findViewById<TextView>(R.id.tvKQTJTopDate).text = "日期：$time"
            presenter.getDetailByDate(departId, state, time)
        } else {
            findViewById<TextView>(R.id.tvKQTJTopDate).text = "月份：$time"
            presenter.getDetailByMonth(departId, state, time)
        }
        adapter = KQTJBuMenDetailAdapter(mContext, listData)
        adapter.isToday = isShowNote
        adapter.timeType = timeType
        findViewById<RecyclerView>(R.id.rvKqtjBuMenDetail).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvKqtjBuMenDetail).adapter = adapter
        // The position is saved before the request because getDetailByMonthPersonDetailSucceed
        // uses it to know which row the reply belongs to.
        adapter.setOnCallBack(object : KQTJBuMenDetailAdapter.OnCallBack {
            override fun onShowDetail(position: Int, data: KQTJStatePersonModel) {
                clickPosition = position
                presenter.getPersonDetail(departId, state, time, data.id)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map is static on the adapter and keyed by row position. Without clearing it, the
        // next opening of this screen would start with rows already expanded.
        KQTJBuMenDetailAdapter.mapIsShowDetail.clear()
    }

    override fun getLayoutId(): Int = R.layout.ac_kqtj_bu_men_detail

    override fun isWantTitleBar(): Boolean = true

    /**
     * For every state except "9", each person gets a one-element detailStateList holding a copy
     * with only the fields that state needs. States "2", "4" and "5" copy all sign-in and sign-out
     * times and addresses. State "6" copies the leave fields. State "7" copies the trip fields.
     * Any other state copies only the photo, name, department and num. For example, with state "6"
     * a row holds one entry carrying leaveType and totalDays.
     */
    override fun getDetailByDateSucceed(list: MutableList<KQTJStatePersonModel>) {
        listData.clear()
        for (item in list) {
            if ("9" != state) {
                val detailStateList: MutableList<KQTJStatePersonModel> = mutableListOf()
                val detailStateItem = KQTJStatePersonModel(item.userPhoto, item.name, item.deptName)
                detailStateItem.state = state
                detailStateItem.num = item.num
                when (state) {
                    "2", "4", "5" -> {
                        detailStateItem.signInDate = item.signInDate
                        detailStateItem.signInAddress = item.signInAddress
                        detailStateItem.signOutDate = item.signOutDate
                        detailStateItem.signOutAddress = item.signOutAddress
                        detailStateItem.signInAddressMorning = item.signInAddressMorning
                        detailStateItem.signInDateMorning = item.signInDateMorning
                        detailStateItem.signOutAddressMorning = item.signOutAddressMorning
                        detailStateItem.signOutDateMorning = item.signOutDateMorning
                        detailStateItem.signInAddressAfternoon = item.signInAddressAfternoon
                        detailStateItem.signInDateAfternoon = item.signInDateAfternoon
                        detailStateItem.signOutAddressAfternoon = item.signOutAddressAfternoon
                        detailStateItem.signOutDateAfternoon = item.signOutDateAfternoon
                    }
                    "6" -> {
                        detailStateItem.leaveType = item.leaveType
                        detailStateItem.totalDays = item.totalDays
                        detailStateItem.startTime = item.startTime
                        detailStateItem.endTime = item.endTime
                        detailStateItem.leaveReason = item.leaveReason
                        detailStateItem.approveStatus = item.approveStatus
                    }
                    "7" -> {
                        detailStateItem.businessType = item.businessType
                        detailStateItem.startOffTime = item.startOffTime
                        detailStateItem.startOffAddress = item.startOffAddress
                        detailStateItem.bourn = item.bourn
                        detailStateItem.businessReason = item.businessReason
                        detailStateItem.approveStatus = item.approveStatus
                    }
                }
                detailStateList.add(detailStateItem)

                item.detailStateList = detailStateList
            }
            // The state is stamped on every item, including state "9", which gets no detail list.
            item.state = state
            listData.add(item)
        }
        adapter.notifyDataSetChanged()
    }

    override fun getDetailByMonthSucceed(list: MutableList<KQTJStatePersonModel>) {
        listData.clear()
        for (item in list) {
            // Monthly rows start with empty detail lists. Details are fetched per person when a
            // row is tapped.
            item.detailStateList = mutableListOf()
            listData.add(item)
        }
        // Highest count first.
        if (listData.size > 1) listData.sortByDescending { it.count }
        adapter.notifyDataSetChanged()
    }

    /**
     * Reuses the returned items as the tapped row's detail list after tagging each with the
     * current state. It assumes `clickPosition` was set by a tap. Only that row is redrawn.
     */
    override fun getDetailByMonthPersonDetailSucceed(list: MutableList<KQTJStatePersonModel>) {
        val detailStateList: MutableList<KQTJStatePersonModel> = mutableListOf()
        for (item in list) {
            item.state = state
            detailStateList.add(item)
        }
        listData[clickPosition].detailStateList = detailStateList
        KQTJBuMenDetailAdapter.mapIsShowDetail[clickPosition] = true
        adapter.notifyItemChanged(clickPosition)
    }

    /**
     * These callbacks belong to the shared KQTJBuMenView interface and have no work to do on this
     * screen.
     */
    override fun getBuMenListSucceed(list: MutableList<Department>) {

    }

    override fun getHuiZongByDateSucceed(data: KQTJHuiZongModel) {

    }

    override fun getHuiZongByMonthSucceed(data: KQTJHuiZongByMonthModel) {

    }

    private var clickPosition = -1
}
