/*
 * A form screen for creating a visit plan: the user picks a client, a contact, a project, a visit
 * type, start and end times, a reminder and content text, then submits them through mVM. Returning
 * from ClientListActivity loads the client's detail and projects, whose observers rebuild the
 * contact and project lists. One wheel dialog serves four pickers, and the `type` field decides
 * which field receives the result. An add-contact dialog can take a photo from camera or gallery,
 * crop and upload it, or import a phone contact. Voice recognition appends the final text to the
 * content field. A successful save opens CallOnDetailsNewActivity and finishes this screen.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.call_on

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.evdatix.qtt.databinding.AcCallOnSaveNewBinding
import com.evdatix.qtt.mvp.model.entity.BaiDuVoiceRecogResult
import com.evdatix.qtt.mvvm.model.call_on.CallOnSaveParamEntity
import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.mvvm.model.client.ClientListEntity
import com.evdatix.qtt.mvvm.model.client.ClientProjectEntity
import com.evdatix.qtt.mvvm.viewmodel.CallOnViewModel
import com.evdatix.qtt.mvvm.viewmodel.ClientViewModel
import com.evdatix.qtt.mvvm.viewmodel.DictViewModel
import com.evdatix.qtt.mvvm.viewmodel.UploadingViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientListActivity
import com.evdatix.qtt.utils.BaiDuVoiceRecogUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.TimeUtils
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.file.PhotoUtil
import com.evdatix.qtt.widget.dialog.AddContactsDialog
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog
import com.evdatix.qtt.widget.dialog.VoiceInputDialog
import java.io.File
import java.util.ArrayList
import java.util.Calendar

/**
 * 拜访计划
 */
class CallOnSaveActivity : BaseVMActivity<AcCallOnSaveNewBinding, CallOnViewModel>() {

    /**
     * Used as the request code when opening ClientListActivity and also as the result code
     * expected back. The chosen client is read only when both codes equal this value.
     */
    companion object {
        const val requestCodeClient = 1212
    }

    /**
     * Created in initVoiceInputDialog before initVoiceRecog registers the recognizer listener. The
     * listener shows this dialog and writes into it, so that order must stay.
     */
    lateinit var voiceInputDialog: VoiceInputDialog

    /**
     * Each of these view models comes lazily from a ViewModelProvider scoped to this activity: it
     * is created on first use and the same instance is returned afterwards.
     */
    private val vmDict: DictViewModel by lazy {
        ViewModelProvider(this).get(DictViewModel::class.java)
    }
    private val vmClient: ClientViewModel by lazy {
        ViewModelProvider(this).get(ClientViewModel::class.java)
    }
    private val vmUploading: UploadingViewModel by lazy {
        ViewModelProvider(this).get(UploadingViewModel::class.java)
    }

    /**
     * 客户Number
     */
    private var customerNumber = ""

    /**
     * 客户联系人ID
     */
    private var customerContactsNumber = ""

    /**
     * 客户项目
     */
    private var projectId = ""

    /**
     *  拜访类型
     */
    private var visitType = ""

    /**
     * 客户联系人
     */
    private val listContacts = ArrayList<SelectedWheelDialog.SelectData>()

    /**
     * 客户项目
     */
    private val listProject = ArrayList<SelectedWheelDialog.SelectData>()

    /**
     * 选择弹窗类型
     */
    private var type = 1

    /**
     * 类型列表
     */
    private val listType = ArrayList<SelectedWheelDialog.SelectData>()

    /**
     * Each entry pairs a label with the number of minutes before the visit, stored as a string.
     * For example, "1天前" maps to "1440" (24 × 60) and "2小时前" maps to "120". Only the value goes
     * into remindTime. Submit does not require a reminder, so remindTime may stay empty.
     */
    private val listRemindTime = listOf(
        SelectedWheelDialog.SelectData("5分钟前", "5"),
        SelectedWheelDialog.SelectData("15分钟前", "15"),
        SelectedWheelDialog.SelectData("30分钟前", "30"),
        SelectedWheelDialog.SelectData("1小时前", "60"),
        SelectedWheelDialog.SelectData("2小时前", "120"),
        SelectedWheelDialog.SelectData("1天前", "1440"),
        SelectedWheelDialog.SelectData("2天前", "2880")
    )

