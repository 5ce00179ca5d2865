/*
 * Lists the current user's own records for one attendance state in one month. initData reads the
 * state, count and month from the intent, fills the header, attaches a KQTJStateListAdapter over
 * `listData` in monthly mode, and then asks the presenter for the records. getHuiZongDetail tags
 * each returned record with the state, replaces the list contents and redraws.
 */
package com.evdatix.qtt.ui.activity.home.kaoqin

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinListModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByPersonalMonthModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel
import com.evdatix.qtt.mvp.presenter.KQTJMyPresenter
import com.evdatix.qtt.mvp.view.KQTJMyView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.homepage.kaoqin.tongji.KQTJStateListAdapter
import com.evdatix.qtt.utils.IntentKey

class KQTJMyDetailActivity : BaseMVPActivity<KQTJMyPresenter>(), KQTJMyView {
    override fun createPresenter(): KQTJMyPresenter = KQTJMyPresenter(this)

    private lateinit var adapter: KQTJStateListAdapter
    var state = ""
    override fun initData() {
        setTitleName("考勤统计")
        val stateName = intent.getStringExtra(IntentKey.kqtj_StateName)!!
        state = intent.getStringExtra(IntentKey.kqtj_signState)!!
        val count = intent.getStringExtra(IntentKey.kqtj_signStateCount)!!
        val time = intent.getStringExtra(IntentKey.kqtj_time)!!

        // The count here is a number of times, not of people as on the department screen.
        findViewById<TextView>(R.id.tvKQTJTopState).text = "$stateName $count 次"
        if (state == "7" || state == "6") {
            findViewById<TextView>(R.id.tvKQTJTopState).setTextColor(resources.getColor(R.color.color_da_ka_state_normal))
        } else {
            findViewById<TextView>(R.id.tvKQTJTopState).setTextColor(resources.getColor(R.color.color_da_ka_state_exception))
        }
        findViewById<TextView>(R.id.tvKQTJTopDate).text = "月份：$time"
        adapter = KQTJStateListAdapter(mContext, listData)
        // 1 selects the monthly layout. This screen is always monthly.
        adapter.timeType = 1
        findViewById<RecyclerView>(R.id.rvKqtjMyDetail).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvKqtjMyDetail).adapter = adapter
        // The request is sent only after the adapter is attached, so the reply can update it.
        presenter.getHuiZongDetail(state, time)
    }

    override fun getLayoutId(): Int = R.layout.ac_kqtj_my_detail

    override fun isWantTitleBar(): Boolean = true

    /**
     * The property is initialised when the object is constructed, before initData runs, so the
     * adapter gets a live instance.
     */
    private val listData: ArrayList<KQTJStatePersonModel> = arrayListOf()

    /**
     * These KQTJMyView callbacks are not used on this screen.
     */
    override fun getChuQinInfoSucceed(data: KQTJChuQinModel) {

    }

    override fun getChuQinListSucceed(list: MutableList<KQTJChuQinListModel>) {

    }

    /**
     * The items are tagged with the screen's state because the adapter reads it per item. The
     * contents are then replaced in place because the adapter keeps this list instance.
     */
    override fun getHuiZongDetail(list: MutableList<KQTJStatePersonModel>) {
        val detailStateList: MutableList<KQTJStatePersonModel> = mutableListOf()
        for (item in list) {
            item.state = state
            detailStateList.add(item)
        }
        listData.clear()
        listData.addAll(detailStateList)
        adapter.notifyDataSetChanged()
    }

    override fun getHuiZongByMonthSucceed(data: KQTJHuiZongByPersonalMonthModel) {

    }
}
