/*
 * Collects the fields of a new project maintenance record and submits them as a string map through
 * ProjectViewModel.saveProjectInfo. A client is chosen in ClientListActivity and returned through
 * onActivityResult, which triggers detail and project loads on ClientViewModel whose observers
 * fill and preselect the contact and project rows. Type, maintainer and other-person choices go
 * through one shared SelectedWheelDialog, with the `type` field deciding which id and label the
 * callback fills. Times come from one shared picker steered by `timeType`, and speech input
 * appends recognized text into the content box. Each selection keeps its id in a field and its
 * label in a text view; submit validates the labels but sends the ids.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.project

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.evdatix.qtt.databinding.AcProjectSaveNewBinding
import com.evdatix.qtt.mvp.model.entity.BaiDuVoiceRecogResult
import com.evdatix.qtt.mvvm.model.client.ClientListEntity
import com.evdatix.qtt.mvvm.viewmodel.ClientViewModel
import com.evdatix.qtt.mvvm.viewmodel.DictViewModel
import com.evdatix.qtt.mvvm.viewmodel.ProjectViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientListActivity
import com.evdatix.qtt.utils.BaiDuVoiceRecogUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.TimeUtils
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog
import com.evdatix.qtt.widget.dialog.VoiceInputDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * @Description: 项目维护新增
 */
class ProjectSaveActivity : BaseVMActivity<AcProjectSaveNewBinding, ProjectViewModel>() {

    /**
     * requestCodeClient serves as both the request code for ClientListActivity and the result code
     * onActivityResult expects back.
     */
    companion object {
        const val requestCodeClient = 1212
    }

    /**
     * Read by the picker callback when the user confirms, so the row tapped last decides whether
     * the start or end text view is filled.
     */
    private var timeType = 1//1开始时间 2结束时间
    /**
     * Read inside the wheel dialog callback at selection time, so it must be set before
     * showSelectDialog is called; the last tapped row wins.
     */
    private var type = 1//1客户联系人 2客户项目 3维护类型 4维护人 5其他人
    private var customerNumber = ""//客户编号
    /**
     * Cleared whenever a new client arrives and then defaulted to that client's first contact.
     */
    private var customerContactsNumber = ""//客户联系人编号
    private var projectId = ""//客户项目编号
    private var defendType = ""//维护类型
    /**
     * The ids here are what submit sends; the matching text views only hold display labels and are
     * what submit checks for emptiness.
     */
    private var defendUserId = ""//维护人
    private var otherUsersId = ""//其他人

    private lateinit var vmClient: ClientViewModel
    private lateinit var vmDict: DictViewModel
    /**
     * Built on first use and then reused, so its range and settings are fixed at that first build.
     */
    private var dayPickerView: TimePickerView? = null
    /**
     * One dialog instance serves all five lists; its data is replaced on every call.
     */
    private var selectedWheelDialog: SelectedWheelDialog? = null

    private val listContacts = ArrayList<SelectedWheelDialog.SelectData>()
    private val listProject = ArrayList<SelectedWheelDialog.SelectData>()
    private val listType = ArrayList<SelectedWheelDialog.SelectData>()
    /**
     * Shared by the maintainer row and the other-person row; the two differ only in the `type`
     * value set before opening the dialog.
     */
    private val listWeiHuRen = ArrayList<SelectedWheelDialog.SelectData>()


    override fun getViewModelClass(): Class<ProjectViewModel> {
        return ProjectViewModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater): AcProjectSaveNewBinding {
        return AcProjectSaveNewBinding.inflate(inflater)
    }