    /**
     * 提醒时间
     */
    private var remindTime = ""

    /**
     * 日期选择器
     */
    private var dayPickerView: TimePickerView? = null

    /**
     * 选择时间 类型
     */
    private var timeType: Int = 1

    /**
     * 选择图片弹窗
     */
    internal var selectPhotoDialog: SelectPhotoDialog? = null

    /**
     * 添加联系人弹窗
     */
    private var addContactsDialog: AddContactsDialog? = null

    /**
     * 是否跳过进入详情
     */
    private var isSkipDetails = false

    override fun getViewBinding(inflater: LayoutInflater): AcCallOnSaveNewBinding {
        return AcCallOnSaveNewBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<CallOnViewModel> {
        return CallOnViewModel::class.java
    }

    /**
     * Requests are sent only from click handlers and onActivityResult, so the observers registered
     * here are in place before any response can arrive.
     */
    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "新增拜访计划"

        initListener()
        initVoiceRecog()

        initObserve()
    }

    private fun initObserve() {
        //客户详情
        vmClient.dataDetail.observe(this) {
            // The old contacts and any chosen contact id are cleared on every detail reload,
            // whether after picking another client or after adding a contact. This stops an id
            // from an earlier list from being submitted.
            listContacts.clear()
            customerContactsNumber = ""
            mVB.tvClientContacts.text = ""
            // With no contacts the picker row is hidden and the empty-state add row is shown.
            // Because submit checks the contact only while llClientContacts is visible, a client
            // without contacts can still be saved with an empty customerContactsNumber.
            if (it.data.contacts.isEmpty()) {
                mVB.llClientContacts.gone()
                mVB.llClientContactsAddEmpty.visible()
            } else {
                val list: MutableList<ClientDetailEntity.Contact> = it.data.contacts
                for (ct in list) {
                    // A null contact name becomes an empty label. The contact's id becomes the
                    // value that the picker writes into customerContactsNumber.
                    listContacts.add(SelectedWheelDialog.SelectData(ct.customerContactName ?: "", ct.id))
                }
                mVB.llClientContacts.visible()
                mVB.llClientContactsAddEmpty.gone()
            }
        }
        //项目
        vmClient.projectData.observe(this) {
            // Unlike contacts, projects preselect the first entry. With two projects, projectId
            // holds the first one's id until the user picks another. An empty list hides the row,
            // so submit skips the project check and projectId stays "".
            listProject.clear()
            projectId = ""
            mVB.tvClientProject.text = ""
            if (it.data.isEmpty()) {
                mVB.llClientProject.visibility = View.GONE
            } else {
                val list: MutableList<ClientProjectEntity> = it.data
                for (ct in list) {
                    listProject.add(SelectedWheelDialog.SelectData(ct.projectName, ct.id))
                }
                projectId = it.data[0].id
                mVB.tvClientProject.text = it.data[0].projectName
                mVB.llClientProject.visibility = View.VISIBLE
            }
        }
        //添加联系人
        vmClient.addContactsResult.observe(this) {
            // A successful contact save reloads the client detail so the new contact shows up.
            // Through the detail observer, this also clears the current contact choice.
            vmClient.getDetail(customerNumber)
        }
        //字典
        vmDict.dictData.observe(this) {
            // This path runs only on the first click of llType, which already set type to 3. The
            // picked entry therefore lands in visitType.
            listType.clear()
            for (ct in it.data.list) {
                listType.add(SelectedWheelDialog.SelectData(ct.label, ct.value))
            }
            showSelectDialog(listType)
        }
        //请求状态
        mVM.requestStateEntity.observe(this) {
            // The submit button's enabled state follows viewIsEnable on each request state that
            // mVM posts.
            mVB.btnSubmit.isEnabled = it.viewIsEnable
        }
        //保存结果
        mVM.saveResult.observe(this) {
            // The new record's id (it.data) is passed as dataId with isEdit true. Setting
            // isSkipDetails makes onDestroy leave the voice recognizer running instead of stopping
            // and releasing it.
            val bundle = baseBundle
            bundle.putString(IntentKey.dataId, it.data)
            bundle.putBoolean(IntentKey.isEdit, true)
            startActivityCustom(CallOnDetailsNewActivity::class.java, bundle)

            finishActivityCustom()
            isSkipDetails = true
        }
        // A null or empty url gives a failure toast. Otherwise the url is set on the contact held
        // by the current add-contact dialog, and the dialog is refreshed. Nothing happens if no
        // dialog has been created.
        vmUploading.uploadResult.observe(this) {
            if (it.url.isNullOrEmpty()) {
                showToast("图片上传失败")
            } else {
                addContactsDialog?.contacts?.photoUrl = it.url
                addContactsDialog?.notifyDataSetChanged()
            }
        }
    }

