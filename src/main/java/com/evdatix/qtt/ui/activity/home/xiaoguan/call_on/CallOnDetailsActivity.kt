/*
 * Shows the details of one visit, loaded by the id passed in the intent, and lets the user read
 * and post comments on it. initData wires three RecyclerViews to lists owned by the activity.
 * onResume asks CallOnPresenter for the details again each time the screen comes back.
 * getCallOnDetailsSucceed fills the base rows and, unless status is "1", also fills the
 * supplementary rows and asks EvaluatePresenter for comments. Each callback edits its shared list
 * in place and then calls notifyDataSetChanged, so an adapter never gets a new list object.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.call_on

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.EvaluateModel
import com.evdatix.qtt.mvp.model.entity.KeyValueModel
import com.evdatix.qtt.mvp.model.entity.callon.CallOnInfoData
import com.evdatix.qtt.mvp.model.entity.callon.CallOnInfoListModel
import com.evdatix.qtt.mvp.presenter.CallOnPresenter
import com.evdatix.qtt.mvp.presenter.EvaluatePresenter
import com.evdatix.qtt.mvp.view.CallOnView
import com.evdatix.qtt.mvp.view.EvaluateView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity
import com.evdatix.qtt.ui.adapter.homepage.call_on.CallOnDetailsAdapter
import com.evdatix.qtt.ui.adapter.homepage.call_on.CallOnDetailsEvaluateAdapter
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.CallOnListFragment
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.Tools
import kotlinx.android.synthetic.main.ac_call_on_details.*

/**
 * 拜访管理 - 详情界面
 */
class CallOnDetailsActivity : BaseMVPActivity<CallOnPresenter>(), CallOnView, EvaluateView {

    // Read once from the intent in initData; every presenter call below uses it as the visit id.
    private var id: String? = null

    // Set only in getCallOnDetailsSucceed. The record-entry button passes it on as a Parcelable.
    private lateinit var callOnInfoData: CallOnInfoData

    // The same list object is given to adapterDetailsBase, so clearing and refilling it here
    // changes what that adapter shows.
    private val listDetailsBase = mutableListOf<KeyValueModel>()
    lateinit var adapterDetailsBase: CallOnDetailsAdapter
    private val listDetailsBuLu = mutableListOf<KeyValueModel>()
    lateinit var adapterDetailsBuLu: CallOnDetailsAdapter
    // These stay 0.0 unless the loaded data has actionAddr and the matching coordinate. The click
    // handler treats 0.0 as "no location".
    private var locationLatitude = 0.0
    private var locationLongitude = 0.0
    private var locationName = ""

    private val listEvaluate = mutableListOf<EvaluateModel>()
    lateinit var adapterEvaluate: CallOnDetailsEvaluateAdapter
    lateinit var presenterEvaluate: EvaluatePresenter

    override fun getLayoutId(): Int = R.layout.ac_call_on_details

    override fun isWantTitleBar(): Boolean = true

    override fun createPresenter(): CallOnPresenter {
        // The evaluate presenter is built here next to the main one, so both exist once
        // createPresenter has run.
        presenterEvaluate = EvaluatePresenter(this)
        return CallOnPresenter(this)
    }

