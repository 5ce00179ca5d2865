/*
 * Drives the team statistics tab. The user picks a department, a day or month mode and a date, and
 * each change goes through loadHuiZong to the presenter. The presenter's day or month summary
 * comes back through showStates into the sign-state list. initData first fetches the department
 * list; when it arrives the first department is selected, which starts the first summary load.
 * Tapping a state opens KQTJBuMenDetailActivity with the state, date, department and mode. The
 * personal tab hosts KQTJMyHuiZongFragment, which is created on first use.
 */
package com.evdatix.qtt.ui.fragment.homepage.kaoqin

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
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
import com.evdatix.qtt.ui.activity.home.kaoqin.KQTJBuMenDetailActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.TimeUtils
import com.evdatix.qtt.widget.dialog.SelectDepartmentDialog
import kotlinx.android.synthetic.main.fg_kqtj_main.*
import java.util.Calendar

/**
 * The attendance statistics tab: a department's head counts per sign state for a day or a month
 * (a state opens its people), and the user's own month in KQTJMyHuiZongFragment.
 */
class KQTJMainFragment : BaseMVPFragment<KaoQinTongJiPresenter>(), KaoQinTongJiView {
    override fun createPresenter() = KaoQinTongJiPresenter(this)

    override fun getLayoutId() = R.layout.fg_kqtj_main

    private val departments = mutableListOf<Department>()
    private var department: Department? = null
    private var timeType = 0 // 0 按日, 1 按月
    /**
     * Holds the selected day. In month mode only its year and month are used, and the day is kept
     * when switching back to day mode.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Backs the state adapter. It is cleared and refilled in place, so the adapter keeps working
     * on the same list.
     */
    private val states = mutableListOf<KQTJHuiZongModel.SignState>()

    override fun initData() {
        rvKqtjMainState.layoutManager = LinearLayoutManager(mContext)
        rvKqtjMainState.adapter = SignStateAdapter(mContext, states) { toDetail(it) }
        rgKqtjMainTab.setOnCheckedChangeListener { _, checkedId ->
            val isTeam = checkedId == R.id.rbKqtjMainTeam
            llKqtjMainTeam.visibility = if (isTeam) View.VISIBLE else View.GONE
            flKqtjMainMy.visibility = if (isTeam) View.GONE else View.VISIBLE
            // The personal fragment is added only once. Later switches find it in the container
            // and simply show it again instead of stacking a second copy.
            if (!isTeam && childFragmentManager.findFragmentById(R.id.flKqtjMainMy) == null) {
                childFragmentManager.beginTransaction().add(R.id.flKqtjMainMy, KQTJMyHuiZongFragment()).commit()
            }
        }
        tvKqtjMainDepartment.setOnClickListener {
            // The dialog is built with the host Activity, so mContext must be one.
            SelectDepartmentDialog(mContext as Activity).apply {
                setData(departments)
                setOnCallback(object : SelectDepartmentDialog.OnCallback() {
                    override fun onConfirm(department: Department) {
                        // The qualifier is needed because the onConfirm parameter has the same
                        // name as the property and would otherwise shadow it.
                        this@KQTJMainFragment.department = department
                        loadHuiZong()
                    }
                })
                show()
            }
        }
        tvKqtjMainTimeType.setOnClickListener {
            // Toggles between 0 and 1: 1 - 0 is 1, and 1 - 1 is 0.
            timeType = 1 - timeType
            tvKqtjMainTimeType.text = if (timeType == 0) "按日" else "按月"
            loadHuiZong()
        }
        tvKqtjMainPrev.setOnClickListener { move(-1) }
        tvKqtjMainNext.setOnClickListener { move(1) }
        showDate()
        presenter.getDepartment()
    }

    private fun move(step: Int) {
        // Calendar.add rolls into the neighbouring month or year, so stepping back one day from
        // the first of a month lands on the last day of the previous month.
        calendar.add(if (timeType == 0) Calendar.DAY_OF_MONTH else Calendar.MONTH, step)
        loadHuiZong()
    }