    private fun initListener() {
        // Passes this class's simple name as pageName. The selection comes back to
        // onActivityResult under requestCodeClient.
        mVB.llClientName.setOnClickListener {
            val bundle = baseBundle
            bundle.putString(IntentKey.pageName, CallOnSaveActivity::class.java.simpleName)
            startActivityCustom(ClientListActivity::class.java, bundle, requestCodeClient)
        }

        // Each picker click sets `type` before opening the shared dialog: 1 is contact, 2 is
        // project, 3 is visit type and 4 is reminder. showSelectDialog's callback reads it when
        // the user confirms.
        mVB.llClientContacts.setOnClickListener {
            type = 1
            showSelectDialog(listContacts)
        }

        mVB.llClientContactsAdd.setOnClickListener {
            showAddContactsDialog()
        }

        mVB.llClientContactsAddEmpty.setOnClickListener {
            showAddContactsDialog()
        }

        mVB.llClientProject.setOnClickListener {
            type = 2
            showSelectDialog(listProject)
        }
        mVB.llType.setOnClickListener {
            type = 3
            // The dictionary is fetched only while listType is empty. Later clicks reuse the
            // cached list.
            if (listType.isEmpty()) {
                vmDict.getDictInfo(1)
            } else {
                showSelectDialog(listType)
            }
        }

        // timeType tells the shared time picker's callback whether to fill the start field (1) or
        // the end field (any other value).
        mVB.llStartTime.setOnClickListener {
            timeType = 1
            showDayPicker()
        }

        mVB.llEndTime.setOnClickListener {
            timeType = 2
            showDayPicker()
        }

        mVB.llRemindTime.setOnClickListener {
            type = 4
            showSelectDialog(listRemindTime)
        }

        mVB.ivVoice.setOnClickListener {
            requestPermission()
        }

        mVB.btnSubmit.setOnClickListener {
            submit()
        }
    }

    /**
     * 显示 -- 添加联系人弹窗
     */
    private fun showAddContactsDialog() {
        // A new dialog replaces the previous reference each time. Upload results and imported
        // phones therefore update only the most recent dialog.
        addContactsDialog = AddContactsDialog(mContext)
        addContactsDialog?.onCallBack = object : AddContactsDialog.OnCallBack {

            override fun onSelectPic() {
                // Storage permission is checked before the photo source dialog appears.
                // SelectPhotoDialog is built once and reused. Only the camera branch also requests
                // CAMERA. Captured, picked and cropped images return through onActivityResult.
                PermissionUtil.init()
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .isDeniedFinish(false)
                    .isDeniedEnter(false)
                    .setCallBack(object : PermissionUtil.PermissionCheckCallBack {

                        override fun onEnterNextStep() {
                            if (selectPhotoDialog == null) {
                                selectPhotoDialog = SelectPhotoDialog(mContext)
                                selectPhotoDialog!!.setOnCallback(object : SelectPhotoDialog.OnCallback() {

                                    /**
                                     * 去拍摄
                                     */
                                    override fun onSkipCamera() {
                                        super.onSkipCamera()
                                        PermissionUtil.init()
                                            .setPermissions(Manifest.permission.CAMERA)
                                            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                                                override fun onEnterNextStep() {
                                                    PhotoUtil.toCamera(mContext)
                                                }

                                            })
                                            .requestPermissions(mContext)
                                    }

                                    /**
                                     * 去选择
                                     */
                                    override fun onSkipAlbum() {
                                        super.onSkipAlbum()
                                        PhotoUtil.toGallery(mContext)
                                    }
                                })
                            }
                            selectPhotoDialog!!.show()
                        }

                    })
                    .requestPermissions(this@CallOnSaveActivity)
            }

