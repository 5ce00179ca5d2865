/*
 * Collects a maintenance record for the one project passed in the intent, checks the form and
 * hands it to ProjectPresenter for saving. Startup reads the project, starts a one-shot Baidu
 * location request and asks DictPresenter for a dictionary whose entries fill a two-column check
 * list, whose selection is kept in checkTypes. Three time fields share one picker, and timeType
 * decides which field receives the picked date. Location callbacks fill latitude, longitude and
 * the address text. submit sends nothing while any field, the check selection or the address is
 * empty, and a successful save closes the screen.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.project

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.DictModel
import com.evdatix.qtt.mvp.model.entity.KeyValueModel
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoData
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoListModel
import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel
import com.evdatix.qtt.mvp.presenter.DictPresenter
import com.evdatix.qtt.mvp.presenter.ProjectPresenter
import com.evdatix.qtt.mvp.view.DictView
import com.evdatix.qtt.mvp.view.ProjectView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.homepage.project.ProjectCheckAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.TimeUtils
import kotlinx.android.synthetic.main.ac_project_record_entry.*
import java.util.Calendar
import java.util.Date

/**
 * 项目记录录入
 */
class ProjectRecordEntryActivity : BaseMVPActivity<ProjectPresenter>(), ProjectView, DictView {

    /**
     * Also builds the dictionary presenter here, because presenterDict is lateinit and initData
     * calls getDictInfo on it.
     */
    override fun createPresenter(): ProjectPresenter {
        this.presenterDict = DictPresenter(this)
        return ProjectPresenter(this)
    }

    //项目
    private var projectInfoData: ProjectInfoData? = null

    //常规维护检查
    private val listCheck = mutableListOf<KeyValueModel>()
    private lateinit var adapterProjectCheck: ProjectCheckAdapter

    //检查字典
    private lateinit var presenterDict: DictPresenter

    override fun initData() {
        setTitleName("项目记录录入")
        projectInfoData = intent.getParcelableExtra(IntentKey.dataModel)
        // Without a project the screen closes before the location client, adapter or dictionary
        // request are set up, which is why onDestroy checks whether locationClient was
        // initialized.
        if (projectInfoData == null) {
            showToast("数据为空")
            finishActivityCustom()
            return
        }


        tvProjectRecordClientName.text = projectInfoData?.customer?.customerName

        //定位
        initLocationOption()

        //列表
        adapterProjectCheck = ProjectCheckAdapter(mContext, listCheck)
        rvProjectRecordCheckType.layoutManager = GridLayoutManager(mContext, 2)
        rvProjectRecordCheckType.adapter = adapterProjectCheck
        adapterProjectCheck.checkedType = 2
        adapterProjectCheck.onCallBack = object : ProjectCheckAdapter.OnCallBack {
            // A null id string becomes empty, which submit treats as nothing selected.
            override fun onSelectChange(type: Int, ids: String?) {
                checkTypes = ids ?: ""
            }
        }

        // The reply arrives in getDictInfoSucceed, which fills listCheck and reveals the main
        // layout.
        presenterDict.getDictInfo(5)
    }

    override fun initListener() {
        tvProjectRecordFinishTime.setOnClickListener {
            // The picker is built only once, so its listener reads timeType when a date is chosen
            // to know which of the three fields to fill.
            timeType = 1
            showDayPicker()
        }
        tvProjectRecordLeaveTime.setOnClickListener {
            timeType = 2
            showDayPicker()
        }
        tvProjectRecordComeBackTime.setOnClickListener {
            timeType = 3
            showDayPicker()
        }

        etProjectRecordContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 500, e.g. 12 typed characters show "12/500";
                // nothing here stops input past 500.
                tvProjectRecordContentNumber.text = "${s.toString().length}/500"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Re-locates on demand: the address is cleared first so submit stays blocked until a fresh
        // result arrives. The restart waits 500 ms and is skipped if the activity was destroyed
        // meanwhile.
        llProjectRecordGetLocation.setOnClickListener {
            locationClient.stop()
            tvProjectRecordGetLocation.text = ""
            window.decorView.postDelayed(object : Runnable {
                override fun run() {
                    if (!isDestroyed) locationClient.start()
                }
            }, 500)
        }

        btnRecordEntrySubmit.setOnClickListener {
            submit()
        }
    }


    /**
     * 类型
     */
    private var timeType: Int = 1

    /**
     * 日时间选择器
     */
    private var dayPickerView: TimePickerView? = null

    private fun showDayPicker() {
        // Built lazily on first use, so the lower bound is the moment of that first open. Later
        // opens keep that bound. Month index 0 is January, so the range runs up to 1 January 2100.
        if (dayPickerView == null) {
            val pvStartTime = Calendar.getInstance()
            val pvEndTime = Calendar.getInstance()
            pvEndTime.set(2100, 0, 1)
            dayPickerView = TimePickerBuilder(mContext, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    // With all six setType flags true the picker offers year through second,
                    // matching this format.
                    val dateStr = TimeUtils.getTime(date.time, "yyyy-MM-dd HH:mm:ss")
                    when (timeType) {
                        1 -> {
                            tvProjectRecordFinishTime.text = dateStr
                        }
                        2 -> {
                            tvProjectRecordLeaveTime.text = dateStr
                        }
                        3 -> {
                            tvProjectRecordComeBackTime.text = dateStr
                        }
                    }

                }
            })
                .setSubmitColor(Color.parseColor("#6058fd"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#858585"))
                .setTitleBgColor(Color.WHITE)
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .setDate(pvStartTime)
                .setRangDate(pvStartTime, pvEndTime)
                .build()

        }
        dayPickerView?.show()
    }

