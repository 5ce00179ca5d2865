/*
 * Shows one maintenance project record, looked up by the id passed in the intent, and lets the
 * user fill in its later stages. On each resume it first loads the dictionaries through
 * ProjectViewModel. Once dictDataIsSucceed fires, it requests the detail, and setData turns that
 * into key/value rows for four RecyclerViews, resolving dictionary codes through maps filled
 * earlier. Depending on the record's status and fields, it opens the BuLu form (GPS address, three
 * picked times, check types, text with voice input), the department review form, or the comment
 * list from EvaluateViewModel. Each successful save reloads the detail so the page rebuilds from
 * server data.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.project

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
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
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.evdatix.qtt.databinding.AcProjectDetailBinding
import com.evdatix.qtt.mvp.model.entity.BaiDuVoiceRecogResult
import com.evdatix.qtt.mvp.model.entity.EvaluateModel
import com.evdatix.qtt.mvp.model.entity.KeyValueModel
import com.evdatix.qtt.mvvm.model.project.ProjectDetailEntity
import com.evdatix.qtt.mvvm.viewmodel.EvaluateViewModel
import com.evdatix.qtt.mvvm.viewmodel.ProjectViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientDetailActivity
import com.evdatix.qtt.ui.adapter.homepage.call_on.CallOnDetailsEvaluateAdapter
import com.evdatix.qtt.ui.adapter.homepage.project.ProjectCheckAdapter
import com.evdatix.qtt.ui.adapter.homepage.project.ProjectDetailsAdapter
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.ProjectListFragment
import com.evdatix.qtt.utils.BaiDuVoiceRecogUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.TimeUtils
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.widget.dialog.HintDialog
import com.evdatix.qtt.widget.dialog.VoiceInputDialog
import java.util.Calendar

/**
 * 项目维护详情
 */
