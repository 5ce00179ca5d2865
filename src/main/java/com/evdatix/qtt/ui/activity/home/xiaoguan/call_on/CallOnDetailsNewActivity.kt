/*
 * Shows one visit record loaded by `id` and lets the user complete it or comment on it. `onResume`
 * asks `CallOnViewModel` for the detail, and its observer hands the entity to `setData`. `setData`
 * rebuilds the base rows and then picks one of two modes. Status "1" records get the supplementary
 * entry form, whose address comes from a Baidu location fix and whose text fields can be filled by
 * Baidu speech recognition. Any other status shows the saved supplementary rows and the comment
 * list from `EvaluateViewModel`. Saving a form or a comment triggers a reload, so the screen is
 * always redrawn from server data.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.call_on

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.speech.EventListener
import com.google.gson.Gson
import com.evdatix.qtt.databinding.AcCallOnDetailBinding
import com.evdatix.qtt.mvp.model.entity.BaiDuVoiceRecogResult
import com.evdatix.qtt.mvp.model.entity.EvaluateModel
import com.evdatix.qtt.mvp.model.entity.KeyValueModel
import com.evdatix.qtt.mvvm.model.call_on.CallOnDetailEntity
import com.evdatix.qtt.mvvm.viewmodel.CallOnViewModel
import com.evdatix.qtt.mvvm.viewmodel.EvaluateViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientDetailActivity
import com.evdatix.qtt.ui.adapter.homepage.call_on.CallOnDetailsAdapter
import com.evdatix.qtt.ui.adapter.homepage.call_on.CallOnDetailsEvaluateAdapter
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.CallOnListFragment
import com.evdatix.qtt.utils.BaiDuVoiceRecogUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.widget.dialog.HintDialog
import com.evdatix.qtt.widget.dialog.VoiceInputDialog

class CallOnDetailsNewActivity : BaseVMActivity<AcCallOnDetailBinding, CallOnViewModel>() {

    /**
     * Both `CallOnDetailsAdapter` instances share the row type `KeyValueModel`; only the
     * supplementary one gets a click listener.
     */
    lateinit var adapterDetailsBase: CallOnDetailsAdapter
    lateinit var adapterDetailsBuLu: CallOnDetailsAdapter
    lateinit var adapterEvaluate: CallOnDetailsEvaluateAdapter
    /**
     * Created lazily on first access, which happens when `initData` registers observers on it.
     */
    private val vmEvaluate: EvaluateViewModel by lazy { ViewModelProvider(this).get(EvaluateViewModel::class.java) }
    /**
     * These lists are handed to the adapters by reference, so code mutates them in place and then
     * calls `notifyDataSetChanged` instead of replacing them.
     */
    private val listDetailsBase = mutableListOf<KeyValueModel>()
    private val listDetailsBuLu = mutableListOf<KeyValueModel>()
    private val listEvaluate = mutableListOf<EvaluateModel>()
    /**
     * Read from the intent in `initData`; every detail, comment list and comment save request is
     * keyed by it.
     */
    private var id = ""

    /**
     * Stays null until the first location request succeeds the permission and GPS checks; after
     * that the same client is restarted for each refresh.
     */
    private var locationClient: LocationClient? = null
    lateinit var voiceInputDialog: VoiceInputDialog

    /**
     * Saved coordinates of a completed record, copied in `setData`; 0.0 in either one means
     * unknown, and the address row click then does nothing.
     */
    private var locationLatitude = 0.0
    private var locationLongitude = 0.0
    private var locationName = ""

    /**
     * Set just before the microphone permission request so the permission callback and the final
     * recognition result both pick the same target field.
     */
    private var voiceInputType = 1//语音输入类型   1反馈内容，2下步计划
    /**
     * Used for the system location-settings screen; `onActivityResult` matches it to re-run the
     * GPS check when the user returns.
     */
    private var requestCodeLocation = 1000
    private var clientId = ""//客户id
    /**
     * Live fix written by `MyLocationListener` and submitted with the form; remains 0.0 if no fix
     * has arrived.
     */
    var longitude = 0.0
    var latitude = 0.0
    /**
     * Assigned only in `setData`, so `submitBuLuData` must not run before the first detail has
     * loaded or the access throws.
     */
    private lateinit var callOnDetailEntity: CallOnDetailEntity

    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "拜访详情"

        id = intent.getStringExtra(IntentKey.dataId).orEmpty()
        // Returning here leaves every observer and listener unregistered, so the screen stays
        // blank apart from the toast.
        if (id.isNullOrEmpty()) return showToast("id为空")

        initListener()
        // All optional sections start hidden; `setData` and the click handlers decide which ones
        // to reveal.
        mVB.svMain.gone()
        mVB.llShowClient.gone()
        mVB.rvBuLuInfo.gone()
        mVB.llAddBuluInfo.gone()
        mVB.llBuLuEdit.gone()
        mVB.llEvaluate.gone()
        mVB.btnSubmit.gone()
        mVB.llEvaluateEdit.gone()

        adapterDetailsBase = CallOnDetailsAdapter(mContext, listDetailsBase)
        mVB.rvBaseInfo.layoutManager = LinearLayoutManager(mContext)
        mVB.rvBaseInfo.adapter = adapterDetailsBase

        adapterDetailsBuLu = CallOnDetailsAdapter(mContext, listDetailsBuLu)
        mVB.rvBuLuInfo.layoutManager = LinearLayoutManager(mContext)
        mVB.rvBuLuInfo.adapter = adapterDetailsBuLu
        adapterDetailsBuLu.onItemClickListener = object : CallOnDetailsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: KeyValueModel) {
                Log.i("ldd", "==========onItemClick========${data.key}")
                Log.i("ldd", "==========onItemClick=======locationLatitude=${locationLatitude}")
                Log.i("ldd", "==========onItemClick=======locationLongitude=${locationLongitude}")

                // This `if` has no braces and wraps the whole nested if-else below; only the
                // address row opens the map, and only when both saved coordinates are non-zero.
                if ("拜访地址" == data.key)
                    if (locationLatitude == 0.0) {
                        return
                    } else if (locationLongitude == 0.0) {
                        return
                    } else {
                        val bundle = baseBundle.apply {
                            putDouble(IntentKey.locationLatitude, locationLatitude)
                            putDouble(IntentKey.locationLongitude, locationLongitude)
                            // The name is sent with a "[位置]" prefix and a line break ahead of the
                            // saved address text.
                            putString(IntentKey.locationName, "[位置]\n${locationName}")
                        }
                        startActivityCustom(SelectLocationActivity::class.java, bundle)
                    }
            }
        }

        adapterEvaluate = CallOnDetailsEvaluateAdapter(mContext, listEvaluate)
        mVB.rvEvaluate.layoutManager = LinearLayoutManager(mContext)
        mVB.rvEvaluate.adapter = adapterEvaluate

        mVM.detailData.observe(this, androidx.lifecycle.Observer {
            setData(it.data)
        })
        // After a successful supplementary save, the form is hidden and the detail reloaded so
        // `setData` redraws from the server's new state.
        mVM.editResult.observe(this, androidx.lifecycle.Observer {
            mVB.llBuLuEdit.gone()
            mVB.btnSubmit.gone()
            mVM.getDetail(id)
        })
        vmEvaluate.listData.observe(this, androidx.lifecycle.Observer {
            // On an empty result the section is hidden but `listEvaluate` keeps its previous
            // items.
            if (it.data.isEmpty()) {
                mVB.llEvaluate.gone()
            } else {
                mVB.llEvaluate.visible()
                mVB.tvEvaluateCount.text = "${it.data.size}条评论"
                listEvaluate.clear()
                listEvaluate.addAll(it.data)
                adapterEvaluate.notifyDataSetChanged()
            }
        })
        // After a comment is saved: hide the keyboard, clear the input, and refetch comments so
        // the new one and the count appear.
        vmEvaluate.editResult.observe(this, androidx.lifecycle.Observer {
            Tools.hideSoftInput(mContext as Activity)
            mVB.etEvaluate.setText("")
            vmEvaluate.getList(id)
        })
        // Both submit buttons follow the request state, which blocks double submission while a
        // call is pending.
        mVM.requestStateEntity.observe(this, androidx.lifecycle.Observer {
            mVB.btnSubmit.isEnabled = it.viewIsEnable
            mVB.btnEvaluateSubmit.isEnabled = it.viewIsEnable
        })

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including after returning from client details, the map or
        // location settings.
        mVM.getDetail(id)
    }

    private fun initListener() {
        //点击跳转到客户
        mVB.tvShowClient.setOnClickListener {
            val bundle = baseBundle.apply {
                putString(IntentKey.dataId, clientId)
            }
            startActivityCustom(ClientDetailActivity::class.java, bundle)
        }
        //补录
        mVB.llAddBuluInfo.setOnClickListener {
            mVB.llAddBuluInfo.gone()
            mVB.llBuLuEdit.visible()
            mVB.btnSubmit.visible()

            //获取定位信息
            isOpenGPS()
            //语音识别
            initVoiceRecog()

        }
        //点击刷新定位
        mVB.llAddress.setOnClickListener {
            // Re-runs the full permission and GPS check, then requests a fresh fix.
            isOpenGPS()
        }
        //评论提交
        mVB.btnEvaluateSubmit.setOnClickListener {
            val content = mVB.etEvaluate.text.toString()
            if (content.isBlank()) return@setOnClickListener showToast("请输入评论内容")
            // Trimming is not applied here; only the blank check is, so surrounding whitespace is
            // sent as typed.
            vmEvaluate.saveEvaluate(id, content)
        }
        //语音输入
        mVB.ivVoiceFeedBack.setOnClickListener {
            // The microphone buttons differ only in this value, which routes recognised text to
            // the feedback field (1) or the next-plan field (2).
            voiceInputType = 1
            requestPermission()
        }
        mVB.ivVoiceNextPlan.setOnClickListener {
            voiceInputType = 2
            requestPermission()
        }
        //确定提交
        mVB.btnSubmit.setOnClickListener {
            submitBuLuData()
        }
    }

    private fun submitBuLuData() {
        // Validation runs address, feedback, next plan in that order and stops at the first empty
        // one; the address is empty until a fix arrives, because a refresh clears it first.
        val address = mVB.tvAddress.text.toString().trim()
        val feedbackOpinion = mVB.etFeedBackContent.text.toString().trim()
        val nextPlan = mVB.etNextPlan.text.toString().trim()
        if (address.isEmpty()) return showToast("请刷新地址")
        if (feedbackOpinion.isEmpty()) return showToast(mVB.etFeedBackContent.hint)
        if (nextPlan.isEmpty()) return showToast(mVB.etNextPlan.hint)

        // Mutates the loaded entity in place and marks it status "2"; coordinates are sent as
        // strings, e.g. 0.0 becomes "0.0" when no fix arrived.
        callOnDetailEntity.apply {
            status = "2"
            this.feedbackOpinion = feedbackOpinion
            this.nextPlan = nextPlan
            this.actionAddr = address
            this.latitude = this@CallOnDetailsNewActivity.latitude.toString()
            this.longitude = this@CallOnDetailsNewActivity.longitude.toString()
        }
        mVM.saveBuLuData(callOnDetailEntity)
    }

    /**
     * 定位开关
     */
    private fun isOpenGPS() {
        PermissionUtil.init().isDeniedFinish(true).setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Only the GPS provider is checked; with it off, the user is sent to the
                    // dialog instead of locating.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        //获取定位信息
                        if (locationClient == null) {
                            initLocationOption()
                        } else {
                            // The address is blanked before restarting so a stale address cannot
                            // be submitted while the new fix is pending.
                            mVB.tvAddress.text = ""
                            locationClient?.restart()
                        }
                    } else {
                        //未打开位置开关，可能导致定位失败或定位不准，提示用户或做相应处理
                        showOpenGPSHintDialog()
                    }

                }
            }).requestPermissions(this)
    }

    /**
     * 显示提示框
     */
    private fun showOpenGPSHintDialog() {
        val dialog = HintDialog(mContext as Activity)
        dialog.tvContent.text = "定位功能需要开启位置信息权限，前往开启"
        dialog.setOnClickListener(object : HintDialog.OnClickListener {
            override fun onConfirm() {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // The result comes back through `onActivityResult`, which repeats the GPS check.
                startActivityForResult(intent, requestCodeLocation)
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code re-checks, so returning with GPS still off shows the hint dialog again.
        if (requestCode == requestCodeLocation) {
            isOpenGPS()
        }
    }

    private fun setData(data: CallOnDetailEntity) {
        // Lists are cleared and rebuilt on every load, so repeated `onResume` reloads do not
        // duplicate rows.
        callOnDetailEntity = data
        listDetailsBase.clear()
        listDetailsBuLu.clear()

        data.customer?.let {
            mVB.tvClientName.text = it.customerName
            val customerId = it.id
            // The client link is shown only for a non-empty customer id; otherwise `clientId`
            // keeps its previous value.
            if (!customerId.isNullOrEmpty()) {
                clientId = customerId
                mVB.llShowClient.visible()
            }
        }

        notNullSetBaseData("联系人", data.contact?.customerContactName)
        notNullSetBaseData("关联项目", data.project?.projectName)
        // A visit type missing from `mapCallOnType` yields null, so that row is omitted.
        notNullSetBaseData("拜访类型", CallOnListFragment.mapCallOnType.get(data.visitType))
        notNullSetBaseData("拜访人", data.user?.name)
        notNullSetBaseData("开始时间", data.startTime)
        notNullSetBaseData("结束时间", data.endTime)
        data.remindTime?.run {
            // The value is treated as minutes; integer division picks the unit, e.g. 45 gives
            // "45分钟前", 150 gives 150/60 = 2 "2小时前", 3000 gives 3000/24/60 = 2 "2天前".
            if (Tools.isDigit(this)) {
                val timeValue = this.toInt()
                when {
                    timeValue < 60 -> listDetailsBase.add(KeyValueModel("提醒时间", "${timeValue}分钟前"))
                    timeValue < (60 * 24) -> listDetailsBase.add(KeyValueModel("提醒时间", "${timeValue / 60}小时前"))
                    else -> listDetailsBase.add(KeyValueModel("提醒时间", "${timeValue / 24 / 60}天前"))
                }
            }
        }
        notNullSetBaseData("拜访内容", data.visitSituactionContent)
        adapterDetailsBase.notifyDataSetChanged()

        if ("1" == data.status) {
            // The `isEdit` extra opens the form automatically, but only while it is not already
            // visible, so later reloads do not restart location or recreate the voice setup.
            val isEdit = intent.getBooleanExtra(IntentKey.isEdit, false)
            if (mVB.llBuLuEdit.visibility != View.VISIBLE) {
                if (isEdit) {
                    mVB.llAddBuluInfo.gone()
                    mVB.llBuLuEdit.visible()
                    mVB.btnSubmit.visible()

                    //获取定位信息
                    isOpenGPS()
                    //语音识别
                    initVoiceRecog()
                }
            }
        } else {
            // Status other than "1": the record is complete, so show saved rows and enable
            // commenting instead of the form.
            mVB.llAddBuluInfo.gone()
            mVB.llEvaluateEdit.visible()

            notNullSetBuLuData("补录时间", data.writeTime)
            notNullSetBuLuData("拜访地址", data.actionAddr)
            notNullSetBuLuData("反馈内容", data.feedbackOpinion)
            notNullSetBuLuData("下步计划", data.nextPlan)

            data.actionAddr?.let { address ->
                data.latitude?.run { this@CallOnDetailsNewActivity.locationLatitude = this.toDouble() }
                data.longitude?.run { this@CallOnDetailsNewActivity.locationLongitude = this.toDouble() }
                this@CallOnDetailsNewActivity.locationName = address
            }
            adapterDetailsBuLu.notifyDataSetChanged()

            mVB.rvBuLuInfo.visible()
            // Comments are fetched only for completed records.
            vmEvaluate.getList(id)
        }
        mVB.svMain.visible()
    }

    private fun notNullSetBaseData(key: String, value: String?) {
        // Only null skips a row; an empty string still produces a row with an empty value.
        if (value != null) {
            listDetailsBase.add(KeyValueModel(key, value))
        }
    }

    private fun notNullSetBuLuData(key: String, value: String?) {
        if (value != null) {
            listDetailsBuLu.add(KeyValueModel(key, value))
        }
    }

    /**
     * Creates the client once; `isOpenGPS` uses `restart` on later calls.
     */
    private fun initLocationOption() {
        locationClient = LocationClient(mContext)
        val myLocationListener = MyLocationListener()
        locationClient?.registerLocationListener(myLocationListener)
        //配置定位SDK参数
        val option = LocationClientOption().apply {
            // 打开高精度定位模式
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            //设置返回经纬度坐标类型，默认gcj02 // gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            coorType = "bd09ll"
            //设置发起定位请求的间隔时间，小于1000（包含）为单次定位。
            scanSpan = 0
            //设置是否需要地址信息，默认为不需要，即参数为false。
            setIsNeedAddress(true)
            setIsNeedLocationDescribe(true)
        }

        //设置定位参数
        locationClient?.locOption = option
        //启动定位
        locationClient?.start()
    }


    /**
     * 监听函数，有更新位置的时候，格式化成字符串，输出到屏幕中
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            // Stopping here means each `start` or `restart` yields a single update, which is what
            // the refresh button relies on.
            locationClient?.stop()

            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关（常用）的结果信息
            //更多结果信息获取说明，请参照类参考中BDLocation类中的说明
            longitude = location.longitude//经度
            latitude = location.latitude//纬度
            val address = location.address?.address
            // The country name is stripped from the address; a null address leaves the text empty,
            // so submission is rejected until a refresh succeeds.
            mVB.tvAddress.text = address?.replace("中国", "").orEmpty()
        }
    }

    private fun requestPermission() {
        PermissionUtil.init().setPermissions(Manifest.permission.RECORD_AUDIO)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    // Moving the cursor to the end and focusing the field makes
                    // `setEditTextContent` append the recognised text after existing input.
                    val editText = if (voiceInputType == 1) mVB.etFeedBackContent else mVB.etNextPlan
                    editText.setSelection(editText.text.length)
                    editText.requestFocus()

                    BaiDuVoiceRecogUtil.start()
                }
            }).requestPermissions(this)
    }

    //设置光标位置，插入语音文字
    private fun setEditTextContent(editText: EditText, content: String?) {
        val index = editText.selectionStart;//获取光标所在位置
        val editable = editText.editableText;//文本输入框可编辑Editable
        // A cursor that is missing or at the end appends; otherwise the text is inserted at the
        // cursor, e.g. "abc" with the cursor at 1 and "X" becomes "aXbc".
        if (index < 0 || index >= editText.length()) {
            editable.append(content);
        } else {
            editable.insert(index, content);
        }
    }

    private fun initVoiceRecog() {
        // Runs each time the form opens, creating a new dialog and re-registering the event
        // listener.
        initVoiceInputDialog()
        BaiDuVoiceRecogUtil.init(mContext)
        BaiDuVoiceRecogUtil.setEventListener(object : EventListener {
            override fun onEvent(name: String?, params: String?, data: ByteArray?, offset: Int, length: Int) {
                Log.i("ldd", "name=" + name + "，params=" + params + "，data=" + data + "，offset=" + offset + "，length=" + length)
                //识别音量:asr.volume
                // {“volumePercent”:4, “volume”:323.0}
                when (name) {
                    "asr.volume" -> {
                        val result = Gson().fromJson(params, BaiDuVoiceRecogResult::class.java)
                        result?.run {
                            voiceInputDialog.setVolume(volume)
                        }
                    }
                    "asr.ready" -> voiceInputDialog.show()
                    "asr.partial" -> {
                        val result = Gson().fromJson(params, BaiDuVoiceRecogResult::class.java)
                        result?.run {
                            result_type?.run {
                                voiceInputDialog.tvResult.text = best_result

                                //描述临时字符串流，final_result是最终结果
                                if ("final_result" == this) {
                                    val editText = if (voiceInputType == 1) mVB.etFeedBackContent else mVB.etNextPlan
                                    setEditTextContent(editText, best_result)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun initVoiceInputDialog() {
        voiceInputDialog = VoiceInputDialog(mContext)
        // Stopping recognition and dismissing together keeps the dialog from staying open after
        // listening ends.
        voiceInputDialog.tvStop.setOnClickListener {
            BaiDuVoiceRecogUtil.stop()
            voiceInputDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client and the recogniser so neither keeps working after the
        // screen is gone.
        locationClient?.stop()
        BaiDuVoiceRecogUtil.stop()
        BaiDuVoiceRecogUtil.onDestroy(mContext)
    }


    override fun getViewModelClass() = CallOnViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater) = AcCallOnDetailBinding.inflate(inflater)
}