    /**
     * The same text is used for the label, the request and the detail bundle, so all three refer
     * to the same period.
     */
    private fun time(): String = TimeUtils.getTime(calendar.timeInMillis, if (timeType == 0) "yyyy-MM-dd" else "yyyy-MM")

    private fun showDate() {
        tvKqtjMainDate.text = time()
        tvKqtjMainDepartment.text = department?.name ?: "选择部门"
    }

    private fun loadHuiZong() {
        showDate()
        // Until a department is chosen, only the labels update and nothing is requested;
        // getDepartmentSucceed starts the first load.
        val id = department?.id ?: return
        if (timeType == 0) presenter.getTongJiHuiZong(id, time()) else presenter.getTongJiHuiZongByMonth(id, time())
    }

    /**
     * A null response shows a total of 0 and an empty list, instead of keeping the previous
     * figures.
     */
    private fun showStates(total: Int, list: List<KQTJHuiZongModel.SignState>?) {
        tvKqtjMainTotal.text = "总人数：$total"
        states.clear()
        list?.let { states.addAll(it) }
        rvKqtjMainState.adapter?.notifyDataSetChanged()
    }

    private fun toDetail(state: KQTJHuiZongModel.SignState) {
        val bundle = baseBundle
        bundle.putString(IntentKey.kqtj_StateName, state.stateName)
        bundle.putString(IntentKey.kqtj_signState, state.signState)
        bundle.putString(IntentKey.kqtj_signStateCount, state.count)
        bundle.putString(IntentKey.kqtj_time, time())
        // An empty id is sent when no department is selected.
        bundle.putString(IntentKey.kqtj_departmentId, department?.id ?: "")
        bundle.putInt(IntentKey.kqtj_timeType, timeType)
        // True only in day mode when the shown date equals the current date.
        bundle.putBoolean(IntentKey.kqtj_isToday, timeType == 0 && time() == TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd"))
        startActivityCustom(KQTJBuMenDetailActivity::class.java, bundle)
    }

    override fun getDepartmentSucceed(data: List<Department>) {
        departments.clear()
        departments.addAll(data)
        // A department chosen earlier survives a reload of the list; the first entry is picked
        // only when nothing was chosen.
        if (department == null && data.isNotEmpty()) department = data[0]
        loadHuiZong()
    }

    override fun getTongJiHuiZongSucceed(data: KQTJHuiZongModel?) {
        showStates(data?.total ?: 0, data?.list)
    }

    override fun getTongJiHuiZongByMonthSucceed(data: KQTJHuiZongByMonthModel?) {
        showStates(data?.total ?: 0, data?.list)
    }

    override fun getPersonalTongJiHuiZongByMonthSucceed(data: KQTJHuiZongByPersonalMonthModel?) {}

    override fun getChuQinListSucceed(data: List<KQTJChuQinListModel>?) {}

    override fun getStatePersonSucceed(data: List<KQTJStatePersonModel>?) {}

    override fun getKaoQinStateDaKaPersonListSucceed(data: List<SignAreaModel>?) {}

    override fun getPersonalChuQinTongJiByMonthSucceed(data: KQTJChuQinModel?) {}

    override fun getKaoQinStatePersonDetailListByMonth(data: List<KQTJStatePersonModel>?) {}

    /** Sign states with their counts; a tap hands the state on. */
    class SignStateAdapter(
        context: Context,
        list: List<KQTJHuiZongModel.SignState>,
        private val onClick: (KQTJHuiZongModel.SignState) -> Unit
    ) : BaseRVAdapter<KQTJHuiZongModel.SignState>(context, list) {
        override fun getLayoutId(viewType: Int) = R.layout.item_kqtj_sign_state

        override fun convert(vh: BaseRVVH, position: Int, data: KQTJHuiZongModel.SignState) {
            vh.getView<TextView>(R.id.tv_item_kqtj_sign_state_name).text = data.stateName
            // The count is shown as the string it arrives in.
            vh.getView<TextView>(R.id.tv_item_kqtj_sign_state_count).text = data.count
            // Set on every bind so the handler carries this row's state. KQTJMyHuiZongFragment
            // reuses this adapter for its own state list.
            vh.mConvertView.setOnClickListener { onClick(data) }
        }
    }
}
