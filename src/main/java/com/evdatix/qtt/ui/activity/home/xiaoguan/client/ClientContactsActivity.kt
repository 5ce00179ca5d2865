/*
 * Implements a screen for adding, editing or only viewing one client contact, chosen by the edit
 * flag and whether a contact arrives in the starting intent. initData fills the form and binds the
 * phone and email lists to their row adapters. Later taps, dialogs, the system contact picker and
 * the presenter's upload callback all change those shared lists and picUrl. submit then validates
 * the rows, joins them with commas and hands a new Contact back through setResult before
 * finishing.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.client

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.ClientInfoModel
import com.evdatix.qtt.mvp.model.entity.UploadPicModel
import com.evdatix.qtt.mvp.presenter.UploadPicturePresenter
import com.evdatix.qtt.mvp.view.UploadPictureView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.homepage.client.ClientContactsEditAdapter
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.file.PhotoUtil
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import kotlinx.android.synthetic.main.ac_client_contacts.*
import java.io.File

//------------------------------------------------------------------
// 模块类名或文件名: 新增、修改联系人
//------------------------------------------------------------------
class ClientContactsActivity : BaseMVPActivity<UploadPicturePresenter>(), UploadPictureView {

    //联系人编辑传入的对象
    private var contactsEdit: ClientInfoModel.Contact? = null
    /**
     * Assigned in initData before any notifyDataSetChanged call, so initData must run before the
     * contact picker or edit data refresh the rows.
     */
    lateinit var adapterPhone: ClientContactsEditAdapter
    lateinit var adapterEmail: ClientContactsEditAdapter
    /**
     * Backing lists shared with the adapters: each element is one input row, and they are changed
     * in place so the adapters see every update.
     */
    private val listPhone = mutableListOf<String>()
    private val listEmail = mutableListOf<String>()
    /**
     * Created on the first photo tap and reused for later taps.
     */
    private var selectPhotoDialog: SelectPhotoDialog? = null

    /**
     * Prefix joined with a relative photo path only for display; the path itself is kept apart in
     * picUrl.
     */
    private var baseUrl = ""
    private var picUrl = ""
    private val requestCodeContacts: Int = 2222

    /**
     * The presenter reports a finished upload back through uploadPictureSucceed on this activity.
     */
    override fun createPresenter(): UploadPicturePresenter {
        return UploadPicturePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_client_contacts
    }

    override fun isWantTitleBar(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        var intent = intent
        // Defaults to true, so a caller that omits the flag gets an editable form.
        val isEditState = intent.getBooleanExtra(IntentKey.isEditState, true)
        // A null result means add mode; a contact means its fields are loaded below.
        contactsEdit = intent.getParcelableExtra(IntentKey.dataModel)
        intent.getStringExtra(IntentKey.baseUrl)?.run { baseUrl = this }

        // Only edit mode shows the 完成 button that triggers submit and the row used to pick from
        // the phone's contacts.
        if (isEditState) {
            val tvTitleBarRight = findViewById<TextView>(R.id.tvTitleBarRight)
            tvTitleBarRight.visibility = View.VISIBLE
            tvTitleBarRight.text = "完成"
            tvTitleBarRight.setOnClickListener {
                submit()
            }
            llClientContactsSelect.visibility = View.VISIBLE
            etClientContactsName.hint = "请输入姓名"
            etClientContactsPosition.hint = "请输入职位"
            if (contactsEdit == null) {
                setTitleName("新增联系人")
            } else {
                setTitleName("修改联系人")
            }
        } else {
            setTitleName("查看联系人")
            llClientContactsSelect.visibility = View.GONE
            etClientContactsName.hint = resources.getString(R.string.empty_hint)
            etClientContactsPosition.hint = resources.getString(R.string.empty_hint)
        }

        // Name, position and photo accept input only in edit mode; the row adapters get the same
        // flag.
        ivClientContactsPhoto.isEnabled = isEditState
        etClientContactsName.isEnabled = isEditState
        etClientContactsPosition.isEnabled = isEditState

        //联系人电话
        listPhone.add("")
        adapterPhone = ClientContactsEditAdapter(getMContext(), listPhone)
        adapterPhone.showType = 1
        adapterPhone.isEditState = isEditState
        lvClientContactsPhone.adapter = adapterPhone
        // Adding a row appends an empty string and redraws, so list size always equals the visible
        // row count.
        adapterPhone.onCallBack = object : ClientContactsEditAdapter.OnCallBack {
            override fun onAdd() {
                listPhone.add("")
                adapterPhone.notifyDataSetChanged()
            }

        }

        //联系人邮箱
        listEmail.add("")
        adapterEmail = ClientContactsEditAdapter(getMContext(), listEmail)
        adapterEmail.showType = 2
        adapterEmail.isEditState = isEditState
        lvClientContactsEmail.adapter = adapterEmail
        adapterEmail.onCallBack = object : ClientContactsEditAdapter.OnCallBack {
            override fun onAdd() {
                listEmail.add("")
                adapterEmail.notifyDataSetChanged()
            }

        }

        //转入数据
        contactsEdit?.run {
            // For an existing contact picUrl is the relative photoUrl, as uploads give, and
            // submit returns it unchanged unless a new picture is uploaded.
            picUrl = ""
            photoUrl?.run { picUrl = this }
            // An empty picUrl loads an empty address so the default head image shows; otherwise
            // baseUrl plus the relative path is loaded.
            ImageLoadUtil.loading(getMContext(), if (picUrl.isEmpty()) "" else baseUrl + picUrl, R.drawable.ic_default_head_pic, ivClientContactsPhoto)
            etClientContactsName.setText(customerContactName)
            if (!customerContactTel.isNullOrBlank()) {
                listPhone.clear()
                // A stored value such as "138,139" becomes two rows; a blank value leaves the
                // single empty row in place.
                listPhone.addAll(customerContactTel.orEmpty().split(","))
                adapterPhone.notifyDataSetChanged()
            }
            if (!customerContactEmail.isNullOrEmpty()) {
                listEmail.clear()
                listEmail.addAll(customerContactEmail.orEmpty().split(","))
                adapterEmail.notifyDataSetChanged()
            }
            etClientContactsPosition.setText(customerContactPosition)
        }
    }

    private fun submit() {
        val contactName = etClientContactsName.text.toString()
        if (contactName.isBlank()) {
            // The toast text is the field hint, which is 请输入姓名 in edit mode.
            showToast(etClientContactsName.hint)
            return
        }
        val sbPhone = StringBuffer()
        // Blank rows are skipped and the others joined with commas, so ["138", "", "139"] gives
        // "138,139". The index counts blank rows too, so an error in the third row names 电话3 even
        // when the second row is empty.
        listPhone.forEachIndexed { index, it ->
            if (!it.isBlank()) {
                if (Tools.verifyTelephone(it)) {
                    // forEachIndexed is inline, so this return leaves submit itself and nothing is
                    // sent back.
                    return showToast("电话${index + 1}格式不正确")
                }
                if (sbPhone.isEmpty()) {
                    sbPhone.append(it)
                } else {
                    sbPhone.append(",")
                    sbPhone.append(it)
                }
            }
        }
        // At least one phone is required; email may stay empty.
        if (sbPhone.isBlank()) {
            return showToast("请输入电话")
        }

        val sbEmail = StringBuffer()
        listEmail.forEachIndexed { index, it ->
            if (!it.isBlank()) {
                if (Tools.verifyEmail(it)) {
                    return showToast("邮箱${index + 1}格式不正确")
                }
                if (sbEmail.isEmpty()) {
                    sbEmail.append(it)
                } else {
                    sbEmail.append(",")
                    sbEmail.append(it)
                }
            }
        }
        // picUrl is the relative path, either the loaded photoUrl or the last upload's url.
        // Position is trimmed but the name is passed as typed.
        val contact = ClientInfoModel.Contact(picUrl, contactName, sbPhone.toString(), sbEmail.toString(),
            etClientContactsPosition.text.toString().trim())
        val intent = Intent()
        intent.putExtra(IntentKey.dataModel, contact)
        // The caller reads the new Contact from the dataModel extra.
        setResult(RESULT_OK, intent)
        finishActivityCustom()
    }

    override fun initListener() {
        super.initListener()
        ivClientContactsPhoto.setOnClickListener {
            // The camera and gallery callbacks start activities whose results come back through
            // onActivityResult.
            if (selectPhotoDialog == null) {
                selectPhotoDialog = SelectPhotoDialog(getMContext() as Activity)
                selectPhotoDialog?.setOnCallback(object : SelectPhotoDialog.OnCallback() {
                    override fun onSkipCamera() {
                        super.onSkipCamera()
                        PhotoUtil.toCamera(getMContext() as Activity)
                    }

                    override fun onSkipAlbum() {
                        super.onSkipAlbum()
                        PhotoUtil.toGallery(getMContext() as Activity)
                    }
                })
            }
            selectPhotoDialog?.show()
        }
        llClientContactsSelect.setOnClickListener {
            // The picker opens only after PermissionUtil reports that READ_CONTACTS may be used,
            // and its result returns under requestCodeContacts.
            PermissionUtil.init().setPermissions(Manifest.permission.READ_CONTACTS).setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, requestCodeContacts)
                }

            }).requestPermissions(this)
        }
    }

    override fun uploadPictureSucceed(data: UploadPicModel) {
        // Storing the relative url makes submit return the new photo instead of the one loaded in
        // initData.
        picUrl = data.url
        ImageLoadUtil.loading(getMContext(), data.baseUrl + data.url, ivClientContactsPhoto)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The 100, 200 and 300 branches act only on RESULT_OK. A camera shot is registered with
        // the gallery and a gallery pick is resolved from data; either image then goes to an 800
        // by 800 crop. A non-empty crop path is uploaded with the argument 1 passed through to the
        // presenter.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                val uri = PhotoUtil.photoCameraPath
                FileUtil.notificationGallery(getMContext(), uri)
                PhotoUtil.toCropPhoto(getMContext() as Activity, uri, true, 800, 800)
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                val uri = PhotoUtil.getGalleryPhotoPath(getMContext() as Activity, data)
                PhotoUtil.toCropPhoto(getMContext() as Activity, uri, true, 800, 800)
            }
        } else if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                val uri = PhotoUtil.photoCropPath
                if (!TextUtils.isEmpty(uri)) {
                    presenter.uploadPicture(File(uri), 1)
                }
            }
        } else if (requestCode == requestCodeContacts && data != null) {
            val contactData = data.data as Uri
            getContact(contactData)
        }
    }

    /**
     * 解析选择的联系人
     *
     * @param uri uri
     */
    private fun getContact(uri: Uri) {
        // 获取ContentResolver
        val contentResolver = contentResolver
        // 查询获取到的Uri，得到cursor
        val cursor = contentResolver.query(uri, null, null, null, null)
        if (null != cursor) {
            // 移动到第一行
            if (cursor.moveToFirst()) {
                // Phones are read only when HAS_PHONE_NUMBER is 1, using the contact's _ID;
                // otherwise a toast is shown and the form is left unchanged.
                val cursorInt = cursor.getInt(cursor
                    .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                if (1 == cursorInt) {
                    val contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID))
                    getPhones(contactId)

                } else {
                    showToast("联系人无电话")
                }

            }
            // The cursor is closed whether or not a row was found.
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
    }

    /**
     * 读取电话
     *
     * @param contactId id
     */
    private fun getPhones(contactId: String) {
        // Selects every phone row whose CONTACT_ID matches the picked contact.
        val phoneCursor = contentResolver
            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", arrayOf(contactId), null)
        if (phoneCursor != null) {
            if (phoneCursor.moveToFirst()) {
                // 遍历所有的电话号码
                val name = phoneCursor.getString(phoneCursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                etClientContactsName.setText(name)
                // A local list that shadows the field; the field is updated through this.listPhone
                // only after the loop.
                val listPhone = mutableListOf<String>()
                while (!phoneCursor.isAfterLast) {
                    var phone = phoneCursor
                        .getString(phoneCursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // Spaces and the +86 prefix are removed, so "+86 138 0000 0000" becomes
                    // "13800000000".
                    phone = phone.replace(" ", "").replace("+86", "")
                    Log.i("ldd", "联系人名称：" + name + "=========电话："
                        + phone)
                    listPhone.add(phone)
                    // At most three numbers are read; the loop breaks before moveToNext once the
                    // third is added.
                    if (3 == listPhone.size) {
                        break
                    }
                    phoneCursor.moveToNext()
                }
                this.listPhone.clear()
                // Duplicates are dropped keeping first order, so [a, a, b] becomes [a, b], and the
                // picked numbers replace every row typed earlier.
                this.listPhone.addAll(listPhone.distinct())
                adapterPhone.notifyDataSetChanged()
            }
            if (!phoneCursor.isClosed) {
                phoneCursor.close()
            }

        }
    }
}