    /**
     * View models are obtained first, then observers are registered before getWeiHuRenList is
     * called, so the result of that first request reaches an observer.
     */
    override fun initData() {
        vmDict = ViewModelProvider(this).get(DictViewModel::class.java)
        vmClient = ViewModelProvider(this).get(ClientViewModel::class.java)

        mVB.llTitleBar.tvTitleBarTitle.text = "新增项目维护"
        // The contact and project rows stay hidden until a chosen client proves to have entries;
        // while hidden, submit skips their checks.
        mVB.llClientContacts.gone()
        mVB.llClientProject.gone()

        initListener()

        // Clears any contact left from an earlier client, then preselects the first entry. For
        // contacts [A with id a1, B with id b2], the row shows A and customerContactsNumber
        // becomes a1.
        vmClient.dataDetail.observe(this) {
            listContacts.clear()
            customerContactsNumber = ""
            mVB.tvClientContacts.text = ""
            if (it.data.contacts.isEmpty()) {
                mVB.llClientContacts.gone()
            } else {
                it.data.contacts.forEach { item ->
                    listContacts.add(SelectedWheelDialog.SelectData(item.customerContactName ?: "", item.id))
                }
                customerContactsNumber = it.data.contacts[0].id
                mVB.tvClientContacts.text = it.data.contacts[0].customerContactName ?: ""

                mVB.llClientContacts.visible()
            }
        }
        // Same pattern as contacts: the old selection is cleared, the first project is
        // preselected, and the row is shown only when the list is non-empty.
        vmClient.projectData.observe(this) {
            listProject.clear()
            projectId = ""
            mVB.tvClientProject.text = ""
            if (it.data.isEmpty()) {
                mVB.llClientProject.visibility = View.GONE
            } else {
                it.data.forEach { item ->
                    listProject.add(SelectedWheelDialog.SelectData(item.projectName, item.id))
                }
                projectId = it.data[0].id
                mVB.tvClientProject.text = it.data[0].projectName

                mVB.llClientProject.visibility = View.VISIBLE
            }
        }
        // Reached only after the type row found listType empty and requested dictionary data; the
        // dialog opens right away while `type` is still 3.
        vmDict.dictData.observe(this) {
            listType.clear()
            it.data.list.forEach { item ->
                listType.add(SelectedWheelDialog.SelectData(item.label, item.value))
            }
            showSelectDialog(listType)
        }
        // Only fills the list and never opens the dialog, so after an on-tap reload the user has
        // to tap the row again. An empty result leaves any earlier entries in place.
        mVM.weiHuRenData.observe(this) {
            if (it.data.isEmpty()) {
                showToast("人员数据为空")
            } else {
                listWeiHuRen.clear()
                it.data.forEach { item ->
                    listWeiHuRen.add(SelectedWheelDialog.SelectData(item.name, item.id))
                }
            }

        }

        // Any emission counts as a successful save and closes the screen.
        mVM.editResult.observe(this) {
            finishActivityCustom()
        }
        // The submit button's enabled state follows viewIsEnable from each request-state event.
        mVM.requestStateEntity.observe(this) {
            Log.i("ldd", "${it.tag}=====${it.state}===${it.viewIsEnable}")
            mVB.btnSubmit.isEnabled = it.viewIsEnable
        }


        // Loads people up front so the maintainer and other-person rows can open at once.
        mVM.getWeiHuRenList()

        //百度语音
        initVoiceRecog()
    }