class ProjectDetailsNewActivity :
    BaseVMActivity<AcProjectDetailBinding, ProjectViewModel>() {

    /**
     * Second view model, scoped to this activity, for loading and saving the comments shown in
     * rvEvaluate; created on first use inside observe().
     */
    private val vmEvaluate by lazy {
        ViewModelProvider(this).get(EvaluateViewModel::class.java)
    }

    /**
     * Adapters marked lateinit are built in initData, so observers and listeners that touch them
     * must not run before initData has completed.
     */
    private lateinit var adapterBase: ProjectDetailsAdapter

    /**
     * Each list below is cleared and refilled by setData on every detail response; the paired
     * adapter only needs notifyDataSetChanged afterwards.
     */
    private val listBase: MutableList<KeyValueModel> = mutableListOf()

    private lateinit var adapterBuLu: ProjectDetailsAdapter

    private val listBuLu: MutableList<KeyValueModel> = mutableListOf()

    private lateinit var adapterClientEvaluate: ProjectDetailsAdapter

    private val listClientEvaluate: MutableList<KeyValueModel> = mutableListOf()

    private lateinit var adapterBuMenKaoHe: ProjectDetailsAdapter

    private val listBuMenKaoHe: MutableList<KeyValueModel> = mutableListOf()

    private lateinit var adapterEvaluate: CallOnDetailsEvaluateAdapter

    private val listEvaluate: MutableList<EvaluateModel> = mutableListOf()

    //常规维护检查(类型)
    private val listCheckType: MutableList<KeyValueModel> = mutableListOf()

    /**
     * Bound to tagFlow only after the check-type dictionary arrives non-empty; until then tagFlow
     * has no adapter.
     */
    private lateinit var adapterCheckType: ProjectCheckAdapter

    //部门考核完成情况
    private val listBmkhwcqk: MutableList<KeyValueModel> = mutableListOf()

    private lateinit var adapterBmkhwcqk: ProjectCheckAdapter

    //选中的 部门考核完成情况
    private var bmkhwcqkId = ""

    //部门考核 工作质量
    private val listBmkhgzzl: MutableList<KeyValueModel> = mutableListOf()

    private lateinit var adapterBmkhgzzl: ProjectCheckAdapter

    //选中的 部门考核 工作质量
    private var bmkhgzzlId = ""

    /**
     * Record id from the intent; reused for the detail request, both save calls and the comment
     * calls.
     */
    private var id = ""

    /**
     * Address text from the loaded record, passed with the stored coordinates when the "维护地址" row
     * is tapped.
     */
    private var locationName: String = ""//上次选择地址

    //选中的常规维护检查 - 类型(检查点的ID)
    private var checkTypes = ""

    //常规维护检查(这里记录字典数据，选中的时候直接从这里获取显示)
    private val mapCheckType: MutableMap<String, String> = mutableMapOf()

    //客户评价完成情况 字典值
    private val mapKhpjwcqk: MutableMap<String, String> = mutableMapOf()

    //客户评价是否继续服务 字典值
    private val mapKhpjjxfw: MutableMap<String, String> = mutableMapOf()

    //部门考核完成情况 字典值
    private val mapBmkhwcqk: MutableMap<String, String> = mutableMapOf()

    //部门考核工作质量 字典值
    private val mapBmkhgzzl: MutableMap<String, String> = mutableMapOf()

    /**
     * 提交类型
     * 1.提交步路
     * 2.部门考核提交
     */
    var submitType = 1

    /**
     * Chooses which of the three time fields the shared picker writes: 1 finish, 2 leave, any
     * other value the back time.
     */
    private var timeType = 1

    /**
     * Latest fix from MyLocationListener; stays 0.0 until a location arrives, and that is what
     * submitBuLuData sends in that case.
     */
    var longitude = 0.0
    var latitude = 0.0

    private var dayPickerView: TimePickerView? = null

    //页面初始化请求字典标记
    private var dictDataIsSucceed: Boolean = false

    //默认的地点
    private var locationLongitude = 0.0
    private var locationLatitude = 0.0

    /**
     * Request code used to recognise the return from the system location settings screen in
     * onActivityResult.
     */
    private var requestCodeLocation = 1000

    /**
     * Filled from the record's customer in setData; tvShowClient sends it to ClientDetailActivity.
     */
    private var clientId = ""

    /** 语音初始化 */
    private fun initVoiceRecog() {
        // The dialog has to exist before the listener below is registered, because the asr events
        // call voiceInputDialog directly.
        initVoiceInputDialog()
        BaiDuVoiceRecogUtil.init(mContext)
        //注册事件监听类
        BaiDuVoiceRecogUtil.setEventListener { name: String?, params: String?, data: ByteArray?, offset: Int, length: Int ->
            Log.i(
                "ldd",
                "name=$name，params=$params，data=$data，offset=$offset，length=$length"
            )
            // Only three event names are handled; all others are logged and ignored.
            if (name != null) {
                when (name) {
                    "asr.ready" -> {
                        voiceInputDialog.show()
                    }
                    "asr.partial" -> {
                        // Partial events carry JSON in params; the dialog text is refreshed on
                        // every partial result, but text goes into the editor only when
                        // result_type is final_result, so intermediate guesses never reach
                        // etShiJiContent.
                        val result = Gson().fromJson(params, BaiDuVoiceRecogResult::class.java)
                        if (result != null) {
                            val resultType = result.result_type
                            if (resultType != null) {
                                voiceInputDialog.tvResult.text = result.best_result
                                if ("final_result" == resultType) {
                                    //中间过程/最终结果能返回此参数，取值为中间过程：partial_result    最终结果：final_result
                                    setEditTextContent(mVB.etShiJiContent, result.best_result)
                                }
                            }
                        }
                    }
                    "asr.volume" -> {
                        // The volume event reuses the same result class; only its volume field is
                        // forwarded to the dialog's level display.
                        val result = Gson().fromJson(params, BaiDuVoiceRecogResult::class.java)
                        if (result != null) {
                            voiceInputDialog.setVolume(result.volume)
                        }
                    }
                }
            }
        }
    }

    /**
     * 语音结果弹出框
     */
    lateinit var voiceInputDialog: VoiceInputDialog
    private fun initVoiceInputDialog() {
        // Stopping from the dialog ends recognition before dismissing, so no further asr events
        // reopen or update it.
        voiceInputDialog = VoiceInputDialog(mContext!!)
        voiceInputDialog.tvStop.setOnClickListener {
            BaiDuVoiceRecogUtil.stop()
            voiceInputDialog.dismiss()
        }
    }

    override fun getViewModelClass(): Class<ProjectViewModel> = ProjectViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater): AcProjectDetailBinding {
        return AcProjectDetailBinding.inflate(inflater)
    }

    /**
     * Only sets up views and listeners; data loading starts in onResume, which runs after this. An
     * empty id shows a toast and returns before listeners, adapters and observers are set up.
     */
    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "项目维护详情"
        val mId = intent.getStringExtra(IntentKey.dataId)
        if (mId.isNullOrEmpty()) {
            showToast("id为空")
            return
        }
        id = mId

        initListener()

        // Everything starts hidden, and setData reveals sections to match the record, so a
        // half-loaded page is never shown.
        goneLayout()

        adapterBase = ProjectDetailsAdapter(mContext, listBase)
        mVB.rvBaseInfo.layoutManager = LinearLayoutManager(mContext)
        mVB.rvBaseInfo.adapter = adapterBase

        // Only the "维护地址" row reacts to taps, and only when the loaded record gave both
        // coordinates non-zero; otherwise there is nothing to show on the map screen.
        adapterBuLu = ProjectDetailsAdapter(mContext, listBuLu).apply {
            onItemClickListener = ProjectDetailsAdapter.OnItemClickListener {
                    position, data ->
                Log.i("ldd", "==========onItemClick========${data.key}")
                Log.i("ldd", "==========onItemClick=======locationLatitude=$locationLatitude")
                Log.i("ldd", "==========onItemClick=======locationLongitude=$locationLongitude")
                if ("维护地址" == data.key) {
                    if (0.0 != locationLatitude && 0.0 != locationLongitude) {
                        val bundle = baseBundle
                        bundle.putDouble(IntentKey.locationLatitude, locationLatitude)
                        bundle.putDouble(IntentKey.locationLongitude, locationLongitude)
                        bundle.putString(IntentKey.locationName, "[位置]\n${locationName}")
                        startActivityCustom(SelectLocationActivity::class.java, bundle)
                    }
                }
            }
        }
        mVB.rvBuLuInfo.layoutManager = LinearLayoutManager(mContext)
        mVB.rvBuLuInfo.adapter = adapterBuLu

        adapterClientEvaluate = ProjectDetailsAdapter(mContext, listClientEvaluate)
        mVB.rvClientEvaluate.layoutManager = LinearLayoutManager(mContext)
        mVB.rvClientEvaluate.adapter = adapterClientEvaluate

        adapterBuMenKaoHe = ProjectDetailsAdapter(mContext, listBuMenKaoHe)
        mVB.rvBuMenKaoHe.layoutManager = LinearLayoutManager(mContext)
        mVB.rvBuMenKaoHe.adapter = adapterBuMenKaoHe

        // The selection callback passes back the chosen ids as one string; an empty or null result
        // clears checkTypes, which submitBuLuData then rejects if options exist.
        adapterCheckType = ProjectCheckAdapter(mContext, listCheckType).apply {
            checkedType = 2
            onCallBack = object : ProjectCheckAdapter.OnCallBack {
                override fun onSelectChange(type: Int, ids: String?) {
                    checkTypes = ids ?: ""
                    mVB.tagFlow.notifyDataSetChanged()
                }
            }
        }

        // Same pattern for the completion-status options: the chosen id goes to bmkhwcqkId for
        // submitKaoHe.
        adapterBmkhwcqk = ProjectCheckAdapter(mContext, listBmkhwcqk).apply {
            checkedType = 1
            onCallBack = object : ProjectCheckAdapter.OnCallBack {
                override fun onSelectChange(type: Int, ids: String?) {
                    bmkhwcqkId = ids ?: ""
                    mVB.tagFlowBmkhwcqk.notifyDataSetChanged()
                }
            }
        }

        // Same pattern for the work-quality options: the chosen id goes to bmkhgzzlId for
        // submitKaoHe.
        adapterBmkhgzzl = ProjectCheckAdapter(mContext, listBmkhgzzl).apply {
            checkedType = 1
            onCallBack = object : ProjectCheckAdapter.OnCallBack {
                override fun onSelectChange(type: Int, ids: String?) {
                    bmkhgzzlId = ids ?: ""
                    mVB.tagFlowBmkhgzzl.notifyDataSetChanged()
                }
            }
        }

        adapterEvaluate = CallOnDetailsEvaluateAdapter(mContext, listEvaluate)
        mVB.rvEvaluate.layoutManager = LinearLayoutManager(mContext)
        mVB.rvEvaluate.adapter = adapterEvaluate

        // Observers are registered last, after every adapter exists, because their callbacks call
        // into the adapters.
        observe()
    }

    /**
     * Resets the layout so that only sections setData or the add buttons later make visible
     * appear.
     */
    private fun goneLayout() {
        mVB.apply {
            svMain.gone()
            llShowClient.gone()
            rvBuLuInfo.gone()
            llClientEvaluate.gone()
            llBuMenKaoHe.gone()
            llAddBuluInfo.gone()
            llBuLuEdit.gone()
            btnSubmit.gone()

            llAddBuMenKaoHe.gone()
            llBuMenKaoHeEdit.gone()
            btnSubmitKaoHe.gone()

            llEvaluate.gone()
            llEvaluateEdit.gone()
        }
    }

    /**
     * 绑定结果数据
     */
    private fun observe() {
        mVM.apply {
            // Each detail response rebuilds the whole page through setData.
            detailData.observe(this@ProjectDetailsNewActivity) {
                setData(it.data)
            }
            // After a successful save, submitType tells which form was just sent, so only that
            // form and its button are hidden; the detail is then fetched again, so the saved
            // values come back as read-only rows.
            editResult.observe(this@ProjectDetailsNewActivity) {
                if (1 == submitType) {
                    mVB.llBuLuEdit.gone()
                    mVB.btnSubmit.gone()
                } else {
                    mVB.llBuMenKaoHeEdit.gone()
                    mVB.btnSubmitKaoHe.gone()
                }
                mVM.getDetail(id)
            }
            // An empty check-type dictionary hides the picker and leaves listCheckType empty,
            // which also makes the check type optional in submitBuLuData.
            dictData_cgjc.observe(this@ProjectDetailsNewActivity) {
                if (it.data.list.isEmpty()) {
                    mVB.llCheckType.gone()
                    return@observe
                }

                listCheckType.clear()
                it.data.list.forEach { result ->
                    listCheckType.add(KeyValueModel(result.label, result.value))
                    // mapCheckType maps value to label so setData can turn the stored
                    // comma-separated ids back into readable names.
                    mapCheckType[result.value] = result.label
                }
                adapterCheckType.notifyDataSetChanged()
                mVB.tagFlow.adapter = adapterCheckType
            }
            // These two dictionaries only feed lookup maps for the customer-evaluation rows; they
            // have no picker.
            dictData_khpjwcqk.observe(this@ProjectDetailsNewActivity) {

                mapKhpjwcqk.clear()
                it.data.list.forEach { result ->
                    mapKhpjwcqk[result.value] = result.label
                }
            }
            dictData_khpjjxfw.observe(this@ProjectDetailsNewActivity) {

                mapKhpjjxfw.clear()
                it.data.list.forEach { result ->
                    mapKhpjjxfw[result.value] = result.label
                }
            }
            // Same handling as the check types: empty hides the section and makes the choice
            // optional in submitKaoHe.
            dictData_bmkhwcqk.observe(this@ProjectDetailsNewActivity) {
                if (it.data.list.isEmpty()) {
                    mVB.llBmkhwcqk.gone()
                    return@observe
                }

                listBmkhwcqk.clear()
                it.data.list.forEach { result ->
                    listBmkhwcqk.add(KeyValueModel(result.label, result.value))
                    mapBmkhwcqk[result.value] = result.label
                }
                adapterBmkhwcqk.notifyDataSetChanged()
                mVB.tagFlowBmkhwcqk.adapter = adapterBmkhwcqk
            }
            dictData_bmkhgzzl.observe(this@ProjectDetailsNewActivity) {
                if (it.data.list.isEmpty()) {
                    mVB.llBmkhgzzl.gone()
                    return@observe
                }

                listBmkhgzzl.clear()
                it.data.list.forEach { result ->
                    listBmkhgzzl.add(KeyValueModel(result.label, result.value))
                    mapBmkhgzzl[result.value] = result.label
                }
                adapterBmkhgzzl.notifyDataSetChanged()
                mVB.tagFlowBmkhgzzl.adapter = adapterBmkhgzzl
            }
            // The field is set only on true, so a false emission leaves later resumes calling
            // getDict again instead of getDetail.
            dictDataIsSucceed.observe(this@ProjectDetailsNewActivity) {
                Log.i("ldd", "========开始请求详情==========")
                if (it) {
                    this@ProjectDetailsNewActivity.dictDataIsSucceed = it
                    mVM.getDetail(id)
                }
            }
            // One request state drives all three submit buttons, so while viewIsEnable is false
            // none of them can be tapped.
            requestStateEntity.observe(this@ProjectDetailsNewActivity) {
                mVB.btnSubmit.isEnabled = it.viewIsEnable
                mVB.btnSubmitKaoHe.isEnabled = it.viewIsEnable
                mVB.btnEvaluateSubmit.isEnabled = it.viewIsEnable
            }

        }

        vmEvaluate.apply {
            // An empty comment list hides the whole comment block; otherwise the count label and
            // list are replaced, not appended.
            listData.observe(this@ProjectDetailsNewActivity) {
                if (it.data.isEmpty()) {
                    mVB.llEvaluate.gone()
                } else {
                    mVB.llEvaluate.visible()
                    mVB.tvEvaluateCount.text = "${it.data.size}条评论"
                    listEvaluate.clear()
                    listEvaluate.addAll(it.data)
                    adapterEvaluate.notifyDataSetChanged()
                }
            }
            // After a comment is saved, the keyboard is closed, the input is cleared and the list
            // is reloaded from the server.
            editResult.observe(this@ProjectDetailsNewActivity) {
                Tools.hideSoftInput(mContext as Activity)
                mVB.etEvaluate.setText("")
                vmEvaluate.getList(id)
            }
        }

    }

    /**
     * Runs on first show and on return from every launched screen, so the detail is refreshed each
     * time the page comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        if (dictDataIsSucceed) {
            mVM.getDetail(id)
        } else {
            mVM.getDict()
        }
    }

    private fun initListener() {
        //前往查看客户详情
        mVB.tvShowClient.setOnClickListener {
            // baseBundle is filled with the customer id taken from the record.
            val bundle = baseBundle
            bundle.putString(IntentKey.dataId, clientId)
            startActivityCustom(ClientDetailActivity::class.java, bundle)
        }
        // Opening the BuLu form also starts the location flow and sets up voice recognition, so
        // the address field fills itself.
        mVB.llAddBuluInfo.setOnClickListener {
            mVB.llAddBuluInfo.gone()
            mVB.llBuLuEdit.visible()
            mVB.btnSubmit.visible()

            isOpenGPS()
            initVoiceRecog()
        }
        mVB.llAddBuMenKaoHe.setOnClickListener {
            // Scrolls to the bottom before revealing the review form, which sits at the end of the
            // scroll view.
            mVB.svMain.fullScroll(View.FOCUS_DOWN)
            mVB.llAddBuMenKaoHe.gone()
            mVB.llBuMenKaoHeEdit.visible()
            mVB.btnSubmitKaoHe.visible()
        }
        //从新刷新当前位置
        mVB.llAddress.setOnClickListener {
            // Tapping the address runs the GPS check again; with an existing client this clears
            // the field and restarts location.
            isOpenGPS()
        }

        // The three time rows share one picker; timeType must be set before showDayPicker so the
        // chosen date lands in the right field.
        mVB.llFinishTime.setOnClickListener {
            timeType = 1
            showDayPicker()
        }
        mVB.llLeaveTime.setOnClickListener {
            timeType = 2
            showDayPicker()
        }
        mVB.llBackTime.setOnClickListener {
            timeType = 3
            showDayPicker()
        }

        //客户评论提交
        mVB.btnEvaluateSubmit.setOnClickListener {
            // Blank input, including text of only spaces, is rejected before any request is made.
            val content = mVB.etEvaluate.text.toString()
            if (content.isNullOrBlank()) {
                showToast("请输入评论内容")
            } else {
                vmEvaluate.saveEvaluate(id, content)
            }
        }

        mVB.ivVoice.setOnClickListener {
            requestPermission()
        }
        //提交步路内容
        mVB.btnSubmit.setOnClickListener {
            submitType = 1
            submitBuLuData()
        }
        //部门考核提交
        mVB.btnSubmitKaoHe.setOnClickListener {
            submitType = 2
            submitKaoHe()
        }
    }

    /**
     * 提交步路内容
     */
    private fun submitBuLuData() {
        // All fields are trimmed, so text made only of spaces counts as empty and fails the checks
        // below.
        val address = mVB.tvAddress.text.toString().trim()
        val finishTime = mVB.tvFinishTime.text.toString().trim()
        val leaveTime = mVB.tvLeaveTime.text.toString().trim()
        val backTime = mVB.tvBackTime.text.toString().trim()
        val shijiContent = mVB.etShiJiContent.text.toString().trim()

        // Checks run in screen order and stop at the first gap; several toasts reuse the view's
        // hint text as the message.
        if (address.isEmpty()) {
            showToast("请刷新地址")
            return
        }
        if (finishTime.isEmpty()) {
            showToast(mVB.tvFinishTime.hint)
            return
        }
        if (leaveTime.isEmpty()) {
            showToast(mVB.tvLeaveTime.hint)
            return
        }
        if (backTime.isEmpty()) {
            showToast(mVB.tvBackTime.hint)
            return
        }
        // Check type is required only when the dictionary offered options.
        if (listCheckType.isNotEmpty() && checkTypes.isEmpty()) {
            showToast("请选择常规维护检查")
            return
        }
        if (shijiContent.isEmpty()) {
            showToast(mVB.etShiJiContent.hint)
            return
        }

        // Status "2" is sent with the BuLu fields; latitude and longitude are the raw values from
        // the latest fix.
        val params = mutableMapOf<String, String>()
        params["id"] = id
        params["defendOverTime"] = finishTime
        params["leaveTime"] = leaveTime
        params["backTime"] = backTime
        params["rutCheckType"] = checkTypes
        params["nextDefend"] = shijiContent
        params["actionAddr"] = address
        params["latitude"] = latitude.toString()
        params["longitude"] = longitude.toString()
        params["status"] = "2"
        mVM.saveProjectInfo(params)
    }

    /**
     * 提交部门考核内容
     */
    private fun submitKaoHe() {
        val content = mVB.etKaoHeContent.text.toString().trim()
        // A choice is required only for lists that the dictionary filled.
        if (listBmkhwcqk.isNotEmpty() && bmkhwcqkId.isEmpty()) {
            showToast("请选择完成情况")
            return
        }
        if (listBmkhgzzl.isNotEmpty() && bmkhgzzlId.isEmpty()) {
            showToast("请选择工作质量")
            return
        }
        if (content.isEmpty()) {
            showToast(mVB.etKaoHeContent.hint)
            return
        }

        // Status "3" is sent with the department review fields.
        val params = mutableMapOf<String, String>()
        params["id"] = id
        params["resultsType"] = bmkhwcqkId
        params["qualityType"] = bmkhgzzlId
        params["feedbackOpinion"] = content
        params["status"] = "3"

        mVM.saveProjectInfo(params)
    }

    /**
     * 检查定位是否打开
     */
    private fun isOpenGPS() {
        // The GPS check runs only after the fine-location permission step calls onEnterNextStep.
        PermissionUtil.init()
            .isDeniedFinish(true)
            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // The first call builds and starts the Baidu client; later calls clear the
                        // shown address and restart the same client, so the field stays empty
                        // until a new fix arrives.
                        if (null == locationClient) {
                            initLocationOption()
                        } else {
                            //重新定位
                            mVB.tvAddress.text = ""
                            locationClient?.restart()
                        }
                    } else {
                        //定位未开启
                        showOpenGPSHintDialog()
                    }
                }
            }).requestPermissions(this)
    }

    /**
     * 提示打开定位功能弹出框
     */
    private fun showOpenGPSHintDialog() {
        val dialog = HintDialog(mContext as Activity)
        dialog.tvContent.text = "定位功能需要开启位置信息权限，前往开启"
        dialog.setOnClickListener(object : HintDialog.OnClickListener {
            override fun onConfirm() {
                // Opens the system location settings with a request code so the check can run
                // again on return.
                startActivityForResult(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    ), requestCodeLocation
                )
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The GPS check runs again whatever the result code, so turning location on in settings
        // and coming back continues the flow, and leaving it off shows the hint again.
        if (requestCode == requestCodeLocation) {
            isOpenGPS()
        }
    }

    /**
     * 时间选择弹出框
     */
    private fun showDayPicker() {
        // The picker is built once and reused for all three time fields; the date range and
        // default date are fixed at first build.
        if (dayPickerView == null) {
            //时间选择器
            val startCalendar = Calendar.getInstance()
            val endCalendar: Calendar = Calendar.getInstance()
            // Calendar months are zero-based, so this upper bound is 1 January 2100; the lower
            // bound is the moment the picker is first built.
            endCalendar.set(2100, 0, 1)
            dayPickerView =
                TimePickerBuilder(mContext, OnTimeSelectListener { date, v ->
                    val dateStr: String = TimeUtils.getTime(date.time, "yyyy-MM-dd HH:mm:ss")
                    // The date is formatted as yyyy-MM-dd HH:mm:ss, which is the text the submit
                    // method sends; the six true flags show year through second to match.
                    when (timeType) {
                        1 -> mVB.tvFinishTime.text = dateStr
                        2 -> mVB.tvLeaveTime.text = dateStr
                        else -> mVB.tvBackTime.text = dateStr
                    }
                }).setSubmitColor(Color.parseColor("#6058fd")) //确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#858585")) //取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setType(
                        booleanArrayOf(
                            true,
                            true,
                            true,
                            true,
                            true,
                            true
                        )
                    ) //type[1]ture表示显示月份 false则表示隐藏
                    .setDate(startCalendar)
                    .setRangDate(startCalendar, endCalendar)
                    .build()
        }
        dayPickerView?.show()
    }

    /**
     * Rebuilds every section from one detail response, so the four row lists are cleared first;
     * stale rows would otherwise pile up on each reload.
     */
    private fun setData(data: ProjectDetailEntity) {

        listBase.clear()
        listBuLu.clear()
        listClientEvaluate.clear()
        listBuMenKaoHe.clear()

        //显示客户
        data.customer?.run {
            mVB.tvClientName.text = customerName
            if (!id.isNullOrEmpty()) {
                clientId = id
                mVB.llShowClient.visible()
            }
        }

        // Each helper adds a row only when the value is non-null, so missing fields leave no blank
        // rows; the maintenance type is looked up in a shared map, and an unknown code adds no
        // row.
        data.also {
            notNullSetBaseData("联系人", it.contact?.customerContactName)
            notNullSetBaseData("关联项目", it.project?.projectName)
            notNullSetBaseData("维护类型", ProjectListFragment.mapProjectType[it.defendType])
            notNullSetBaseData("维护人", it.defendUser?.name)
            notNullSetBaseData("其他人员", it.otherUser?.name)
            notNullSetBaseData("开始时间", it.startTime)
            notNullSetBaseData("结束时间", it.endTime)
            notNullSetBaseData("维护内容", it.defendSituactionContent)
        }
        adapterBase.notifyDataSetChanged()

        //步路信息
        if ("1" == data.status) {
            //步路编辑
            if (intent.getBooleanExtra(IntentKey.isEdit, false) && mVB.llBuLuEdit.visibility != View.VISIBLE) {
                mVB.llAddBuluInfo.gone()
                mVB.llBuLuEdit.visible()
                mVB.btnSubmit.visible()

                //获取地址
                isOpenGPS()
                //初始化语音
                initVoiceRecog()
            }
        } else {
            // Any other status shows the saved BuLu values as read-only rows instead of the add
            // button.
            mVB.llAddBuluInfo.gone()

            notNullSetBuLuData("维护地址", data.actionAddr)
            notNullSetBuLuData("维护完成时间", data.defendOverTime)
            notNullSetBuLuData("离开用户时间", data.leaveTime)
            notNullSetBuLuData("回到公司时间", data.backTime)

            //常规维护检查
            if (!data.rutCheckType.isNullOrEmpty()) {
                val typeNames = StringBuffer()
                // Example: stored "a,b" with a→X and b→Y gives "X、\tY"; ids missing from
                // mapCheckType are skipped, and if none match, an empty string row is still added,
                // because only null is filtered.
                data.rutCheckType.split(",").forEach { s ->
                    mapCheckType[s]?.let { result ->
                        if (typeNames.isEmpty()) {
                            typeNames.append(result)
                        } else {
                            typeNames.append("、\t").append(result)
                        }
                    }
                }
                notNullSetBuLuData("常规维护检查", typeNames.toString())
            }
            notNullSetBuLuData("实际维护内容", data.nextDefend)

            // The saved coordinates and address are kept only when an address exists; they feed
            // the tap handler on the "维护地址" row.
            data.actionAddr?.also {
                data.latitude?.toDouble()?.also {
                    locationLatitude = it
                }
                data.longitude?.toDouble()?.also {
                    locationLongitude = it
                }
                locationName = it
            }
            adapterBuLu.notifyDataSetChanged()
            mVB.rvBuLuInfo.visible()

            //客户评价
            data.satisfaction?.also {

                notNullSetClientEvaluateData("评价内容", it.discuss)
                notNullSetClientEvaluateData("工作完成情况", mapKhpjwcqk[it.overType])
                notNullSetClientEvaluateData("是否需要下次继续为您服务", mapKhpjjxfw[it.satisfactory])

                adapterClientEvaluate.notifyDataSetChanged()
                mVB.llClientEvaluate.visible()
            }

            //部门考核
            if (data.resultsType.isNullOrEmpty()) {
                if ("yes" == data.level) {
                    mVB.llAddBuMenKaoHe.visible()
                } else {
                    mVB.llEvaluateEdit.visible()
                    //参与评论
                    vmEvaluate.getList(id)
                }
            } else {
                notNullSetBuMenKaoHeData("完成情况", mapBmkhwcqk[data.resultsType])
                notNullSetBuMenKaoHeData("工作质量", mapBmkhgzzl[data.qualityType])
                notNullSetBuMenKaoHeData("意见内容", data.feedbackOpinion)
                // The review card is shown only if at least one row resolved, for example when
                // both dictionary lookups miss and the opinion is null.
                if (listBuMenKaoHe.isNotEmpty()) {
                    adapterBuMenKaoHe.notifyDataSetChanged()
                    mVB.llBuMenKaoHe.visible()
                }

                mVB.llEvaluateEdit.visible()
                //参与评论
                vmEvaluate.getList(id)
            }

        }

        // The main scroll view is shown only after every section has been set up.
        mVB.svMain.visible()
    }

    /**
     * These four helpers differ only in which list they fill; each drops null values and keeps
     * empty strings.
     */
    private fun notNullSetBaseData(key: String, value: String?) {
        value?.also {
            listBase.add(KeyValueModel(key, it))
        }
    }

    private fun notNullSetBuLuData(key: String, value: String?) {
        value?.also {
            listBuLu.add(KeyValueModel(key, it))
        }
    }

    private fun notNullSetClientEvaluateData(key: String, value: String?) {
        value?.also {
            listClientEvaluate.add(KeyValueModel(key, it))
        }
    }

    private fun notNullSetBuMenKaoHeData(key: String, value: String?) {
        value?.also {
            listBuMenKaoHe.add(KeyValueModel(key, it))
        }
    }

    /**
     * Created lazily by the first GPS check and reused afterwards; onDestroy stops it.
     */
    private var locationClient: LocationClient? = null

    private fun initLocationOption() {
        //定位服务的客户端。宿主程序在客户端声明此类，并调用，目前只支持在主线程中启动
        locationClient = LocationClient(mContext)
        //声明LocationClient类实例并配置定位参数
        val locationOption = LocationClientOption()
        val myLocationListener = MyLocationListener()
        //注册监听函数
        locationClient?.registerLocationListener(myLocationListener)
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        locationOption.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        locationOption.setCoorType("bd09ll")
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        locationOption.setScanSpan(0)
        //可选，设置是否需要最新版本的地址信息。默认需要，即参数为true
        locationOption.setIsNeedAddress(true)
        //可选，设置是否需要地点描述。默认需要，即参数为true
        locationOption.setIsNeedLocationDescribe(true)

        //设置locationClientOption
        locationClient?.locOption = locationOption

        //开启定位
        locationClient?.start()
    }

    /**
     * 定位结果监听，异步获取定位结果
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        /**
         * Stops the client after the first fix. The shown address has the "中国" substring removed,
         * and becomes empty if the fix carries no address, which submitBuLuData then rejects.
         */
        override fun onReceiveLocation(location: BDLocation) {
            locationClient?.stop()
            longitude = location.longitude
            latitude = location.latitude
            val mLocationName = location.address?.address
            mVB.tvAddress.text = mLocationName?.replace("中国", "") ?: ""
        }
    }

    /**
     * 请求录音权限
     */
    private fun requestPermission() {
        // After the record-audio permission step succeeds, the cursor is placed at the end of the
        // text so recognised text is appended by default; the page then scrolls down to the field.
        PermissionUtil.init()
            .setPermissions(Manifest.permission.RECORD_AUDIO)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    mVB.etShiJiContent.run {
                        setSelection(text.length)
                        requestFocus()
                        BaiDuVoiceRecogUtil.start()
                    }
                    mVB.svMain.fullScroll(View.FOCUS_DOWN)

                }
            }).requestPermissions(this)
    }

    /**
     * 在光标处输入语音
     */
    private fun setEditTextContent(mEditText: EditText, content: String) {
        // Example: with text "abc" and the cursor at 1, "X" gives "aXbc"; a cursor at 3 (the end)
        // or at -1 falls outside 0 until 3, so the text is appended instead.
        val selectionStart = mEditText.selectionStart
        val text = mEditText.editableText
        if (selectionStart in 0 until mEditText.length()) {
            text.insert(selectionStart, content)
        } else {
            text.append(content)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location and voice recognition and releases the recognition helper when the screen
        // goes away.
        locationClient?.stop()
        BaiDuVoiceRecogUtil.stop()
        BaiDuVoiceRecogUtil.onDestroy(mContext!!)
    }


}