    override fun initData() {
        setTitleName("拜访详情")

        // If the id is missing, initData returns before the adapters are set up. onResume skips
        // loading in that same case.
        id = intent.getStringExtra(IntentKey.dataId)
        if (id.isNullOrEmpty()) {
            showToast("id为空")
            return
        }

        adapterDetailsBase = CallOnDetailsAdapter(mContext, listDetailsBase)
        rvCallOnDetailsBase.layoutManager = LinearLayoutManager(mContext)
        rvCallOnDetailsBase.adapter = adapterDetailsBase

        adapterDetailsBuLu = CallOnDetailsAdapter(mContext, listDetailsBuLu)
        rvCallOnDetailsBuLu.layoutManager = LinearLayoutManager(mContext)
        rvCallOnDetailsBuLu.adapter = adapterDetailsBuLu
        // Only the "拜访地址" row reacts to clicks, and only when both coordinates are non-zero. It
        // opens SelectLocationActivity with the name prefixed by "[位置]" and a newline.
        adapterDetailsBuLu.onItemClickListener = object : CallOnDetailsAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, data: KeyValueModel) {
                Log.i("ldd", "==========onItemClick========${data.key}")
                Log.i("ldd", "==========onItemClick=======locationLatitude=${locationLatitude}")
                Log.i("ldd", "==========onItemClick=======locationLongitude=${locationLongitude}")
                if ("拜访地址" == data.key && 0.0 != locationLatitude && 0.0 != locationLongitude) {
                    val bundle = baseBundle
                    bundle.putDouble(IntentKey.locationLatitude, locationLatitude)
                    bundle.putDouble(IntentKey.locationLongitude, locationLongitude)
                    bundle.putString(IntentKey.locationName, "[位置]\n$locationName")
                    startActivityCustom(SelectLocationActivity::class.java, bundle)
                }
            }
        }

        adapterEvaluate = CallOnDetailsEvaluateAdapter(mContext, listEvaluate)
        rvCallOnDetailsEvaluate.layoutManager = LinearLayoutManager(mContext)
        rvCallOnDetailsEvaluate.adapter = adapterEvaluate
    }

    override fun onResume() {
        super.onResume()
        // initData already reported a missing id
        if (id.isNullOrEmpty()) return
        // Runs on every resume, so the details reload after returning from
        // CallOnRecordEntryActivity.
        presenter.getCallOnDetails(id!!)
    }

    override fun initListener() {
        super.initListener()

        btnCallOnRecordEntry.setOnClickListener{
            val bun = Bundle()
            bun.putParcelable(IntentKey.dataModel, callOnInfoData)
            startActivityCustom(CallOnRecordEntryActivity::class.java, bun)
        }

        btnCallOnDetailsEvaluateSubmit.setOnClickListener {
            val comment = etCallOnDetailsEvaluate.text.toString()
            // isBlank also rejects input made only of whitespace.
            if (comment.isBlank()) {
                showToast("请输入评论内容")
                return@setOnClickListener
            }
            // The result comes back in saveEvaluateSucceed.
            presenterEvaluate.saveEvaluate(id!!, comment)
        }
    }

    override fun getCallOnDetailsSucceed(data: CallOnInfoData) {
        // Both lists are cleared before refilling, so a reload on resume does not duplicate rows.
        listDetailsBase.clear()
        listDetailsBuLu.clear()
        callOnInfoData = data

        // 基本信息
        data.customer.customerName?.let {
            listDetailsBase.add(KeyValueModel("客户名称", it))
        }
        data.contact?.customerContactName?.let {
            listDetailsBase.add(KeyValueModel("联系人", it))
        }
        data.project?.projectName?.let {
            listDetailsBase.add(KeyValueModel("关联项目", it))
        }
        // If visitType has no entry in mapCallOnType, the row is left out.
        CallOnListFragment.mapCallOnType[data.visitType]?.let {
            listDetailsBase.add(KeyValueModel("拜访类型", it))
        }
        // Start time, end time and content are added even when the other optional fields are
        // absent.
        listDetailsBase.add(KeyValueModel("开始时间", data.startTime))
        listDetailsBase.add(KeyValueModel("结束时间", data.endTime))
        listDetailsBase.add(KeyValueModel("拜访内容", data.visitSituactionContent))
        // The unit is chosen by size, using integer division. For example, 45 gives "45分钟前", 90
        // gives 90/60 = "1小时前", and 2880 gives 2880/60/24 = "2天前".
        if (data.remindTime != null && Tools.isDigit(data.remindTime)) {
            val minute = data.remindTime.toInt()
            if (minute < 60) listDetailsBase.add(KeyValueModel("提醒时间", "${minute}分钟前"))
            else if (minute < 1440) listDetailsBase.add(KeyValueModel("提醒时间", "${minute / 60}小时前"))
            else listDetailsBase.add(KeyValueModel("提醒时间", "${minute / 60 / 24}天前"))
        }
        adapterDetailsBase.notifyDataSetChanged()
        llCallOnDetailsBase.visibility = View.VISIBLE

        // When status is "1", the supplementary and comment sections are hidden. The record-entry
        // button appears only if the caller passed isEdit = true; the default is false.
        if ("1" == data.status) {
            llCallOnDetailsBuLu.visibility = View.GONE
            llCallOnDetailsEvaluateList.visibility = View.GONE
            llCallOnDetailsEvaluateEdit.visibility = View.GONE

            val isEdit = intent.getBooleanExtra(IntentKey.isEdit, false)
            btnCallOnRecordEntry.visibility = if (isEdit) View.VISIBLE else View.GONE
        } else {
            // The comment list section is not shown here. getEvaluateSucceed makes it visible once
            // comments arrive.
            llCallOnDetailsBuLu.visibility = View.VISIBLE
            llCallOnDetailsEvaluateEdit.visibility = View.VISIBLE
            btnCallOnRecordEntry.visibility = View.GONE

            // 补录信息
            data.writeTime?.let {
                listDetailsBuLu.add(KeyValueModel("补录时间", it))
            }
            data.feedbackOpinion?.let {
                listDetailsBuLu.add(KeyValueModel("反馈内容", it))
            }
            data.nextPlan?.let {
                listDetailsBuLu.add(KeyValueModel("下步计划", it))
            }
            data.actionAddr?.let {
                listDetailsBuLu.add(KeyValueModel("拜访地址", it))
                data.latitude?.let { latitude -> locationLatitude = latitude.toDouble() }
                data.longitude?.let { longitude -> locationLongitude = longitude.toDouble() }
                locationName = it
            }
            adapterDetailsBuLu.notifyDataSetChanged()

            // Comments are fetched only for records outside status "1".
            presenterEvaluate.getEvaluate(id!!)
        }
    }

    override fun saveCallOnInfoSucceed() {
    }

    // Hides the keyboard, clears the input and refetches the comments, so the new comment appears
    // through getEvaluateSucceed.
    override fun saveEvaluateSucceed() {
        Tools.hideSoftInput(mContext as Activity)
        etCallOnDetailsEvaluate.setText("")
        presenterEvaluate.getEvaluate(id!!)
    }

    /**
     * 获取评论
     */
    override fun getEvaluateSucceed(list: MutableList<EvaluateModel>) {
        // When the list is empty, only the hint text changes. listEvaluate and the section's
        // visibility are left as they were.
        if (list.isEmpty()) {
            tvCallOnDetailsEvaluateHint.text = "暂无评论"
            return
        }
        // The count is the number of returned entries, shown as the number of people who
        // commented.
        tvCallOnDetailsEvaluateHint.text = "共 ${list.size} 人评论"

        // The contents are replaced in place because adapterEvaluate holds this same list.
        listEvaluate.clear()
        listEvaluate.addAll(list)
        adapterEvaluate.notifyDataSetChanged()

        llCallOnDetailsEvaluateList.visibility = View.VISIBLE
    }

    // This is a CallOnView callback, and nothing in this activity acts on it.
    override fun getCallOnListSucceed(data: Model<CallOnInfoListModel>) {
    }

    override fun getClientProjectSucceed(list: MutableList<ClientProjectModel>) {
    }
}
