/*
 * Runs a daily attendance punch screen. It loads today's punch rules, leave records and punches
 * from DaKaPresenter, lays out two or four punch rows to match, and submits a punch tagged with
 * the current location. It needs the GPS provider first; after that it sends the leave and config
 * requests. The config callback sets the clock and asks for today's punch record, and that
 * record's callback picks the visible rows, the pending step held in daKaType, and whether
 * location runs. Location fixes reach MyLocationListener, which fills the pending row's address,
 * while a one-second timer moves mCurrentTime forward and, during automatic location, restarts the
 * client from time to time.
 */
package com.evdatix.qtt.ui.fragment.homepage.kaoqin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.bumptech.glide.Glide
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.DaKaConfigModel
import com.evdatix.qtt.mvp.model.entity.DaKaFindLeaveDataModel
import com.evdatix.qtt.mvp.model.entity.DaKaInfoModel
import com.evdatix.qtt.mvp.presenter.DaKaPresenter
import com.evdatix.qtt.mvp.view.DaKaView
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm.model.ADInfoEntity
import com.evdatix.qtt.mvvm.viewmodel.HomePageViewModel
import com.evdatix.qtt.ui._base.BaseMVPFragment
import com.evdatix.qtt.ui.activity.home.kaoqin.KaoQinActivity
import com.evdatix.qtt.ui.activity.my.log.LogEditActivity
import com.evdatix.qtt.ui.activity.webview.H5Activity
import com.evdatix.qtt.utils.EmulatorUtils
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.TimeUtils
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.dialog.DKResultDialog
import com.evdatix.qtt.widget.dialog.HintDialog
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.fg_kq_da_ka.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

/**
 * Implements DaKaView, so the presenter reports back through getDaKaConfigInfoSucceed,
 * getQingJiaConfigInfoSucceed, getDaKaInfoSucceed and saveDaKaInfoSucceed, and each of these
 * rebuilds part of the screen state.
 */
class DaKaKaoQinNewFragment : BaseMVPFragment<DaKaPresenter>(), DaKaView {
     /**
      * Passes this fragment to the presenter as its view, which is how the presenter's results
      * return to the Succeed overrides below.
      */
     override fun createPresenter(): DaKaPresenter {
         return DaKaPresenter(this)
     }

    /**
     * Stays null until initContent runs initLocationOption, and is replaced on each later run.
     * Every use goes through a safe call, so start, stop and restart do nothing before GPS has
     * been found enabled.
     */
    private var locationClient: LocationClient? = null
    /**
     * Set only by getDaKaConfigInfoSucceed when it gets non-null data. The layout, submit,
     * dialogs, leave rows, bottom tip and location listener all read it, so each of them relies on
     * that callback having run first.
     */
    private lateinit var daKaConfigModel: DaKaConfigModel

    //签到弹窗
    private var hintDialog: HintDialog? = null
    /**
     * showdkResulDialog builds a new instance on every call, so the type passed during the lazy
     * creation in showSignDialog is replaced before any result dialog is shown.
     */
    private var dkResultDialog: DKResultDialog? = null
    /**
     * Today's punch record. Null means no record yet, and every layout branch and setBottomTipText
     * treat that as nothing punched. refreshData sets it back to null before loading again.
     */
    private var daKaInfoModel: DaKaInfoModel? = null
    /**
     * Says whether location is wanted in the current state. onPause and refreshData only stop or
     * restart the client while it is set, and the finished and full-day-leave branches clear it.
     */
    private var isEnableLocation = false
    /**
     * Controls the periodic restart in initTime. onPause clears it so the timer does not start
     * location on a paused screen; getDaKaInfoSucceed and refreshData set it again.
     */
    private var isAutoLocation = false
    /**
     * Holds the longitude of the last fix, written together with mLatitude in MyLocationListener.
     * Both stay 0.0 until the first fix, and submitDaKaInfo sends them unchanged.
     */
    var mLongitude: Double = 0.0//经度
    var mLatitude: Double = 0.0//纬度
    /**
     * The pending punch step, always one of the companion constants. It decides which row a
     * location fix writes to, which address the submit button reads, the signType that is sent,
     * and whether the out-of-office point applies, which happens only for signOut.
     */
    private var daKaType = "signIn"
    /**
     * Counted in timer ticks. With the 1000 ms period in initTime, the client restarts about every
     * 60 seconds while isAutoLocation is set.
     */
    private val locationPeriod = 60//定位频率
    /**
     * Millisecond clock used for the on-screen time, the result dialog and the bottom tip.
     * getDaKaConfigInfoSucceed sets it, and each tick adds 1000, so until the config arrives the
     * display counts up from 0.
     */
    private var mCurrentTime: Long = 0
    /**
     * refreshData cancels it before initData starts a new timer. Without that, two timers would
     * each add 1000 per second and the clock would run at double speed.
     */
    private var timer: Timer? = null
    private val _adData by lazy { MutableLiveData<DataListEntity<ADInfoEntity>>() }

    /**
     * Scoped to this fragment through ViewModelProvider(this). initObserve watches its adData to
     * fill the banner.
     */
    private val vmHomePage by lazy { ViewModelProvider(this).get(HomePageViewModel::class.java) }
    /**
     * Banner image URLs, cleared and filled again on each adData emission so the adapter never
     * shows stale pictures.
     */
    private val images = ArrayList<String>()
    /**
     * Tells onActivityResult that the result comes back from the system location settings screen
     * opened by the GPS dialog.
     */
    private var requestCodeLocation = 1000

    /**
     * Today's leave records as last delivered by getQingJiaConfigInfoSucceed. Their startTime and
     * endTime strings are parsed with the full yyyy-MM-dd HH:mm:ss pattern below.
     */
    private val listDaKaFindLeaveData = ArrayList<DaKaFindLeaveDataModel>()
    /**
     * Parses full leave timestamps and the today-plus-config strings built with sdf, such as the
     * sdf prefix followed by 08:30 and :00.
     */
    private var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Parses bare clock times, such as the config's morningIn, and the time part cut out of leave
     * timestamps in addLeaveLayout.
     */
    private var simpleDateFormat2: SimpleDateFormat = SimpleDateFormat("HH:mm")
    /**
     * The trailing space in the pattern lets sdf.format(Date()) join a config time directly:
     * prefix plus 08:30 plus :00 gives a string that simpleDateFormat can parse. It reads the
     * device clock, not mCurrentTime.
     */
    private var sdf = SimpleDateFormat("yyyy-MM-dd ")

    /**
     * Read only by the log line in MyLocationListener. The address-row click handlers switch it to
     * the other literal, and nothing here sets it back.
     */
    private var locationMode = "自动"

    /**
     * Entry point from the base class and from refreshData. The main scroll view stays hidden
     * until getDaKaInfoSucceed has laid out rows, and the clock timer starts whether or not GPS is
     * on.
     */
    override fun initData() {
        svDaKaMain.visibility = View.GONE
        isOpenGPS()
        initTime()
    }

    /**
     * Runs only once GPS is confirmed on. The leave and config requests are sent back to back, and
     * getQingJiaConfigInfoSucceed copes with the leave list arriving after the rows are already
     * laid out. Listeners and the ad observer are attached again on every call, including every
     * refreshData.
     */
    private fun initContent() {
        initLocationOption()
        presenter.getFindLeaveDataInfo()
        presenter.getDaKaConfigInfo()
        initListener()
        initObserve()
    }