            // After READ_CONTACTS is granted, the system contact picker opens. Its result arrives
            // in onActivityResult under requestCodeContacts and is passed to getContact.
            override fun onSelectContacts() {
                PermissionUtil.init()
                    .setPermissions(Manifest.permission.READ_CONTACTS)
                    .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                        override fun onEnterNextStep() {
                            val intent = Intent(
                                Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI
                            )
                            startActivityForResult(intent, requestCodeContacts)
                        }
                    })
                    .requestPermissions(mContext)
            }

            override fun onShowToastHint(message: String) {
                showToast(message)
            }

            // cusDbid is the selected client's customerNumber. Optional fields that are null are
            // sent as "", while the name must be non-null here. A successful save triggers
            // addContactsResult, which reloads the client detail.
            override fun onConfirm(contacts: ClientDetailEntity.Contact) {
                Log.i("ldd", "提交客户联系人：${Gson().toJson(contacts)}")
                val map = mutableMapOf<String, String>()
                map["cusDbid"] = customerNumber
                map["photoUrl"] = contacts.photoUrl ?: ""
                map["customerContactName"] = contacts.customerContactName!!
                map["customerContactPosition"] = contacts.customerContactPosition ?: ""
                map["customerContactTel"] = contacts.customerContactTel ?: ""
                map["customerContactEmail"] = contacts.customerContactEmail ?: ""
                vmClient.saveClientContacts(map)
            }

            override fun onCancel() {

            }

        }
        addContactsDialog?.show()
    }

    private fun submit() {
        // All fields are read as trimmed text. Validation stops at the first empty required field
        // and shows that view's hint as the toast.
        val clientName = mVB.tvClientName.text.toString().trim()
        val clientContacts = mVB.tvClientContacts.text.toString().trim()
        val clientProject = mVB.tvClientProject.text.toString().trim()
        val clientType = mVB.tvType.text.toString().trim()
        val startTime = mVB.tvStartTime.text.toString().trim()
        val endTime = mVB.tvEndTime.text.toString().trim()
        val content = mVB.etContent.text.toString().trim()

        if (clientName.isEmpty()) {
            showToast(mVB.tvClientName.hint)
            return
        }

        // Contact and project are required only while their rows are visible. The detail and
        // project observers hide these rows when the client has none.
        if (mVB.llClientContacts.visibility == View.VISIBLE && clientContacts.isEmpty()) {
            showToast(mVB.tvClientContacts.hint)
            return
        }

        if (mVB.llClientProject.visibility == View.VISIBLE && clientProject.isEmpty()) {
            showToast(mVB.tvClientProject.hint)
            return
        }

        if (clientType.isEmpty()) {
            showToast(mVB.tvType.hint)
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

        // Client, contact, project, type and reminder are sent as the stored ids or values, not
        // the displayed labels. Times and content are sent as the shown text, and remindTime may
        // be "".
        val entity = CallOnSaveParamEntity(
            customerNumber,
            customerContactsNumber,
            projectId,
            visitType,
            startTime,
            endTime,
            content,
            remindTime,
            "1"
        )

        //提交
        mVM.saveData(entity)
    }

    /**
     * Created once and reused by all four pickers. Its data and callback are replaced on every
     * call.
     */
    private var selectedWheelDialog: SelectedWheelDialog? = null

    private fun showSelectDialog(list: List<SelectedWheelDialog.SelectData>) {
        if (selectedWheelDialog == null) {
            selectedWheelDialog = SelectedWheelDialog(mContext)
        }
        selectedWheelDialog?.setData(list)
        selectedWheelDialog?.show()
        // The callback reads `type` at the moment of confirmation, so the click that last set
        // `type` decides which field is filled.
        selectedWheelDialog?.setOnCallback(object : SelectedWheelDialog.OnCallback {
            override fun onFinish(position: Int, data: SelectedWheelDialog.SelectData) {
                when (type) {
                    1 -> {//客户联系人
                        customerContactsNumber = data.value
                        mVB.tvClientContacts.text = data.content
                    }
                    2 -> {//客户项目
                        projectId = data.value
                        mVB.tvClientProject.text = data.content
                    }

                    3 -> {//类型 项目维度
                        visitType = data.value
                        mVB.tvType.text = data.content
                    }
                    4 -> {//提醒时间
                        remindTime = data.value
                        mVB.tvRemindTime.text = data.content
                    }

                }
            }

        })
    }

    /**
     * 显示时间选择器
     */
    private fun showDayPicker() {
        // The picker is built only once. Its range runs from the moment of that first build to
        // endDate; because Calendar months are zero-based, set(2100, 0, 1) means 1 January 2100.
        // Every later show resets the selection to the current time.
        val selectedDate = Calendar.getInstance()
        if (dayPickerView == null) {
            val endDate = Calendar.getInstance()
            endDate.set(2100, 0, 1)
            // The chosen date is formatted as yyyy-MM-dd HH:mm:ss. The six true flags turn on the
            // year through second columns, matching that format.
            dayPickerView = TimePickerBuilder(mContext) { date, _ ->
                val time = TimeUtils.getTime(date.time, "yyyy-MM-dd HH:mm:ss")
                if (1 == timeType) {
                    mVB.tvStartTime.text = time
                } else {
                    mVB.tvEndTime.text = time
                }
            }
                .setSubmitColor(Color.parseColor("#6058fd"))
                .setCancelColor(Color.parseColor("#858585"))
                .setTitleBgColor(Color.WHITE) // 标题背景颜色
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .setDate(selectedDate) // 如果不设置的话，默认是系统时间
                .setRangDate(selectedDate, endDate) // 起始终止年月日设定
                .build()
        }
        dayPickerView?.setDate(selectedDate)
        dayPickerView?.show()
    }

    /**
     * Recognition starts only after RECORD_AUDIO is granted. The cursor is moved to the end of the
     * content first, so setEditTextContent appends the recognized text rather than inserting it
     * mid-text.
     */
    private fun requestPermission() {
        PermissionUtil.init()
            .setPermissions(Manifest.permission.RECORD_AUDIO)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {

                override fun onEnterNextStep() {
                    mVB.etContent.setSelection(mVB.etContent.text.length)
                    mVB.etContent.requestFocus()
                    BaiDuVoiceRecogUtil.start()
                }
            })
            .requestPermissions(this)
    }

    /**
     * Inserts at the cursor only when the cursor lies strictly inside the text; otherwise the text
     * is appended. For "hello" (length 5), a cursor at 2 inserts at index 2, while a cursor at 5
     * or at -1 appends.
     */
    private fun setEditTextContent(editText: EditText, content: String?) {
        val i = editText.selectionStart
        val editable = editText.editableText

        if (i >= 0 && i < editText.length()) {
            editable.insert(i, content)
        } else {
            editable.append(content)
        }
    }

    /**
     * The listener handles three events and ignores all others. "asr.ready" shows the dialog.
     * "asr.partial" shows each hypothesis live, and "asr.volume" drives the volume display.
     */
    private fun initVoiceRecog() {
        initVoiceInputDialog()

        BaiDuVoiceRecogUtil.init(mContext)
        BaiDuVoiceRecogUtil.setEventListener { name, params, data, offset, length ->
            Log.i("ldd", "name=${name}，params=$params，data=$data，offset=$offset，length=$length")
            when (name) {
                //未录音时
                "asr.ready" -> {//识别开始

                    voiceInputDialog.show()
                }

                "asr.partial" -> {//识别中返回的监听
                    // Gson returns null for null or empty params, which the null check covers.
                    // Only a result_type of "final_result" writes best_result into etContent, so
                    // intermediate hypotheses never reach the field.
                    val result = Gson().fromJson(params, BaiDuVoiceRecogResult::class.java)

                    if (result != null) {
                        val resultType = result.result_type
                        if (resultType != null) {
                            voiceInputDialog.tvResult.text = result.best_result
                            if ("final_result" == resultType) {
                                setEditTextContent(mVB.etContent, result.best_result)
                            }
                        }
                    }
                }

                "asr.volume" -> { //音频的音量监听
                    val result = Gson().fromJson(params, BaiDuVoiceRecogResult::class.java)
                    result?.let {
                        voiceInputDialog.setVolume(it.volume)
                    }
                }
            }
        }
    }

    private fun initVoiceInputDialog() {
        voiceInputDialog = VoiceInputDialog(mContext)
        // The stop button both ends recognition and closes the dialog.
        voiceInputDialog.tvStop.setOnClickListener {
            BaiDuVoiceRecogUtil.stop()
            voiceInputDialog.dismiss()
        }
    }


    /**
     * The recognizer is stopped and released unless this screen is closing after a successful
     * save. super.onDestroy runs last.
     */
    override fun onDestroy() {
        if (!isSkipDetails) {
            BaiDuVoiceRecogUtil.stop()
            BaiDuVoiceRecogUtil.onDestroy(mContext)
        }

        super.onDestroy()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The branch for 100 tells the gallery about PhotoUtil.photoCameraPath and then crops that
        // file to 800×800. The branch for 200 resolves the picked image's path and crops it the
        // same way. The branch for 300 uploads PhotoUtil.photoCropPath as a single file. Each
        // branch acts only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val path = PhotoUtil.photoCameraPath
                    FileUtil.notificationGallery(mContext, path)
                    PhotoUtil.toCropPhoto(mContext, path, true, 800, 800)
                }
            }

            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val path = PhotoUtil.getGalleryPhotoPath(mContext, data)
                    PhotoUtil.toCropPhoto(mContext, path, true, 800, 800)
                }
            }

            300 -> {
                if (resultCode == Activity.RESULT_OK) {
                    vmUploading.uploadPics(
                        listOf(File(PhotoUtil.photoCropPath)), 1
                    )
                }
            }
            requestCodeContacts -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    getContact(data.data!!)
                }
            }
        }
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
     * 2222 differs from 100, 200, 300 and 1212, so the branches in onActivityResult never collide.
     */
    val requestCodeContacts = 2222

    /**
     * 通过获取到的data里面URI来取出这个联系人姓名跟电话号码
     * Contacts.Photo.DISPLAY_NAME	联系人名字
     * Phone.NUMBER	联系人号码
     * Phone.CONTENT_ITEM_TYPE	联系人项
     */
    private fun getContact(uri: Uri) {
        // Reads HAS_PHONE_NUMBER from the picked contact's row. Only a value of 1 leads on to
        // getPhones with the contact's _ID. The cursor is closed whether or not a row was found.
        val cursor = contentResolver.query(uri, null, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                //是否有电话号码
                val hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                //获取联系人的ID
                if (1 == hasPhone) {
                    val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    getPhones(contactId)
                } else {
                    showToast("联系人无电话")
                }

            }
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
    }

    /**
     * Queries the phone rows whose CONTACT_ID matches, and takes the display name from the first
     * row.
     */
    private fun getPhones(contactId: String) {
        val selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?"
        val phone = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null, selection, arrayOf(contactId), null
        )
        if (phone != null) {
            if (phone.moveToFirst()) {
                val name = phone.getString(phone.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val listPhone = mutableListOf<String>()
                while (true) {
                    // Checking isAfterLast before reading ends the loop cleanly when the contact
                    // has fewer than three numbers.
                    if (phone.isAfterLast) break
                    var phone1 = phone.getString(
                        phone.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        )
                    )
                    // Removes every space and every "+86". For example, "+86 12 34" becomes
                    // "1234".
                    phone1 = phone1.replace(" ", "").replace("+86", "")

                    Log.i("ldd", "联系人名称：${name}=========电话：$phone1")
                    listPhone.add(phone1)
                    // The limit counts numbers before duplicates are removed. The rows A, A, B
                    // stop the loop at three and leave [A, B] after distinct().
                    if (3 == listPhone.size) break

                    phone.moveToNext()
                }

                // Replaces the dialog's phone list and contact name, then refreshes it. Nothing
                // changes if no add-contact dialog exists.
                addContactsDialog?.let {
                    it.contacts.listPhone.clear()
                    it.contacts.customerContactName = name
                    it.contacts.listPhone.addAll(listPhone.distinct())

                    it.notifyDataSetChanged()
                }
            }
            if (!phone.isClosed) {
                phone.close()
            }
        }
    }
}
