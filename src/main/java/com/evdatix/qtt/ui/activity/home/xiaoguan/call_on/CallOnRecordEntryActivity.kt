/*
 * Completes one planned visit. It reads CallOnInfoData from the intent, shows the customer name
 * and asks Baidu location for a single fix to fill the address. Submitting checks feedback, plan
 * and address, writes them onto the same object with status "2" and coordinates, then passes it to
 * the presenter. A successful save finishes the screen. Location runs in three steps:
 * initLocationOption starts the client, the listener stops it after the first result, and the
 * refresh button restarts it.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.call_on

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.callon.CallOnInfoData
import com.evdatix.qtt.mvp.model.entity.callon.CallOnInfoListModel
import com.evdatix.qtt.mvp.presenter.CallOnPresenter
import com.evdatix.qtt.mvp.view.CallOnView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.utils.IntentKey

/**
 * 拜访记录录入
 */
class CallOnRecordEntryActivity : BaseMVPActivity<CallOnPresenter>(), CallOnView {

    private var callOnInfoData: CallOnInfoData? = null

    /**
     * --------------------------------baidu---------------------------------
     */
    var latitude = 0.0
    var longitude = 0.0
    private lateinit var locationClient: LocationClient
    private var locationListener: MyLocationListener? = null

    override fun isWantTitleBar(): Boolean = true

    override fun getLayoutId(): Int = R.layout.ac_call_on_record_entry

    override fun createPresenter(): CallOnPresenter = CallOnPresenter(this)

    override fun initData() {
        setTitleName("拜访记录录入")

        // If the extra is missing, the activity finishes and returns before initLocationOption, so
        // locationClient is never initialized.
        callOnInfoData = intent.getParcelableExtra(IntentKey.dataModel)
        if (callOnInfoData == null) {
            showToast("数据为空")
            finishActivityCustom()
            return
        }

        findViewById<TextView>(R.id.tvRecordEntryClientName).text = callOnInfoData?.customer?.customerName

        //--------------------------------baidu---------------------------------
        initLocationOption()
    }

    override fun initListener() {
        findViewById<EditText>(R.id.etRecordEntryFeedback).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 500 as a counter. For example, 37 characters shows
                // "37/500".
                findViewById<TextView>(R.id.tvRecordEntryFeedbackNumber).text = s.toString().length.toString() + "/500"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<EditText>(R.id.etRecordEntryPlan).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tvRecordEntryPlanNumber).text = s.toString().length.toString() + "/500"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        //刷新地址
        findViewById<LinearLayout>(R.id.llRecordEntryGetLocation).setOnClickListener {
            // Stopping first makes the next start a fresh single request. Clearing the address
            // blocks submit until the new fix arrives.
            locationClient.stop()
            findViewById<TextView>(R.id.tvRecordEntryGetLocation).text = ""
            window.decorView.postDelayed({
                // The 500 ms delay separates stop from start. The isFinishing check skips the
                // restart if the screen is closing.
                if (!isFinishing) locationClient.start()
            }, 500)
        }

        //提交
        findViewById<Button>(R.id.btnRecordEntrySubmit).setOnClickListener { submit() }
    }

    /**
     * 提交
     */
    private fun submit() {
        val feedback = findViewById<EditText>(R.id.etRecordEntryFeedback).text.toString().trim()
        val plan = findViewById<EditText>(R.id.etRecordEntryPlan).text.toString().trim()
        // In this code, only the location listener writes this TextView, so an empty value means
        // no address has been received yet.
        val address = findViewById<TextView>(R.id.tvRecordEntryGetLocation).text.toString().trim()

        if (feedback.isEmpty()) {
            // The field's hint text is used as the error message.
            showToast(findViewById<EditText>(R.id.etRecordEntryFeedback).hint)
            return
        }
        if (plan.isEmpty()) {
            showToast(findViewById<EditText>(R.id.etRecordEntryPlan).hint)
            return
        }
        if (address.isEmpty()) {
            showToast("请刷新地址")
            return
        }

        //写入拜访记录
        callOnInfoData!!.status = "2"
        callOnInfoData!!.feedbackOpinion = feedback
        callOnInfoData!!.nextPlan = plan
        callOnInfoData!!.actionAddr = address
        // A non-empty address means the listener has run and set these values from the same fix,
        // replacing the initial 0.0.
        callOnInfoData!!.latitude = latitude.toString()
        callOnInfoData!!.longitude = longitude.toString()

        // On success, the presenter calls saveCallOnInfoSucceed.
        getPresenter().updateCallOnInfo(callOnInfoData!!)
    }

    //------------------------------baidu---------------------------------------------------
    private fun initLocationOption() {
        locationClient = LocationClient(mContext)
        val option = LocationClientOption()
        val listener = MyLocationListener()
        locationListener = listener
        locationClient.registerLocationListener(listener)
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy //高精度
        // The reported coordinates are in Baidu's bd09ll latitude/longitude system, and that is
        // what gets stored on submit.
        option.setCoorType("bd09ll")
        // A scanSpan of 0 requests one location instead of periodic updates.
        option.scanSpan = 0
        // Without this option, location.address would not carry a detailed address for the
        // listener to show.
        option.setIsNeedAddress(true)
        option.setIsNeedLocationDescribe(true)
        locationClient.locOption = option
        locationClient.start()
    }


    override fun saveCallOnInfoSucceed() {
        finishActivityCustom()
    }

    override fun onDestroy() {
        // This guard covers the early-finish path in initData, where the client was never created.
        if (::locationClient.isInitialized) {
            locationClient.stop()
            locationListener?.let { locationClient.unRegisterLocationListener(it) }
        }
        super.onDestroy()
    }

    /**
     * This screen does not use these CallOnView callbacks.
     */
    override fun getCallOnDetailsSucceed(data: CallOnInfoData) {}

    override fun getCallOnListSucceed(data: Model<CallOnInfoListModel>) {}
    override fun getClientProjectSucceed(list: MutableList<ClientProjectModel>) {}


    //////////------------------------------定位------------------------------
    /**
     * 定位结果回调监听
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            // The client is stopped after the first result, so each start or refresh yields one
            // fix.
            locationClient.stop()
            longitude = location.longitude
            latitude = location.latitude
            // A missing address becomes an empty string, which keeps submit blocked until a
            // refresh succeeds.
            val address = location.address?.address.orEmpty() //获取详细地址信息
            // Every occurrence of "中国" is removed before display, and the stored address is taken
            // from this text.
            findViewById<TextView>(R.id.tvRecordEntryGetLocation).text = address.replace("中国", "")
        }
    }
}