    /**
     * On each adData emission, rebuilds images from the picture base URL joined to each picUrl,
     * then installs a new indicator, adapter and click listener on the banner.
     */
    private fun initObserve() {
        vmHomePage.adData.observe(this, Observer {//广告
            images.clear()
            val datas = it.data
            datas.forEach { result ->
                images.add(UserShared.getPicBaseUrl() + result.picUrl)
            }
            banner.addBannerLifecycleObserver(this)
            banner.setIndicator(CircleIndicator(mContext))
            banner.setAdapter(object : BannerImageAdapter<String>(this.images) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(holder.itemView).load(data).into(holder.imageView)
                }
            })
            // The click handler indexes datas, the list from the same emission, by banner
            // position. An entry with an empty toUrl does nothing; any other opens H5Activity with
            // its URL and title.
            banner.setOnBannerListener { data, position ->
                val model = datas[position]
                if (!TextUtils.isEmpty(model.toUrl)) {
                    val bundle = baseBundle
                    bundle.putString(IntentKey.h5url, model.toUrl)
                    bundle.putString(IntentKey.titleName, model.title)
                    startActivityCustom(H5Activity::class.java, bundle)
                }
            }
        })
    }

    /**
     * Checks only the GPS provider. When it is on, the screen loads. When it is off, a dialog
     * offers the system settings, and onActivityResult calls back here, so each return from
     * settings either loads the screen or shows the dialog again.
     */
    private fun isOpenGPS() {
        val locationManager =activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            initContent()
        } else {
            showOpenGPSHintDialog()
        }
    }

    /**
     * Creates a new dialog on every call. Confirm opens the location source settings under
     * requestCodeLocation. Cancel leaves the main view hidden, with no location client.
     */
    private fun showOpenGPSHintDialog() {
        val hintDialog = HintDialog(mContext as Activity)
        hintDialog.tvContent.text = "签到功能需要开启位置信息权限，前往开启"
        hintDialog.setOnClickListener(object : HintDialog.OnClickListener {
            override fun onConfirm() {
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    requestCodeLocation
                )
            }

            override fun onCancel() {

            }
        })
        hintDialog.show()
    }

    /**
     * Only the request code is checked. The settings screen gives no useful result code, so the
     * GPS state is read again through isOpenGPS.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeLocation) isOpenGPS()
    }

    /**
     * Resets the sign-in label and the submit button, clears the punch record, cancels the timer
     * and reruns initData. The restart at the top acts on the current client, which
     * initLocationOption then stops and replaces with a new one.
     */
    override fun refreshData() {
        super.refreshData()
        if (isEnableLocation) {
            isAutoLocation = true
            locationClient?.restart()
        }
        daKaInfoModel = null
        tvDaKaSignInState.text = "上班"
        flDaKaSubmit.isEnabled = true
        flDaKaSubmit.setBackgroundResource(R.drawable.shape_blue_purple_circle)
        timer?.cancel()
        initData()
    }

    /**
     * Clearing isAutoLocation also stops the timer from restarting the client while paused.
     * Nothing in this class turns location back on at resume; that only happens through
     * refreshData or a new layout pass.
     */
    override fun onPause() {
        super.onPause()
        if (isEnableLocation) {
            isAutoLocation = false
            locationClient?.stop()
        }
    }

    /**
     * Cancels the timer and stops the client whatever the flags say, so no tick or fix keeps
     * running after the fragment leaves its activity.
     */
    override fun onDetach() {
        timer?.cancel()
        locationClient?.stop()
        super.onDetach()
    }

    /**
     * Each address row asks for a new fix for its own step. Clearing the text makes submit refuse
     * until that fix arrives, and setting daKaType sends the fix to this row through showAddress.
     * Rows already punched are disabled in getDaKaInfoSucceed, so only pending rows respond.
     */
    private fun initListener() {
        llDaKaSignInAddress.setOnClickListener {
            locationMode = "手动"
            tvDaKaSignInAddress.text = ""
            isShowSignInRefresh(false)
            locationClient?.restart()
            daKaType = signIn
        }
        llMorningSignOutAddress.setOnClickListener {
            locationMode = "手动"
            tvMorningSignOutAddress.text = ""
            isShowSignRefresh(tvMorningSignOutAddress, false)
            locationClient?.restart()
            daKaType = signMorningOut
        }
        llAfternoonSignInAddress.setOnClickListener {
            locationMode = "手动"
            tvAfternoonSignInAddress.text = ""
            isShowSignRefresh(tvAfternoonSignInAddress, false)
            locationClient?.restart()
            daKaType = signAfternoonIn
        }
        llDaKaSignOutAddress.setOnClickListener {
            locationMode = "手动"
            tvDaKaSignOutAddress.text = ""
            isShowSignOutRefresh(false)
            locationClient?.restart()
            daKaType = signOut
        }
        flDaKaSubmit.isEnabled = true
        // The emulator check comes first, so a detected emulator never gets a dialog or a request.
        // The address comes from the row matching daKaType, and any value other than the first
        // three falls to the sign-out row. An empty address means no fix has arrived since the row
        // was cleared.
        flDaKaSubmit.setOnClickListener {
            if (EmulatorUtils.isEmulatorInfo(this.mContext)) {
                showToast("检测到当前为虚拟环境，禁止使用打卡功能")
            } else {
                val address: String = if (daKaType == signIn) {
                    tvDaKaSignInAddress.text.toString()
                } else if (daKaType == signMorningOut) {
                    tvMorningSignOutAddress.text.toString()
                } else if (daKaType == signAfternoonIn) {
                    tvAfternoonSignInAddress.text.toString()
                } else {
                    tvDaKaSignOutAddress.text.toString()
                }
                if (address.isEmpty()) {
                    showToast("请先获取定位地址")
                } else {
                    showSignDialog(address)
                }
            }
        }
    }

    /**
     * Shows or removes the refresh icon at the end of any address row. compoundDrawablePadding is
     * in pixels, so 8 is 8 px whatever the screen density.
     */
    private fun isShowSignRefresh(tvSignRefresh: TextView, isShow: Boolean) {
        if (isShow) {
            tvSignRefresh.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.drawable.ic_da_ka_addres_refresh),
                null
            )
            tvSignRefresh.compoundDrawablePadding = 8
        } else {
            tvSignRefresh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvSignRefresh.compoundDrawablePadding = 0
        }
    }

    /**
     * Same as isShowSignRefresh, but fixed to the sign-in address row.
     */
    private fun isShowSignInRefresh(isShow: Boolean) {
        if (isShow) {
            val drawable = resources.getDrawable(R.drawable.ic_da_ka_addres_refresh)
            tvDaKaSignInAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            tvDaKaSignInAddress.compoundDrawablePadding = 8
        } else {
            tvDaKaSignInAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvDaKaSignInAddress.compoundDrawablePadding = 0
        }
    }

    /**
     * Same as isShowSignRefresh, but fixed to the final sign-out address row.
     */
    private fun isShowSignOutRefresh(isShow: Boolean) {
        if (isShow) {
            val drawable = resources.getDrawable(R.drawable.ic_da_ka_addres_refresh)
            tvDaKaSignOutAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            tvDaKaSignOutAddress.compoundDrawablePadding = 8
        } else {
            tvDaKaSignOutAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvDaKaSignOutAddress.compoundDrawablePadding = 0
        }
    }

    private fun showDialog(address: String) {
        if (hintDialog == null) hintDialog = HintDialog(activity!!)
        if (dkResultDialog == null) dkResultDialog = DKResultDialog(activity!!, daKaType)
        val titleStr: String =
            if (daKaType == signIn || daKaType == signAfternoonIn) "签到地址" else "签退地址"
        hintDialog?.let {
            it.ivTopPic.setImageResource(R.drawable.ic_hint_dailog_top_pic_da_ka)
            it.tvTitle.text = titleStr
            it.tvTitle.visibility = View.VISIBLE
            it.tvContent.text = address
            it.setOnClickListener(object : HintDialog.OnClickListener {
                override fun onConfirm() {

                }

                override fun onCancel() {

                }
            })
            it.tvHint.visibility = View.GONE
            if (daKaType == signMorningOut) {
                val simpleDateFormat = SimpleDateFormat("HH:mm")
                val morningDate = simpleDateFormat.parse(daKaConfigModel.morningOut)
                val currentDate = simpleDateFormat.parse(tvDaKaTime.text.toString())
                Log.i(
                    "KaoQinDaKa",
                    "===========当前时间：" + tvDaKaTime.text + "，配置下班：" + daKaConfigModel.afternoonOut
                )
                currentDate?.let { date ->
                    if (date.before(morningDate)) {
                        it.tvHint.visibility = View.VISIBLE
                        it.tvHint.text = "未到下班时间，是否签退？"
                    }
                }
            } else if (daKaType == signOut) {
                val simpleDateFormat = SimpleDateFormat("HH:mm")
                val morningDate = simpleDateFormat.parse(daKaConfigModel.afternoonOut)
                val currentDate = simpleDateFormat.parse(tvDaKaTime.text.toString())
                Log.i(
                    "KaoQinDaKa",
                    "===========当前时间：" + tvDaKaTime.text + "，配置下班：" + daKaConfigModel.afternoonOut
                )
                currentDate?.let { date ->
                    if (date.before(morningDate)) {
                        it.tvHint.visibility = View.VISIBLE
                        it.tvHint.text = "未到下班时间，是否签退？"
                    }
                }
            }
            it.show()
        }
    }

    /**
     * Only the confirm button submits. The dialog instance is reused, but its listener is replaced
     * on every call and captures this call's address, so confirming always sends the address shown
     * in the dialog.
     */
    private fun showSignDialog(address: String) {
        if (hintDialog == null) hintDialog = HintDialog(activity!!)
        if (dkResultDialog == null) dkResultDialog = DKResultDialog(activity!!, daKaType)
        hintDialog?.let {
            it.ivTopPic.setImageResource(R.drawable.ic_hint_dailog_top_pic_da_ka)
            it.tvTitle.text = "签到位置"
            it.tvTitle.visibility = View.VISIBLE
            it.tvContent.text = address
            it.setOnClickListener(object : HintDialog.OnClickListener {
                override fun onConfirm() {
                    submitDaKaInfo(address)
                }

                override fun onCancel() {

                }
            })
            it.show()
        }
    }

    /**
     * The title depends on whether daKaType is an in step (signIn or signAfternoonIn) or an out
     * step. saveDaKaInfoSucceed calls this before the reload changes daKaType, so the dialog names
     * the step just submitted.
     */
    private fun showdkResulDialog(address: String) {
        dkResultDialog = DKResultDialog(activity!!, daKaType)
        val titleStr: String =
            if (daKaType == signIn || daKaType == signAfternoonIn) "上班签到成功" else "下班签到成功"
        dkResultDialog?.let {
            it.tv_state.text = titleStr
            it.tv_time?.text = TimeUtils.getTime(mCurrentTime, "HH:mm")
            // Only the final sign-out gets the before-afternoonOut check and the diary button. The
            // check compares minute strings, so a sign-out shown as 17:59 against an afternoonOut
            // of 18:00 changes the state label.
            if (daKaType == signOut) {
                val simpleDateFormat = SimpleDateFormat("HH:mm")
                val morningDate = simpleDateFormat.parse(daKaConfigModel.afternoonOut)
                val currentDate = simpleDateFormat.parse(it.tv_time.text.toString())
                currentDate?.let { date ->
                    if (date.before(morningDate)) {
                        it.tv_state.text = "签退时间"
                        it.tv_time.text = TimeUtils.getTime(mCurrentTime, "HH:mm")
                    }
                }
                // Opens LogEditActivity for the date taken from mCurrentTime, then closes this
                // dialog.
                it.tv_diary_keeping?.setOnClickListener {
                    val bundle = Bundle()
                    val nowTime2 = TimeUtils.getTime(mCurrentTime, "yyyy-MM-dd")
                    bundle.putString(IntentKey.selectedDate, nowTime2)
                    startActivityCustom(LogEditActivity::class.java, bundle)
                    dkResultDialog!!.dismiss()
                }
            }
            it.show()
            // The listener is attached after show. toTongJi casts the host activity to
            // KaoQinActivity, so this fragment must be hosted by that activity for the callback to
            // work.
            it.setOnCallback(object : DKResultDialog.OnCallback() {
                override fun toTongJi() {
                    super.toTongJi()
                    (requireActivity() as KaoQinActivity).toTongJi()
                }
            })
        }
    }

    /**
     * LinkedHashMap keeps the keys in insertion order. Pending address rows are filled only by
     * showAddress, right after mLatitude and mLongitude are set, so the coordinates sent are those
     * of the fix that produced the address.
     */
    private fun submitDaKaInfo(address: String) {
        val map = LinkedHashMap<String, String>()
        map["latitude"] = mLatitude.toString()//纬度
        map["longitude"] = mLongitude.toString()//经度
        map["address"] = address
        // signType is sent only under the two-punch rule. For any other punchInTimes the server
        // gets the same keys without it, plus punchInTimes as text, for example 4.
        if (daKaConfigModel.punchInTimes == 2) {//上班下班打卡
            map["signType"] = daKaType
        }
        map["empId"] = daKaConfigModel.empId
        map["empName"] = daKaConfigModel.empName
        map["signSetId"] = daKaConfigModel.signSetId
        map["punchInTimes"] = daKaConfigModel.punchInTimes.toString()
        presenter.saveDaKaInfo(map)
    }

    /**
     * A non-daemon timer with no initial delay and a 1000 ms period. Each tick runs on the UI
     * thread, so views are only touched there, and a tick with no activity does nothing, not even
     * advance the clock. currentLocationPeriod is local to this call, so each new timer starts
     * counting from 0.
     */
    private fun initTime() {
        var currentLocationPeriod = 0
        timer = fixedRateTimer("", false, 0L, 1000L) {
            activity?.runOnUiThread {
                mCurrentTime += 1000L
                tvDaKaTime.text = TimeUtils.getTime(mCurrentTime, "HH:mm")
                tvDaKaDate.text = TimeUtils.getTime(mCurrentTime, "yyyy-MM-dd")
                tvDaKaDay.text = TimeUtils.getWeekOfDate(mCurrentTime, requireContext())
                //自动定位时按定位频率重新定位
                if (isAutoLocation) {
                    // Example: while isAutoLocation stays true, ticks 1 to 59 only count; tick 60
                    // resets the count and restarts the client, and the same happens at tick 120.
                    // A pause clears the flag and freezes the count where it stopped.
                    currentLocationPeriod++
                    if (currentLocationPeriod >= locationPeriod) {
                        currentLocationPeriod = 0
                        locationClient?.restart()
                    }
                }
            }
        }
    }

    /**
     * A null config stops here, before getDaKaInfo is requested. The main view stays hidden,
     * daKaConfigModel stays unset, and the location client is never started.
     */
    override fun getDaKaConfigInfoSucceed(data: DaKaConfigModel?) {//没有打卡设置时按节假日显示
        if (data == null) {
            clDaKaFestivalHint.visibility = View.VISIBLE
            svDaKaMain.visibility = View.GONE
            tv_DaKaSubmit.text = "节假日"
            return
        }
        daKaConfigModel = data
        // Only the exact string 1 enables the submit button. getDaKaInfoSucceed may grey it out
        // again for finished or full-day-leave states, but none of its branches re-enable it; only
        // refreshData does.
        if (daKaConfigModel.isGoOut == "1") {
            flDaKaSubmit.visibility = View.VISIBLE
            flDaKaSubmit.setBackgroundResource(R.drawable.shape_blue_purple_circle)
            flDaKaSubmit.isEnabled = true
        } else {
            flDaKaSubmit.visibility = View.VISIBLE
            flDaKaSubmit.setBackgroundResource(R.drawable.shape_grey_purple_circle)
            flDaKaSubmit.isEnabled = false
        }
        tvDaKaSignInHintTime.text = "上班时间：${daKaConfigModel.morningIn}"
        tvDaKaSignOutHintTime.text = "下班时间：${daKaConfigModel.afternoonOut}"
        tvMorningSignOutHintTime.text = "下班时间：${daKaConfigModel.morningOut}"
        tvAfternoonSignInHintTime.text = "上班时间：${daKaConfigModel.afternoonIn}"
        // Any punchInTimes other than 2 is shown here, and handled everywhere else, as the
        // four-punch rule.
        if (daKaConfigModel.punchInTimes == 2) {//上班下班打卡
            tv_rule.text = "上班时间: " + daKaConfigModel.morningIn + " 下班时间：" + daKaConfigModel.afternoonOut + ' '
        } else {//四次打卡
            tv_rule.text = "上午 " + daKaConfigModel.morningIn + '~' +
                    daKaConfigModel.morningOut + " 下午 " + daKaConfigModel.afternoonIn + '~' +
                    daKaConfigModel.afternoonOut + ' '
        }
        //获取当前时间
        mCurrentTime =
            if (0L == daKaConfigModel.nowDate) Date().time
            else daKaConfigModel.nowDate
        // A nowDate of 0 falls back to the device clock. The punch record is requested only after
        // mCurrentTime and daKaConfigModel are set, because getDaKaInfoSucceed and
        // setBottomTipText read both.
        presenter.getDaKaInfo()
    }

    /**
     * Replaces the leave list rather than adding to it. svDaKaMain becomes visible only at the end
     * of getDaKaInfoSucceed, so an early arrival needs no reload: the coming layout pass reads the
     * new list.
     */
    override fun getQingJiaConfigInfoSucceed(list: List<DaKaFindLeaveDataModel>) {
        listDaKaFindLeaveData.clear()
        listDaKaFindLeaveData.addAll(list)
        // Rows already laid out without this list are rebuilt.
        if (svDaKaMain.visibility == View.VISIBLE) presenter.getDaKaInfo()
    }

    /**
     * Rebuilds the leave rows inside ll_signLayout on every layout pass. Inflated rows get ids 0,
     * 1, 2 and so on in list order, which is how the removal loop finds the previous pass's rows.
     * With three records it removes ids 0, 1 and 2 and stops at the first id it cannot find.
     */
    private fun addLeaveLayout() {
        //先删除原来的请假布局
        var num = 0
        while (true) {
            val leaveLayout: View = ll_signLayout.findViewById(num) ?: break
            ll_signLayout.removeView(leaveLayout)
            num++
        }
        if (listDaKaFindLeaveData.isNotEmpty()) {
            val afternoonSignInIndex = ll_signLayout.indexOfChild(llAfternoonSignIn)
            val signOutIndex: Int = ll_signLayout.indexOfChild(llDaKaSignOut)
            //创建请假布局
            num = 0
            // The row indexes are read again for each record because each insert shifts the
            // children after it. A row inserted at the sign-in index pushes the sign-in row down
            // by one, so the next record sees the new position.
            listDaKaFindLeaveData.forEach { it ->
                val signInIndex1 = ll_signLayout.indexOfChild(llDaKaSignIn)
                val morningSignInIndex: Int = ll_signLayout.indexOfChild(llMorningSignOut)
                val qingjiaItem: View =
                    layoutInflater.inflate(
                        R.layout.item_qingjia_content,
                        null
                    )
                qingjiaItem.id = num
                val tvDaKaQingJiaHintTime =
                    qingjiaItem.findViewById<TextView>(R.id.tvDaKaQingJiaHintTime_rv)
                // Drops the last three characters, the :ss seconds, so a timestamp of the form
                // yyyy-MM-dd 09:30:00 shows as yyyy-MM-dd 09:30, with the start and end joined by
                // a tilde.
                tvDaKaQingJiaHintTime.text =
                    it.startTime?.substring(0, it.startTime!!.length - 3) + '~' +
                            it.endTime?.substring(
                                0,
                                it.endTime!!.length - 3
                            )
                // Placement compares the clock part of each leave, taken from index 10 up to the
                // seconds, with config times parsed the same way. Two-punch example with morningIn
                // 08:30 and afternoonOut 18:00: a leave from 08:00 to 10:00 goes above the sign-in
                // row, and because 10:00 is after 08:30 the sign-in hint shows 10:00; a leave from
                // 13:00 goes just below that row.
                if (daKaConfigModel.punchInTimes == 2) {//上班下班打卡
                    //将请假布局添加上班打卡前或后
                    //1.请假开始时间当天   08:00  ~      18:00
                    if (simpleDateFormat2.parse(
                            it.startTime?.substring(
                                10,
                                it.startTime!!.length - 3
                            )
                        ).time <= simpleDateFormat2.parse(daKaConfigModel.morningIn).time
                        && simpleDateFormat2.parse(
                            it.endTime?.substring(
                                10,
                                it.endTime!!.length - 3
                            )
                        ).time < simpleDateFormat2.parse(daKaConfigModel.afternoonOut).time
                    ) {
                        ll_signLayout.addView(qingjiaItem, signInIndex1)

                        //设置上班打卡的文字提示  时间
                        if (simpleDateFormat2.parse(
                                it.endTime?.substring(
                                    10,
                                    it.endTime!!.length - 3
                                )
                            ).time > simpleDateFormat2.parse(daKaConfigModel.morningIn).time
                        ) {
                            val signInEndTime =
                                it.endTime?.substring(10, it.endTime!!.length - 3)
                            tvDaKaSignInHintTime.text = "上班时间：$signInEndTime"
                        }
                    } else {
                        ll_signLayout.addView(qingjiaItem, signInIndex1 + 1)
                    }
                } else {
                    //1.请假开始时间当天   08:00  ~      18:00
                    if (simpleDateFormat2.parse(
                            it.startTime?.substring(
                                10,
                                it.startTime!!.length - 3
                            )
                        ).time <= simpleDateFormat2.parse(daKaConfigModel.morningIn).time
                    ) {
                        // Reached in the four-punch rule when the leave starts at or before
                        // morningIn; the end time then only adjusts the sign-in hint. Otherwise
                        // the else branch places the row after the morning sign-out row, so a
                        // leave from 13:00 sits between the morning and afternoon steps.
                        ll_signLayout.addView(qingjiaItem, signInIndex1)

                        //设置上班打卡的文字提示  时间
                        if (simpleDateFormat2.parse(
                                it.endTime?.substring(
                                    10,
                                    it.endTime!!.length - 3
                                )
                            ).time > simpleDateFormat2.parse(daKaConfigModel.morningIn).time
                        ) {
                            val signInEndTime =
                                it.endTime?.substring(10, it.endTime!!.length - 3)
                            tvDaKaSignInHintTime.text = "上班时间：$signInEndTime"
                        }
                    } else {
                        // morningSignInIndex holds the index of the morning sign-out row, so the
                        // leave row lands directly after it.
                        ll_signLayout.addView(qingjiaItem, morningSignInIndex + 1)
                    }
                }
                num++
            }
        } else {
            // With no leave records, the separate llDaKaQingJia view is hidden, while the removal
            // loop above has already cleared any rows inflated earlier.
            llDaKaQingJia.visibility = View.GONE
        }
    }

    /**
     * Shows the result first, then reloads. The reload through getDaKaInfoSucceed moves daKaType
     * and the visible rows on to the next step.
     */
    override fun saveDaKaInfoSucceed() {
        showdkResulDialog("")
        presenter.getDaKaInfo()
    }

    /**
     * Builds the whole punch layout from the rule count, the leave list and today's record. Each
     * branch walks its steps in order. The first step whose state field is empty becomes daKaType
     * and starts location. Each finished step shows its time and address, styled by setSignStyle,
     * and once the last step is done, location stops and submit is greyed out.
     */
    override fun getDaKaInfoSucceed(data: DaKaInfoModel?) {
        daKaInfoModel = data
        if (daKaConfigModel.punchInTimes == 2) {//上班下班打卡
            //#############################上班下班打卡布局################################################
            llDaKaSignIn.visibility = View.VISIBLE
            // In the two-punch rule both rows start editable, with empty addresses and refresh
            // icons. The morning sign-out and afternoon sign-in rows are hidden because they do
            // not apply.
            llMorningSignOut.visibility = View.GONE
            llAfternoonSignIn.visibility = View.GONE
            llDaKaSignOut.visibility = View.GONE
            tvDaKaSignInState.visibility = View.VISIBLE
            tvDaKaSignInTime.visibility = View.GONE
            llDaKaSignInAddress.isEnabled = true
            tvDaKaSignInAddress.setTextColor(resources.getColor(R.color.color_theme_text_black))
            tvDaKaSignInAddress.text = ""
            isShowSignInRefresh(true)
            tvDaKaSignOutState.visibility = View.VISIBLE
            tvDaKaSignOutTime.visibility = View.GONE
            llDaKaSignOutAddress.isEnabled = true
            tvDaKaSignOutAddress.setTextColor(resources.getColor(R.color.color_theme_text_black))
            tvDaKaSignOutAddress.text = ""
            isShowSignOutRefresh(true)
            isEnableLocation = true
            isAutoLocation = true
            // With leave, both rows are hidden again and reappear only as far as the branches
            // below allow. The location flags are set again so that a partial leave still tracks
            // location.
            if (listDaKaFindLeaveData.isNotEmpty()) {
                //有请假，根据请假时间判断要显示的打卡布局
                llDaKaSignIn.visibility = View.GONE
                llDaKaSignOut.visibility = View.GONE
                isShowSignRefresh(tvDaKaSignInAddress, false)
                isShowSignRefresh(tvDaKaSignOutAddress, false)
                tvDaKaSignInAddress.text = ""
                tvDaKaSignOutAddress.text = ""
                tvDaKaSignInTime.text = ""
                tvDaKaSignOutTime.text = ""
                tvDaKaSignInTime.visibility = View.GONE
                tvDaKaSignOutTime.visibility = View.GONE
                isEnableLocation = true
                isAutoLocation = true
                var startTime = ""
                var endTime = ""
                // Finds the earliest start and latest end across all leave records, with the first
                // record seeding both. Two same-day records running 09:00 to 10:00 and 14:00 to
                // 15:00 give 09:00 and 15:00, so the gap between them counts as part of one
                // window.
                listDaKaFindLeaveData.forEach {
                    startTime = if (TextUtils.isEmpty(
                            startTime
                        )
                    ) it.startTime ?: ""
                    else {
                        if (simpleDateFormat.parse(it.startTime).before(
                                simpleDateFormat.parse(
                                    startTime
                                )
                            )
                        ) it.startTime ?: ""
                        else startTime
                    }
                    endTime = if (TextUtils.isEmpty(
                            endTime
                        )
                    ) it.endTime ?: ""
                    else {
                        if (simpleDateFormat.parse(it.endTime).after(
                                simpleDateFormat.parse(
                                    endTime
                                )
                            )
                        ) it.endTime ?: ""
                        else endTime
                    }
                }
                Log.d("KaoQinLeave", "startTime=$startTime")
                Log.d("KaoQinLeave", "endTime=$endTime")
                // A full day means the earliest start is at or before today's morningIn and the
                // latest end is at or after today's afternoonOut. With 08:30 and 18:00, a leave
                // from 08:00 to 18:00 qualifies, but one ending at 17:30 does not. "Today" comes
                // from the device clock through sdf.
                if (simpleDateFormat.parse(startTime).time <=
                    simpleDateFormat.parse(sdf.format(Date()) + daKaConfigModel.morningIn + ":00").time
                    && simpleDateFormat.parse(endTime).time >=
                    simpleDateFormat.parse(sdf.format(Date()) + daKaConfigModel.afternoonOut + ":00").time
                ) {//全天请假
                    Log.d("KaoQinLeave", "全天请假模式")
                    // No punch row is shown: location stops and submit is disabled, so the user
                    // cannot punch on this day.
                    locationClient?.stop()
                    isAutoLocation = false
                    isEnableLocation = false
                    flDaKaSubmit.visibility = View.VISIBLE
                    flDaKaSubmit.setBackgroundResource(R.drawable.shape_grey_purple_circle)
                    flDaKaSubmit.isEnabled = false
                } else {
                    // Partial leave: the same walk as without leave, sign-in first and then
                    // sign-out, but the sign-in row has to be shown again because it was hidden
                    // above.
                    if (daKaInfoModel == null) {//没有打卡数据
                        llDaKaSignIn.visibility = View.VISIBLE
                        daKaType = signIn
                        locationClient?.start()
                    }
                    daKaInfoModel?.let {
                        llDaKaSignIn.visibility = View.VISIBLE
                        if (TextUtils.isEmpty(it.signInState)) {//未签到
                            daKaType = signIn
                            locationClient?.start()
                        } else {//已签到
                            tvDaKaSignInState.visibility = View.VISIBLE
                            tvDaKaSignInTime.visibility = View.VISIBLE
                            llDaKaSignInAddress.isEnabled = false
                            tvDaKaSignInAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                            isShowSignRefresh(tvDaKaSignInAddress, false)
                            setSignStyle(daKaInfoModel?.signInState, true, tvDaKaSignInState, tvDaKaSignInTime)
                            tvDaKaSignInTime.text = "签到时间：${it.signInDate}"
                            tvDaKaSignInAddress.text = it.signInAddress

                            //下班是否签到，下班显示
                            llDaKaSignOut.visibility = View.VISIBLE
                            if (TextUtils.isEmpty(it.signOutState)) {
                                daKaType = signOut
                                locationClient?.start()
                            } else {//已签到
                                // Both steps are done, so location stops. Clearing the flags keeps
                                // refreshData, onPause and the timer from starting it again.
                                locationClient?.stop()
                                tvDaKaSignOutTime.visibility = View.VISIBLE
                                tvDaKaSignOutAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                                isShowSignRefresh(tvDaKaSignOutAddress, false)
                                tvDaKaSignOutAddress.text = it.signOutAddress
                                tvDaKaSignOutTime.visibility = View.VISIBLE
                                tvDaKaSignOutTime.text = "签退时间：${it.signOutDate}"
                                llDaKaSignOutAddress.isEnabled = false
                                setSignStyle(daKaInfoModel?.signOutState, false, tvDaKaSignOutState, tvDaKaSignOutTime)
                                isAutoLocation = false
                                isEnableLocation = false
                                flDaKaSubmit.visibility = View.VISIBLE
                                flDaKaSubmit.setBackgroundResource(R.drawable.shape_grey_purple_circle)
                                flDaKaSubmit.isEnabled = false
                            }
                        }
                    }
                }
            } else {//没有请假
                // Without leave the sign-in row keeps the visibility set at the top of this
                // branch, so only the sign-out row has to be revealed once sign-in is recorded.
                if (daKaInfoModel == null) {//没有打卡数据
                    locationClient?.start()
                    daKaType = signIn
                } else if (daKaInfoModel!!.signInState.isNullOrEmpty()) {//未签到
                    locationClient?.start()
                    daKaType = signIn
                } else {//已签到
                    tvDaKaSignInState.visibility = View.VISIBLE
                    tvDaKaSignInTime.visibility = View.VISIBLE
                    llDaKaSignInAddress.isEnabled = false
                    tvDaKaSignInAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                    isShowSignRefresh(tvDaKaSignInAddress, false)
                    setSignStyle(daKaInfoModel?.signInState, true, tvDaKaSignInState, tvDaKaSignInTime)
                    tvDaKaSignInTime.text = "签到时间：${daKaInfoModel?.signInDate}"
                    tvDaKaSignInAddress.text = daKaInfoModel?.signInAddress

                    //下班是否签到，下班显示
                    llDaKaSignOut.visibility = View.VISIBLE
                    if (daKaInfoModel!!.signOutState.isNullOrEmpty()) {
                        locationClient?.start()
                        daKaType = signOut
                    } else {//已签到
                        tvDaKaSignOutTime.visibility = View.VISIBLE
                        tvDaKaSignOutAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                        isShowSignRefresh(tvDaKaSignOutAddress, false)
                        tvDaKaSignOutAddress.text = daKaInfoModel?.signOutAddress
                        tvDaKaSignOutTime.visibility = View.VISIBLE
                        tvDaKaSignOutTime.text = "签退时间：${daKaInfoModel?.signOutDate}"
                        llDaKaSignOutAddress.isEnabled = false
                        setSignStyle(daKaInfoModel?.signOutState, false, tvDaKaSignOutState, tvDaKaSignOutTime)
                        isAutoLocation = false
                        isEnableLocation = false
                        flDaKaSubmit.visibility = View.VISIBLE
                        flDaKaSubmit.setBackgroundResource(R.drawable.shape_grey_purple_circle)
                        flDaKaSubmit.isEnabled = false
                    }
                }
            }
        } else {//1.4次打卡
            //#############################四次打卡布局################################################
            //先隐藏所有的打卡布局，再根据请假开始结束时间判断要显示的打卡布局
            llDaKaSignIn.visibility = View.GONE
            // Times, addresses and refresh icons are cleared along with visibility, so values from
            // an earlier pass cannot leak into a row that the branches below show again.
            llMorningSignOut.visibility = View.GONE
            llAfternoonSignIn.visibility = View.GONE
            llDaKaSignOut.visibility = View.GONE
            isShowSignRefresh(tvDaKaSignInAddress, false)
            isShowSignRefresh(tvMorningSignOutAddress, false)
            isShowSignRefresh(tvAfternoonSignInAddress, false)
            isShowSignRefresh(tvDaKaSignOutAddress, false)
            tvDaKaSignInAddress.text = ""
            tvMorningSignOutAddress.text = ""
            tvAfternoonSignInAddress.text = ""
            tvDaKaSignOutAddress.text = ""
            tvDaKaSignInTime.text = ""
            tvMorningSignOutTime.text = ""
            tvAfternoonSignInTime.text = ""
            tvDaKaSignOutTime.text = ""
            tvDaKaSignInTime.visibility = View.GONE
            tvMorningSignOutTime.visibility = View.GONE
            tvAfternoonSignInTime.visibility = View.GONE
            tvDaKaSignOutTime.visibility = View.GONE
            isEnableLocation = true
            isAutoLocation = true
            if (listDaKaFindLeaveData.isNotEmpty()) {
                var startTime = ""
                var endTime = ""
                // The same earliest-start and latest-end reduction as in the two-punch branch,
                // applied to the four-punch rule.
                listDaKaFindLeaveData.forEach {
                    startTime = if (TextUtils.isEmpty(
                            startTime
                        )
                    ) it.startTime ?: ""
                    else {
                        if (simpleDateFormat.parse(it.startTime).before(
                                simpleDateFormat.parse(
                                    startTime
                                )
                            )
                        ) it.startTime ?: ""
                        else startTime
                    }
                    endTime = if (TextUtils.isEmpty(
                            endTime
                        )
                    ) it.endTime ?: ""
                    else {
                        if (simpleDateFormat.parse(it.endTime).after(
                                simpleDateFormat.parse(
                                    endTime
                                )
                            )
                        ) it.endTime ?: ""
                        else endTime
                    }
                }
                Log.d("KaoQinLeave", "startTime=$startTime")
                Log.d("KaoQinLeave", "endTime=$endTime")
                // The cases are tested in order. A latest end at or before today's afternoonIn
                // counts as a morning leave; for example, with afternoonIn 13:30 a leave ending
                // 12:00 matches. Only the afternoon sign-in and the final sign-out are walked.
                if (simpleDateFormat.parse(endTime).time <=
                    simpleDateFormat.parse(sdf.format(Date()) + daKaConfigModel.afternoonIn + ":00").time
                ) {//早上请假
                    Log.d("KaoQinLeave", "早上请假模式")
                    //只显示下午打卡
                    if (daKaInfoModel == null) {//没有打卡数据
                        llAfternoonSignIn.visibility = View.VISIBLE
                        daKaType = signAfternoonIn
                        locationClient?.start()
                    }
                    daKaInfoModel?.let {
                        llAfternoonSignIn.visibility = View.VISIBLE
                        // In this case the afternoon step reads the signInStateAfternoon field,
                        // and the morning sign-in and morning sign-out fields are not consulted.
                        if (TextUtils.isEmpty(it.signInStateAfternoon)) {//未签到
                            daKaType = signAfternoonIn
                            locationClient?.start()
                        } else {//已签到
                            tvAfternoonSignInTime.visibility = View.VISIBLE
                            tvAfternoonSignInAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                            isShowSignRefresh(tvAfternoonSignInAddress, false)
                            tvAfternoonSignInAddress.text = it.signInAddressAfternoon
                            tvAfternoonSignInTime.visibility = View.VISIBLE
                            tvAfternoonSignInTime.text = "签到时间：${it.signInDateAfternoon}"
                            llAfternoonSignInAddress.isEnabled = false
                            setSignStyle(daKaInfoModel?.signInStateAfternoon, true, tvAfternoonSignInState, tvAfternoonSignInTime)
                            //下班是否签到，下班显示
                            llDaKaSignOut.visibility = View.VISIBLE
                            if (TextUtils.isEmpty(it.signOutState)) {
                                daKaType = signOut
                                locationClient?.start()
                            } else {//已签到
                                locationClient?.stop()
                                tvDaKaSignOutTime.visibility = View.VISIBLE
                                tvDaKaSignOutAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                                isShowSignRefresh(tvDaKaSignOutAddress, false)
                                tvDaKaSignOutAddress.text = it.signOutAddress
                                tvDaKaSignOutTime.visibility = View.VISIBLE
                                tvDaKaSignOutTime.text = "签退时间：${it.signOutDate}"
                                llDaKaSignOutAddress.isEnabled = false
                                setSignStyle(daKaInfoModel?.signOutState, false, tvDaKaSignOutState, tvDaKaSignOutTime)
                                isAutoLocation = false
                                isEnableLocation = false
                                flDaKaSubmit.visibility = View.VISIBLE
                                flDaKaSubmit.setBackgroundResource(R.drawable.shape_grey_purple_circle)
                                flDaKaSubmit.isEnabled = false
                            }
                        }
                    }
                } else if (simpleDateFormat.parse(startTime).time >
                    simpleDateFormat.parse(sdf.format(Date()) + daKaConfigModel.morningOut + ":00").time
                ) {//下午请假
                    // Reached when the earliest start is strictly after today's morningOut; for
                    // example, with morningOut 12:00 a leave from 13:00 matches. Only the sign-in
                    // and morning sign-out are walked, and finishing the morning sign-out ends the
                    // day.
                    Log.d("KaoQinLeave", "下午请假模式")
                    //只显示上午打卡
                    if (daKaInfoModel == null) {//没有打卡数据
                        llDaKaSignIn.visibility = View.VISIBLE
                        daKaType = signIn
                        locationClient?.start()
                    }
                    daKaInfoModel?.let {
                        llDaKaSignIn.visibility = View.VISIBLE
                        if (TextUtils.isEmpty(it.signInState)) {//未签到
                            daKaType = signIn
                            locationClient?.start()
                        } else {//已签到
                            tvDaKaSignInState.visibility = View.VISIBLE
                            tvDaKaSignInTime.visibility = View.VISIBLE
                            llDaKaSignInAddress.isEnabled = false
                            tvDaKaSignInAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                            isShowSignRefresh(tvDaKaSignInAddress, false)
                            setSignStyle(daKaInfoModel?.signInState, true, tvDaKaSignInState, tvDaKaSignInTime)
                            tvDaKaSignInTime.text = "签到时间：${it.signInDate}"
                            tvDaKaSignInAddress.text = it.signInAddress

                            //上午下班是否签到，上午下班显示
                            llMorningSignOut.visibility = View.VISIBLE
                            if (TextUtils.isEmpty(it.signOutStateMorning)) {
                                daKaType = signMorningOut
                                locationClient?.start()
                            } else {//已签到
                                locationClient?.stop()
                                isAutoLocation = false
                                isEnableLocation = false
                                tvMorningSignOutTime.visibility = View.VISIBLE
                                tvMorningSignOutAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                                isShowSignRefresh(tvMorningSignOutAddress, false)
                                tvMorningSignOutAddress.text = it.signOutAddressMorning
                                tvMorningSignOutTime.visibility = View.VISIBLE
                                tvMorningSignOutTime.text = "签退时间：${it.signOutDateMorning}"
                                llMorningSignOutAddress.isEnabled = false
                                setSignStyle(daKaInfoModel?.signOutStateMorning, false, tvMorningSignOutState, tvMorningSignOutTime)
                                flDaKaSubmit.visibility = View.VISIBLE
                                flDaKaSubmit.setBackgroundResource(R.drawable.shape_grey_purple_circle)
                                flDaKaSubmit.isEnabled = false
                            }
                        }
                    }
                } else if (simpleDateFormat.parse(startTime).time <=
                    simpleDateFormat.parse(sdf.format(Date()) + daKaConfigModel.morningIn + ":00").time
                    && simpleDateFormat.parse(endTime).time >=
                    simpleDateFormat.parse(sdf.format(Date()) + daKaConfigModel.afternoonOut + ":00").time
                ) {//全天请假
                    // Reached only when neither half-day test matched and the leave covers
                    // morningIn through afternoonOut. The result is the same as the two-punch
                    // full-day case.
                    Log.d("KaoQinLeave", "全天请假模式")
                    locationClient?.stop()
                    isAutoLocation = false
                    isEnableLocation = false
                    flDaKaSubmit.visibility = View.VISIBLE
                    flDaKaSubmit.setBackgroundResource(R.drawable.shape_grey_purple_circle)
                    flDaKaSubmit.isEnabled = false
                }
            } else {//没有请假
                // Without leave all four steps are walked in order: sign-in, morning sign-out,
                // afternoon sign-in, final sign-out. Each row is revealed only after the step
                // before it is recorded.
                if (daKaInfoModel == null) {//没有打卡数据
                    llDaKaSignIn.visibility = View.VISIBLE
                    daKaType = signIn
                    locationClient?.start()
                }
                daKaInfoModel?.let {
                    llDaKaSignIn.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(it.signInState)) {//未签到
                        daKaType = signIn
                        locationClient?.start()
                    } else {//已签到
                        tvDaKaSignInState.visibility = View.VISIBLE
                        tvDaKaSignInTime.visibility = View.VISIBLE
                        llDaKaSignInAddress.isEnabled = false
                        tvDaKaSignInAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                        isShowSignRefresh(tvDaKaSignInAddress, false)
                        setSignStyle(daKaInfoModel?.signInState, true, tvDaKaSignInState, tvDaKaSignInTime)
                        tvDaKaSignInTime.text = "签到时间：${it.signInDate}"
                        tvDaKaSignInAddress.text = it.signInAddress
                        //上班已签到，显示第一次下班打卡
                        llMorningSignOut.visibility = View.VISIBLE
                        // The second step of four. It starts location for the morning sign-out
                        // only when sign-in is recorded and this step's state is still empty.
                        if (TextUtils.isEmpty(it.signOutStateMorning)) {
                            daKaType = signMorningOut
                            locationClient?.start()
                        } else {//已签到
                            tvMorningSignOutTime.visibility = View.VISIBLE
                            tvMorningSignOutAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                            isShowSignRefresh(tvMorningSignOutAddress, false)
                            tvMorningSignOutAddress.text = it.signOutAddressMorning
                            tvMorningSignOutTime.visibility = View.VISIBLE
                            tvMorningSignOutTime.text = "签退时间：${it.signOutDateMorning}"
                            llMorningSignOutAddress.isEnabled = false
                            setSignStyle(daKaInfoModel?.signOutStateMorning, false, tvMorningSignOutState, tvMorningSignOutTime)
                            //显示第二次上班打卡
                            llAfternoonSignIn.visibility = View.VISIBLE
                            // The third step. The afternoon sign-in row is reached only after both
                            // morning steps are recorded.
                            if (TextUtils.isEmpty(it.signInStateAfternoon)) {
                                daKaType = signAfternoonIn
                                locationClient?.start()
                            } else {//已签到
                                tvAfternoonSignInTime.visibility = View.VISIBLE
                                tvAfternoonSignInAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                                isShowSignRefresh(tvAfternoonSignInAddress, false)
                                tvAfternoonSignInAddress.text = it.signInAddressAfternoon
                                tvAfternoonSignInTime.visibility = View.VISIBLE
                                tvAfternoonSignInTime.text = "签到时间：${it.signInDateAfternoon}"
                                llAfternoonSignInAddress.isEnabled = false
                                setSignStyle(daKaInfoModel?.signInStateAfternoon, true, tvAfternoonSignInState, tvAfternoonSignInTime)
                                //显示下班签到
                                llDaKaSignOut.visibility = View.VISIBLE
                                // The last of the four steps. When it is recorded, location stops
                                // and submit is greyed out, as in the other finished branches.
                                if (TextUtils.isEmpty(it.signOutState)) {
                                    daKaType = signOut
                                    locationClient?.start()
                                } else {//已签到
                                    locationClient?.stop()
                                    tvDaKaSignOutTime.visibility = View.VISIBLE
                                    tvDaKaSignOutAddress.setTextColor(resources.getColor(R.color.signSuccessAddressColor))
                                    isShowSignRefresh(tvDaKaSignOutAddress, false)
                                    tvDaKaSignOutAddress.text = it.signOutAddress
                                    tvDaKaSignOutTime.visibility = View.VISIBLE
                                    tvDaKaSignOutTime.text = "签退时间：${it.signOutDate}"
                                    llDaKaSignOutAddress.isEnabled = false
                                    setSignStyle(daKaInfoModel?.signOutState, false, tvDaKaSignOutState, tvDaKaSignOutTime)
                                    isAutoLocation = false
                                    isEnableLocation = false
                                    flDaKaSubmit.visibility = View.VISIBLE
                                    flDaKaSubmit.setBackgroundResource(R.drawable.shape_grey_purple_circle)
                                    flDaKaSubmit.isEnabled = false
                                }
                            }
                        }
                    }
                }
            }
        }

        // Made visible only after the rows are decided, and that is the condition
        // getQingJiaConfigInfoSucceed checks to know a layout pass has already happened.
        svDaKaMain.visibility = View.VISIBLE

        //显示请假布局
        addLeaveLayout()
        // Runs last and works out the leave window again on its own, instead of reusing the start
        // and end values computed in the branches above.
        setBottomTipText()
    }

    /**
     * Codes 2 and 3 get the exception colors and background; 2 uses the in or out wording picked
     * by isIn, and 3 uses a fixed label. Code 1 gets the normal colors and the in or out wording.
     * Any other value, including null or empty, only sets the text and leaves the colors from
     * whatever styling was applied before.
     */
    private fun setSignStyle(signState: String?, isIn: Boolean, statusTV: TextView, timeTV: TextView) {
        val stateStr = when (signState) {
            "2" -> {
                statusTV.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.signTimeExceptionColor
                    )
                )
                statusTV.setBackgroundResource(R.drawable.shape_sign_exception_bg)
                timeTV.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.signTimeExceptionColor
                    )
                )
                if (isIn) "迟到" else "早退"
            }
            "3" -> {
                statusTV.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.signTimeExceptionColor
                    )
                )
                statusTV.setBackgroundResource(R.drawable.shape_sign_exception_bg)
                timeTV.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.signTimeExceptionColor
                    )
                )
                "旷工"
            }
            "1" -> {
                statusTV.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_theme_blue_purple
                    )
                )
                statusTV.setBackgroundResource(R.drawable.shape_grey_purple_circle_text)
                timeTV.setTextColor(ContextCompat.getColor(mContext, R.color.signTimeColor))
                if (isIn) "上班" else "下班"
            }
            else -> "正常"
        }
        statusTV.text = stateStr

    }

    private fun setSignInInfo(data: DaKaInfoModel) {
        tvDaKaSignInState.visibility = View.VISIBLE
        tvDaKaSignInTime.visibility = View.VISIBLE
        llDaKaSignInAddress.isEnabled = false
        tvDaKaSignInAddress.setTextColor(resources.getColor(R.color.color_da_ka_text_finish))
        isShowSignInRefresh(false)
        val signInState =
            if (data.signInState == "2") "迟到"
            else if (data.signInState == "3") "旷工" else "正常"
        tvDaKaSignInState.text = signInState
        tvDaKaSignInTime.text = "签到时间：${data.signInDate}"
        tvDaKaSignInAddress.text = data.signInAddress
    }

    private fun setSignOutInfo(data: DaKaInfoModel) {
        tvDaKaSignOutState.visibility = View.VISIBLE
        tvDaKaSignOutTime.visibility = View.VISIBLE
        llDaKaSignOutAddress.isEnabled = false
        tvDaKaSignOutAddress.setTextColor(resources.getColor(R.color.color_da_ka_text_finish))
        isShowSignOutRefresh(false)
        val signOutState =
            if (data.signOutState == "2") "早退"
            else if (data.signOutState == "3") "旷工" else "正常"
        tvDaKaSignOutState.text = signOutState
        tvDaKaSignOutTime.text = "签退时间：${data.signOutDate}"
        tvDaKaSignOutAddress.text = data.signOutAddress
    }


    /**
     * Stops any earlier client before replacing it, so a refresh does not leave two running. The
     * new client is configured but not started; getDaKaInfoSucceed starts it once a pending step
     * is known. A scan span of 1000 with setOnceLocation(false) asks for repeated fixes, each
     * delivered to MyLocationListener.
     */
    private fun initLocationOption() {
        locationClient?.stop()
        locationClient = LocationClient(mContext)
        val locationOption = LocationClientOption()
        val myLocationListener: MyLocationListener = MyLocationListener()
        locationClient?.registerLocationListener(myLocationListener)
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        locationOption.setCoorType("bd09ll")
        locationOption.setOnceLocation(false)
        locationOption.setScanSpan(1000)
        locationOption.setIsNeedAddress(true)
        locationOption.setIsNeedLocationDescribe(true)
        locationOption.setOpenGnss(true)
        locationOption.setEnableSimulateGnss(false)
        locationClient?.setLocOption(locationOption)
    }

    /**
     * Stops the client here as well as in onDetach, so it is stopped whichever of the two
     * callbacks comes first.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationClient?.stop()
    }

    /**
     * An inner class, so each fix can write the fragment's coordinates and rows. It reads
     * daKaConfigModel, so it relies on the config having arrived; location is normally started
     * only from getDaKaInfoSucceed, which runs after the config.
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            location?.let {
                mLongitude = it.longitude
                mLatitude = it.latitude
                // Outside the allowed range, a fix with no reverse-geocoded address becomes an
                // empty string. That leaves the row empty, and submit keeps refusing.
                val sLocationAddress = it.address?.address?.replace("中国", "") ?: ""

                val distance = DistanceUtil.getDistance(
                    LatLng(mLatitude, mLongitude),
                    if (daKaConfigModel.isMonitor == "1" && daKaType == signOut) LatLng(daKaConfigModel.latitudeOut.toDouble(), daKaConfigModel.longitudeOut.toDouble())
                    else LatLng(daKaConfigModel.latitude.toDouble(), daKaConfigModel.longitude.toDouble())
                )
                Log.i("KaoQinDaKa", "定位方式：${locationMode}====定位成功====经度：${mLongitude}，纬度：$mLatitude，定位地址：${sLocationAddress}，距离：$distance")
                val companyLocationAddressRange = if (daKaConfigModel.isMonitor == "1" && daKaType == signOut) daKaConfigModel.addressRangeOut else daKaConfigModel.addressRange
                // Example: a distance of 350 against an addressRange of 300 is outside, so the
                // geocoded street address is shown. At 250 the configured address name is shown
                // instead, and whichever string is shown is what submit sends.
                if (distance > companyLocationAddressRange.toDouble()) {
                    showAddress(sLocationAddress)
                } else {
                    showAddress(if (daKaConfigModel.isMonitor == "1" && daKaType == signOut) daKaConfigModel.addressOut else daKaConfigModel.address)
                }
            }
        }
    }

    /**
     * Writes into the row of the current step and shows its refresh icon. An unknown daKaType
     * lands in the final sign-out row, the same fallback the submit handler uses.
     */
    private fun showAddress(sLocationAddress: String) {
        if (daKaType == signIn) {
            tvDaKaSignInAddress.text = sLocationAddress
            isShowSignRefresh(tvDaKaSignInAddress, true)
        } else if (daKaType == signMorningOut) {
            tvMorningSignOutAddress.text = sLocationAddress
            isShowSignRefresh(tvMorningSignOutAddress, true)
        } else if (daKaType == signAfternoonIn) {
            tvAfternoonSignInAddress.text = sLocationAddress
            isShowSignRefresh(tvAfternoonSignInAddress, true)
        } else {
            tvDaKaSignOutAddress.text = sLocationAddress
            isShowSignRefresh(tvDaKaSignOutAddress, true)
        }
    }

    /**
     * Sets the bottom tip in three layers, each overriding the one before: a default chosen by
     * whether a record exists, then a rule from the record's dates against morningIn and
     * afternoonOut, then a leave override. The clock times are parsed alone as HH:mm, so they
     * carry no date.
     */
    private fun setBottomTipText() {
        val formatter = SimpleDateFormat("HH:mm")

        var startTime = ""
        var endTime = ""
        listDaKaFindLeaveData.forEach {
            startTime =
                if (TextUtils.isEmpty(startTime)) it.startTime ?: ""
                else {
                    if (simpleDateFormat.parse(it.startTime).before(
                            simpleDateFormat.parse(
                                startTime
                            )
                        )
                    ) it.startTime ?: ""
                    else startTime
                }
            endTime = if (TextUtils.isEmpty(
                    endTime
                )
            ) it.endTime ?: ""
            else {
                if (simpleDateFormat.parse(it.endTime).after(
                        simpleDateFormat.parse(
                            endTime
                        )
                    )
                ) it.endTime ?: ""
                else endTime
            }
        }

        // Example with morningIn 08:30 and afternoonOut 18:00. At 09:00 with no signInDate, the
        // record rule picks notSignText. At 12:00 with a signInDate, it picks signInText, or the
        // fallback literal when that is null. At 18:30 with no signOutDate, it picks signOutText.
        val workOnDate = formatter.parse(daKaConfigModel.morningIn)
        val workOffDate = formatter.parse(daKaConfigModel.afternoonOut)
        val currentHHmmDate: Date = formatter.parse(TimeUtils.getTime(mCurrentTime, "HH:mm"))
        if (this.daKaInfoModel == null) {//没有打卡数据
            if (currentHHmmDate.after(workOnDate)) tv_DaKaSubmit.text = "还未签到"
            else tv_DaKaSubmit.text = "生活愉快"
        } else tv_DaKaSubmit.text = "生活愉快"

        //有打卡数据
        daKaInfoModel?.let {
            if (TextUtils.isEmpty(it.signInDate) && currentHHmmDate.after(workOnDate)) {//未签到
                tv_DaKaSubmit.text = daKaConfigModel.notSignText
            } else if (!TextUtils.isEmpty(it.signInDate) && currentHHmmDate.before(workOffDate)) {//已签到 并且当前时间小于下班时间
                tv_DaKaSubmit.text = daKaConfigModel.signInText ?: "工作顺利"
            } else if (TextUtils.isEmpty(it.signOutDate) && currentHHmmDate.after(workOffDate)) {//当前时间已经大于 下班时间  未签退
                tv_DaKaSubmit.text = daKaConfigModel.signOutText
            } else tv_DaKaSubmit.text = "生活愉快"
        }
        //当前时间是不是在   请假开始时间--请假结束时间   段内
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // This block runs only when some leave exists, since both strings stay empty
            // otherwise. The yyyy-MM-dd HH:mm formatter reads the full timestamps up to the minute
            // and ignores the trailing seconds, so all comparisons here are to the minute.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val formatter2 = SimpleDateFormat("HH:mm")
            startTime = TimeUtils.getTime(formatter.parse(startTime).time, "yyyy-MM-dd HH:mm")
            endTime = TimeUtils.getTime(formatter.parse(endTime).time, "yyyy-MM-dd HH:mm")
            //当前时间
            val currentTime = formatter.parse(TimeUtils.getTime(mCurrentTime, "yyyy-MM-dd HH:mm"))
            //请假开始时间
            val startDateTime = formatter.parse(startTime)
            //请假结束时间
            val endDateTime = formatter.parse(endTime)

            val morningIn = formatter2.parse(daKaConfigModel.morningIn)
            val afternoonOut = formatter2.parse(daKaConfigModel.afternoonOut)
            //将时分拿出来，判断请假是否覆盖整个上班时间段
            val startHHmm = TimeUtils.getTime(formatter.parse(startTime).time, "HH:mm")
            val endHHmm = TimeUtils.getTime(formatter.parse(endTime).time, "HH:mm")

            val startTime1 = formatter2.parse(startHHmm)
            val endTime1 = formatter2.parse(endHHmm)

            // Inside the leave window the default tip replaces any reminder chosen above. For
            // example, a leave from 09:00 to 11:00 checked at 10:15 falls inside the window.
            if (startDateTime.time <= currentTime.time && currentTime.time <= endDateTime.time) {
                tv_DaKaSubmit.text = "生活愉快"
            } else if (startTime1.time <= morningIn.time && afternoonOut.time <= endTime1.time) {
                // Reached when the current time is outside the leave window but the leave's clock
                // times cover morningIn through afternoonOut. The tip is then set back to the
                // default as well.
                val todayEndTime = formatter2.parse("24:00")
                val currentHHmmTime = formatter2.parse(TimeUtils.getTime(mCurrentTime, "HH:mm"))
                if (currentHHmmTime.time <= todayEndTime.time)
                    tv_DaKaSubmit.text = "生活愉快"
            }
        }
    }

    /**
     * The synthetic view references used throughout this class resolve against this layout.
     */
    override fun getLayoutId() = R.layout.fg_kq_da_ka

    /**
     * These exact strings are what daKaType holds and what submitDaKaInfo sends as signType.
     * signIn also matches daKaType's initial literal, so a new fragment starts on the sign-in
     * step.
     */
    companion object {
        const val signIn: String = "signIn"
        const val signOut: String = "signOut"
        const val signMorningOut: String = "signMorningOut"
        const val signAfternoonIn: String = "signAfternoonIn"
    }
}