    private fun initListener() {
        mVB.llClientName.setOnClickListener {
            val baseBundle = getBaseBundle()
            baseBundle.putString(IntentKey.pageName, ProjectSaveActivity::class.java.simpleName)
            // The chosen client comes back through onActivityResult under requestCodeClient.
            startActivityCustom(ClientListActivity::class.java, baseBundle, requestCodeClient)
        }
        mVB.llClientContacts.setOnClickListener {
            type = 1
            showSelectDialog(listContacts)
        }
        mVB.llClientProject.setOnClickListener {
            type = 2
            showSelectDialog(listProject)
        }
        mVB.llType.setOnClickListener {
            type = 3
            // Dictionary data is fetched only on the first tap; after that the cached list is
            // shown.
            if (listType.isEmpty()) {
                vmDict.getDictInfo(6)
            } else {
                showSelectDialog(listType)
            }
        }
        mVB.llWeiHuRen.setOnClickListener {
            type = 4
            if (listWeiHuRen.isEmpty()) {
                mVM.getWeiHuRenList()
            } else {
                showSelectDialog(listWeiHuRen)
            }
        }
        mVB.llOtherRen.setOnClickListener {
            type = 5
            if (listWeiHuRen.isEmpty()) {
                mVM.getWeiHuRenList()
            } else {
                showSelectDialog(listWeiHuRen)
            }
        }
        mVB.llStartTime.setOnClickListener {
            timeType = 1
            showDayPicker()
        }
        mVB.llEndTime.setOnClickListener {
            timeType = 2
            showDayPicker()
        }
        mVB.ivVoice.setOnClickListener {
            requestPermission()
        }
        mVB.btnSubmit.setOnClickListener {
            submit()
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, using that view's hint
     * as the toast text.
     */
    private fun submit() {
        val clientName = mVB.tvClientName.text.toString().trim()
        val clientContacts = mVB.tvClientContacts.text.toString().trim()
        val clientProject = mVB.tvClientProject.text.toString().trim()
        val type = mVB.tvType.text.toString().trim()
        val weiHuRen = mVB.tvWeiHuRen.text.toString().trim()
        val otherRen = mVB.tvOtherRen.text.toString().trim()
        val startTime = mVB.tvStartTime.text.toString().trim()
        val endTime = mVB.tvEndTime.text.toString().trim()
        val content = mVB.etContent.text.toString().trim()

        if (clientName.isEmpty()) {
            showToast(mVB.tvClientName.hint)
            return
        }
        // A contact is required only while its row is visible, that is, only when the chosen
        // client has contacts.
        if (mVB.llClientContacts.isVisible && clientContacts.isEmpty()) {
            showToast(mVB.tvClientContacts.hint)
            return
        }
        if (mVB.llClientProject.isVisible && clientProject.isEmpty()) {
            showToast(mVB.tvClientProject.hint)
            return
        }
        if (type.isEmpty()) {
            showToast(mVB.tvType.hint)
            return
        }
        if (weiHuRen.isEmpty()) {
            showToast(mVB.tvWeiHuRen.hint)
            return
        }
        if (otherRen.isEmpty()) {
            showToast(mVB.tvOtherRen.hint)
            return
        }
        if (startTime.isEmpty()) {
            showToast(mVB.tvStartTime.hint)
            return
        }
        if (endTime.isEmpty()) {
            showToast(mVB.tvEndTime.hint)
            return
        }
        if (content.isEmpty()) {
            showToast(mVB.etContent.hint)
            return
        }

        // Parses with the same pattern the picker writes. `after` is strict, so an end time equal
        // to the start time is rejected as well.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val start = format.parse(startTime)
        val end = format.parse(endTime)
        if (!end.after(start)) {
            showToast("结束时间不能早于开始时间")
            return
        }

        // LinkedHashMap keeps the keys in insertion order. Key spellings are used as they stand,
        // and status is always sent as "1".
        val params: MutableMap<String, String> = LinkedHashMap()
        params["customerNumber"] = customerNumber
        params["customerContantNumber"] = customerContactsNumber
        params["proDbid"] = projectId
        params["defendType"] = defendType
        params["defendUserId"] = defendUserId
        params["otherUsersId"] = otherUsersId
        params["startTime"] = startTime
        params["endTime"] = endTime
        params["defendSituactionContent"] = content
        params["status"] = "1"

        mVM.saveProjectInfo(params)
    }

    /**
     * Lazily creates the shared dialog, swaps in the given list, shows it and re-registers the
     * callback that routes the picked item by `type`.
     */
    private fun showSelectDialog(list: List<SelectedWheelDialog.SelectData>) {
        if (selectedWheelDialog == null) {
            selectedWheelDialog = SelectedWheelDialog(mContext as Activity)
        }
        selectedWheelDialog?.apply {
            setData(list)
            show()
            setOnCallback(object : SelectedWheelDialog.OnCallback {
                override fun onFinish(position: Int, data: SelectedWheelDialog.SelectData) {
                    // Qualified so the activity's field is read, which holds the code of the row
                    // tapped last.
                    when (this@ProjectSaveActivity.type) {
                        1 -> {
                            customerContactsNumber = data.value
                            mVB.tvClientContacts.text = data.content
                        }
                        2 -> {
                            projectId = data.value
                            mVB.tvClientProject.text = data.content
                        }
                        3 -> {
                            defendType = data.value
                            mVB.tvType.text = data.content
                        }
                        4 -> {
                            defendUserId = data.value
                            mVB.tvWeiHuRen.text = data.content
                        }
                        5 -> {
                            otherUsersId = data.value
                            mVB.tvOtherRen.text = data.content
                        }
                    }
                }
            })
        }
    }

    /**
     * Acts only when both codes equal requestCodeClient. Dependent selections are wiped before the
     * two loads, so a slow or empty response cannot leave the old client's contact or project in
     * place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCodeClient == requestCode && requestCodeClient == resultCode) {
            val entity = data?.getParcelableExtra<ClientListEntity>(IntentKey.dataModel)
            if (entity == null) {
                showToast("客户为空，重新选择")
                return
            }
            mVB.tvClientName.text = entity.customerName
            customerNumber = entity.id
            mVB.tvClientContacts.text = ""
            mVB.tvClientProject.text = ""
            customerContactsNumber = ""
            projectId = ""
            vmClient.getDetail(entity.id)
            vmClient.getProject(entity.id)
        }
    }

    /**
     * The lower bound is the moment of the first build and the upper bound has its year set to
     * 2100; six true flags show year through second to match the format submit parses.
     */
    private fun showDayPicker() {
        if (dayPickerView == null) {
            val selectedDate = Calendar.getInstance()//系统当前时间
            val endDate = Calendar.getInstance()
            //设置结束时间
            endDate[2100, 0] = 1
            dayPickerView = TimePickerBuilder(mContext) { date, v ->
                val format = TimeUtils.getTime(date.time, "yyyy-MM-dd HH:mm:ss")
                // Reads timeType when confirmed, not when opened.
                if (1 == this.timeType) {
                    mVB.tvStartTime.text = format
                } else {
                    mVB.tvEndTime.text = format
                }
            }.setSubmitColor(Color.parseColor("#6058fd"))
                .setCancelColor(Color.parseColor("#858585"))
                .setTitleBgColor(Color.WHITE)
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate).build()
        }
        dayPickerView?.show()
    }

    /**
     * Recognition starts only after microphone permission is granted. The cursor is moved to the
     * end first, so recognized text is appended unless the user later moves it.
     */
    private fun requestPermission() {
        PermissionUtil.init().setPermissions(Manifest.permission.RECORD_AUDIO)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    mVB.etContent.apply {
                        setSelection(text.length)
                        requestFocus()
                        BaiDuVoiceRecogUtil.start()
                        mVB.svMain.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }).requestPermissions(this)
    }