    /**
     * Id string reported by the check adapter; empty means no check type is selected.
     */
    private var checkTypes = ""

    private fun submit() {
        val defendOverTime = tvProjectRecordFinishTime.text.toString().trim()
        val leaveTime = tvProjectRecordLeaveTime.text.toString().trim()
        val comeBackTime = tvProjectRecordComeBackTime.text.toString().trim()
        val nextDefend = etProjectRecordContent.text.toString().trim()
        val location = tvProjectRecordGetLocation.text.toString().trim()

        // Checks run in form order and stop at the first empty value, showing that field's hint as
        // the message.
        if (defendOverTime.isEmpty()) {
            showToast(tvProjectRecordFinishTime.hint)
            return
        }

        if (leaveTime.isEmpty()) {
            showToast(tvProjectRecordLeaveTime.hint)
            return
        }

        if (comeBackTime.isEmpty()) {
            showToast(tvProjectRecordComeBackTime.hint)
            return
        }

        if (checkTypes.isEmpty()) {
            showToast("请选择常规维护检查")
            return
        }

        if (nextDefend.isEmpty()) {
            showToast(etProjectRecordContent.hint)
            return
        }

        if (location.isEmpty()) {
            showToast("请获取定位地址")
            return
        }

        // A linked map keeps the keys in insertion order. projectInfoData is non-null here because
        // initData closes the screen otherwise.
        val map = linkedMapOf<String, String>()
        map["id"] = "${projectInfoData?.id}"
        map["defendOverTime"] = defendOverTime
        map["leaveTime"] = leaveTime
        map["backTime"] = comeBackTime
        map["rutCheckType"] = checkTypes
        map["nextDefend"] = nextDefend
        map["actionAddr"] = location
        // These only hold a real fix once the listener has run, which the non-empty address check
        // above implies, since the address is written after the coordinates.
        map["latitude"] = "$latitude"
        map["longitude"] = "$longitude"
        map["status"] = "2"
        presenter.saveProjectInfo(map)
    }

    override fun isWantTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_project_record_entry
    }

    /**
     * Last received coordinates in the bd09ll system; both stay 0.0 until the first location
     * callback.
     */
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()

    /**
     * 百度定位客户端
     */
    private lateinit var locationClient: LocationClient

    /**
     * Kept as one instance so onDestroy unregisters the same object that initLocationOption
     * registered.
     */
    private val locationListener = MyLocationListener()

    override fun onDestroy() {
        // The client exists only if initData got past the empty-project check.
        if (::locationClient.isInitialized) {
            locationClient.stop()
            locationClient.unRegisterLocationListener(locationListener)
        }
        super.onDestroy()
    }

    /**
     * 初始化定位
     */
    private fun initLocationOption() {
        locationClient = LocationClient(mContext)
        val locationOption = LocationClientOption()
        locationClient.registerLocationListener(locationListener)
        locationOption.locationMode = LocationClientOption.LocationMode.Hight_Accuracy //设置定位模式
        locationOption.setCoorType("bd09ll") //返回的定位结果是百度经纬度
        // A span of 0 asks for a single fix; the listener also stops the client on each result.
        locationOption.setScanSpan(0) //间隔为0，只定位一次
        locationOption.setIsNeedAddress(true) //设置是否需要地址信息
        locationOption.setIsNeedLocationDescribe(true) //设置是否需要地址描述
        locationClient.setLocOption(locationOption)
        locationClient.start()
    }

    /**
     * 实现定位回调
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            // Stopping here makes every start, including the manual retry, yield one result.
            locationClient.stop()
            longitude = location.longitude //经度
            latitude = location.latitude //纬度
            // Coordinates are stored even without an address, but then the label stays empty and
            // submit keeps asking for a location.
            val addr = location.address?.address ?: return //地址
            // Every occurrence of the country name is removed, not just a leading one.
            tvProjectRecordGetLocation.text = addr.replace("中国", "")
        }
    }


    /**
     * A saved record ends the screen; the other ProjectView callbacks are not used by this screen.
     */
    override fun saveProjectInfoSucceed() {
        finishActivityCustom()
    }

    override fun getProjectInfoSucceed(data: Model<ProjectInfoListModel>) {

    }

    override fun getClientProjectSucceed(list: MutableList<ClientProjectModel>) {

    }

    override fun getProjectDetailsSucceed(data: ProjectInfoData) {

    }

    override fun getWeiHuRenSucceed(list: MutableList<UserInfoModel>) {

    }

    override fun getDictInfoSucceed(list: MutableList<DictModel>, type: Int) {
        // An empty dictionary hides the check section, but the list is still cleared and the main
        // layout still shown.
        if (list.isEmpty()) {
            llProjectRecordCheckType.visibility = View.GONE
        }
        listCheck.clear()
        list.forEach {
            // Each dictionary entry becomes a label/value pair for the adapter.
            listCheck.add(KeyValueModel(it.label, it.value))
        }
        adapterProjectCheck.notifyDataSetChanged()
        // The main layout is revealed only after the dictionary reply arrives.
        llProjectRecordMain.visibility = View.VISIBLE
    }
}