    /**
     * Inserts at the cursor or otherwise appends. For text "abc" with the cursor at 1, inserting
     * "X" gives "aXbc"; with the cursor at 3, or with selectionStart at -1, the text is appended.
     */
    private fun setEditTextContent(editText: EditText, content: String) {
        val index: Int = editText.selectionStart
        val editable: Editable = editText.editableText
        if (index >= 0 && index < editText.length()) {
            //光标所在位置插入
            editable.insert(index, content)
        } else {
            //光标在最后一个字符的位置则追加录音
            editable.append(content)
        }
    }

    /**
     * The dialog is created before the listener is registered, because the listener uses the
     * lateinit voiceInputDialog.
     */
    private fun initVoiceRecog() {
        initVoiceInputDialog()
        BaiDuVoiceRecogUtil.init(mContext)
        BaiDuVoiceRecogUtil.setEventListener { name, params, data, offset, length ->
            Log.i("ldd", "name=" + name + "，params=" + params + "，data=" + data + "，offset=" + offset + "，length=" + length)
            when (name) {
                "asr.ready" -> {//引擎准备就绪，可以开始说话
                    voiceInputDialog.show()
                }
                "asr.partial" -> {//识别结果
                    val entity = Gson().fromJson(params, BaiDuVoiceRecogResult::class.java)
                    // Every partial hypothesis updates the dialog live; only a final_result is
                    // written into the content box, so intermediate text never reaches the form.
                    if (entity != null && entity.result_type != null) {
                        voiceInputDialog.tvResult.text = entity.best_result

                        if ("final_result" == entity.result_type) {
                            //最终结果 final_result
                            setEditTextContent(mVB.etContent, entity.best_result)
                        }
                    }
                }
                "asr.volume" -> {//音量值
                    // Volume events update the dialog's level display and do not touch the form.
                    val entity = Gson().fromJson(params, BaiDuVoiceRecogResult::class.java)
                    if (entity != null) {
                        voiceInputDialog.setVolume(entity.volume)
                    }
                }
            }
        }
    }

    /**
     * Assigned only in initVoiceInputDialog; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var voiceInputDialog: VoiceInputDialog

    private fun initVoiceInputDialog() {
        voiceInputDialog = VoiceInputDialog(mContext)
        // The stop button both ends recognition and closes the dialog.
        voiceInputDialog.tvStop.setOnClickListener {
            BaiDuVoiceRecogUtil.stop()
            voiceInputDialog.dismiss()
        }
    }

    /**
     * Stops any running recognition and releases the recognizer before the activity's own
     * teardown.
     */
    override fun onDestroy() {
        BaiDuVoiceRecogUtil.stop()
        BaiDuVoiceRecogUtil.onDestroy(mContext)
        super.onDestroy()
    }


}
