/*
 * Shows one customer's detail screen, loaded by the id passed in the launching intent, and lets
 * the user act on phones, emails, the address and the contact list. ClientViewModel fetches the
 * detail on every onResume and again after a contact is saved; setData copies the result into the
 * views and rebuilds the contact list that the adapter shares by reference. Tapping a phone or
 * email opens a reused list dialog whose items launch clipboard, dialer, SMS, mail or contacts-app
 * intents. Adding a contact runs through AddContactsDialog: a photo from camera or gallery is
 * cropped and uploaded through UploadingViewModel, and a picked system contact fills the name and
 * phones, with every step returning through onActivityResult request codes. If the intent has no
 * id, initData stops early and no listeners or observers are registered.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.client

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcClientDetailBinding
import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.mvvm.viewmodel.ClientViewModel
import com.evdatix.qtt.mvvm.viewmodel.UploadingViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity
import com.evdatix.qtt.ui.adapter.homepage.client.ClientDetailContactsAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.file.PhotoUtil
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.widget.dialog.AddContactsDialog
import com.evdatix.qtt.widget.dialog.SelectListDialog
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import java.io.File

/**
 * Binds AcClientDetailBinding to ClientViewModel through the base class; mVB and mVM are the
 * binding and view model it provides.
 */
class ClientDetailActivity : BaseVMActivity<AcClientDetailBinding, ClientViewModel>() {

    // 上传
    private val vmUploading: UploadingViewModel by lazy {
        // Built lazily on first access, which happens when initData registers the uploadResult
        // observer.
        ViewModelProvider(this).get(UploadingViewModel::class.java)
    }

    /**
     * Set only from the intent extra. It is sent as cusId when toggling the frequent-customer
     * flag, as cusDbid when saving a contact, and is used for every detail fetch.
     */
    private var id = ""  //客户id

    // 客户电话、邮箱列表 Adapter
    private lateinit var adapter: ClientDetailContactsAdapter
    // 客户电话、邮箱列表 数据
    private val listContact = mutableListOf<ClientDetailEntity.Contact>()

    /**
     * Created once, on the first photo request, and then reused, so its camera and gallery
     * callbacks are bound only that first time.
     */
    private var selectPhotoDialog: SelectPhotoDialog? = null//选择图库
    /**
     * Rebuilt on every showAddContactsDialog call. The upload observer, getPhones and
     * onActivityResult all reach the current dialog through this field.
     */
    private var addContactsDialog: AddContactsDialog? = null//添加联系人弹窗
    /**
     * Reused across taps. Its title, items and callback are reassigned on each show, so the dialog
     * always acts on the content that was tapped last.
     */
    private var clickContentDialog: SelectListDialog? = null//点击内容

    /**
     * Stays null until the first setData. The edit button forwards this value as it is at the
     * moment of the click.
     */
    private var clientDetailData: ClientDetailEntity? = null //客户详情总数据
    /**
     * A value of 0.0 in either coordinate counts as "no usable position", both in setData and in
     * the address click handler.
     */
    private var mLocationLatitude: Double = 0.0  //详细地址 纬度
    private var mLocationLongitude: Double = 0.0  //详细地址 经度

    override fun getViewModelClass(): Class<ClientViewModel> {
        return ClientViewModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater): AcClientDetailBinding {
        return AcClientDetailBinding.inflate(inflater)
    }

    /**
     * Reads the customer id, wires every click listener and LiveData observer, and sets up the
     * contact list. The detail fetch itself happens in onResume.
     */
    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "客户详情"

        //客户id为空则提示并停止初始化
        val dataId = intent.getStringExtra(IntentKey.dataId)
        // Returning here leaves id empty and skips all of the wiring below, so the screen shows
        // nothing but the title.
        if (null == dataId || dataId.isEmpty()) {
            showToast("客户id为空")
            return
        }
        id = dataId

        mVB.llTitleBar.ivTitleBarRight.setImageResource(R.drawable.ic_log_manage_edit) //编辑
        // The click handler puts clientDetailData into baseBundle under IntentKey.dataModel and
        // opens ClientEditNewActivity. When the user comes back, onResume fetches the detail
        // again.
        mVB.llTitleBar.ivTitleBarRight.setOnClickListener {
            val bundle = baseBundle
            bundle.putParcelable(IntentKey.dataModel, clientDetailData)
            this@ClientDetailActivity.startActivityCustom(ClientEditNewActivity::class.java, bundle)
        }

        // The adapter holds the same listContact instance. setData therefore clears and refills
        // that list in place instead of assigning a new one.
        adapter = ClientDetailContactsAdapter(mContext, listContact)
        mVB.rvContactsList.layoutManager = LinearLayoutManager(mContext)
        mVB.rvContactsList.adapter = adapter
        adapter.onCallBack = object : ClientDetailContactsAdapter.OnCallBack {
            // Empty content is ignored. setData inserts "" as a placeholder when a contact has no
            // phone or email, so tapping a placeholder row does nothing.
            override fun childClick(name: String, content: String, contentType: Int) {
                // contentType 1：电话   2：邮箱
                if (content.isNotEmpty()) {
                    showClickPhoneDialog(name, content, contentType)
                }
            }
        }

        //点击地址
        mVB.llShowAddress.setOnClickListener {
            // Both coordinates must be non-zero. When either one is 0.0, the user sees a toast and
            // the location screen is not opened.
            if (0.0 != mLocationLongitude && 0.0 != mLocationLatitude) {
                val bundle = Bundle()
                bundle.putString(IntentKey.locationName, clientDetailData?.customer?.customerAddr)
                bundle.putDouble(IntentKey.locationLongitude, mLocationLongitude)
                bundle.putDouble(IntentKey.locationLatitude, mLocationLatitude)
                this@ClientDetailActivity.startActivityCustom(
                    SelectLocationActivity::class.java,
                    bundle
                )
            } else {
                showToast("位置坐标为空，不能查看")
            }
        }

        //添加联系人
        mVB.btnAddContacts.setOnClickListener {
            // 写文件夹权限
            PermissionUtil.init().setPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .isDeniedFinish(false).isDeniedEnter(false)
                .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                    // The add-contact dialog opens only after the storage permission is granted.
                    // If it is denied, the user gets a toast and no dialog.
                    override fun onGranted(permissionsGranted: MutableList<String>?) {
                        showAddContactsDialog()
                    }

                    override fun onDenied(permissionsDeniedForever: MutableList<String>?) {
                        showToast("请打开存储权限才能使用此功能")
                    }

                    override fun onFinish() {}
                }).requestPermissions(this@ClientDetailActivity)
        }

        // 获取客户详情
        mVM.dataDetail.observe(this) {
            val data = it.data
            // Every detail response goes straight into setData, whether it comes from onResume or
            // from the refetch after a contact is added.
            setData(data)
        }

        // 设置客户是否常用成功
        mVM.changYongResult.observe(this) {
            // The icon was already flipped before the request was sent. The toast therefore reads
            // the icon's selection state at the moment the result arrives.
            val isSelect = mVB.ivIsChangYong.isSelected
            showToast(if (isSelect) "已标记为常用客户" else "取消常用客户标记")
        }

        // 添加联系人成功后，重新获取客户详情来刷新数据
        mVM.addContactsResult.observe(this) {
            showToast("添加联系人成功")
            // Fetches the detail again so that the new contact appears in the list.
            mVM.getDetail(id)
        }

        //设置客户为常用客户
        mVB.llIsChangYong.setOnClickListener {
            // Flips the icon first and then derives the flag from the new state. For example,
            // unselected becomes selected and sends isAlways="1".
            mVB.ivIsChangYong.isSelected = !mVB.ivIsChangYong.isSelected
            val isAlways = if (mVB.ivIsChangYong.isSelected) "1" else "0"
            val params = mutableMapOf<String, String>()
            params["cusId"] = id                    // 客户ID
            params["isAlways"] = isAlways           // 0 取消常用 1设置常用
            mVM.setChangYongClient(params)
        }

        //添加联系人--上传图片结果
        vmUploading.uploadResult.observe(this) {
            // An empty or missing url counts as a failed upload, and the dialog is left unchanged.
            if (it.url.isNullOrEmpty()) {
                showToast("图片上传失败")
            } else {
                // Writes the uploaded url into the open dialog's contact and redraws it. If no
                // dialog exists, the safe calls do nothing.
                addContactsDialog?.contacts?.photoUrl = it.url
                addContactsDialog?.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen. The detail therefore reloads after editing, and also
        // after the camera, gallery, crop or contact-picker screens.
        mVM.getDetail(id)
    }


    /**
     * 显示（电话/邮箱）弹窗
     *
     * @param name : 联系人
     * @param content ：要显示的电话/邮箱
     * @param contentType   1：电话   2：邮箱
     */
    fun showClickPhoneDialog(name: String, content: String, contentType: Int) {
        // Created lazily and then reused. Its contents are rebound below on every call.
        if (null == clickContentDialog) {
            clickContentDialog = SelectListDialog(mContext as Activity)
        }
        clickContentDialog?.apply {
            // The tapped phone number or email is used as the dialog title.
            tvTitle.text = content
            setData(if (1 == contentType) {   //1：电话
                // Only 11-character numbers get the SMS item; onSelect maps the items after it back
                // onto the shorter list's positions.
                if (11 == content.length) {
                    // Five items: the SMS entry sits at index 2, and the two contact actions move
                    // to indices 3 and 4.
                    listOf(
                        SelectListDialog.ListDataModel("", "复制"),
                        SelectListDialog.ListDataModel("", "拨号"),
                        SelectListDialog.ListDataModel("", "发短信"),
                        SelectListDialog.ListDataModel("", "创建新的联系人"),
                        SelectListDialog.ListDataModel("", "添加到现有联系人")
                    )
                } else {
                    // Four items, matching the when branches 0 to 3 directly.
                    listOf(
                        SelectListDialog.ListDataModel("", "复制"),
                        SelectListDialog.ListDataModel("", "拨号"),
                        SelectListDialog.ListDataModel("", "创建新的联系人"),
                        SelectListDialog.ListDataModel("", "添加到现有联系人")
                    )
                }
            } else {
                // For emails only indices 0 and 1 can occur. Branch 1 then sends mail, and
                // branches 2 and 3 are never reached.
                listOf(
                    SelectListDialog.ListDataModel("", "复制"),
                    SelectListDialog.ListDataModel("", "发邮件")
                )
            })
            // The callback is replaced on each show, so the captured name, content and contentType
            // belong to the current tap.
            onCallBack = object : SelectListDialog.OnCallBack {
                override fun onSelect(dialog: SelectListDialog, index: Int) {
                    // Rebuilds the same condition that chose the five-item list, so the index is
                    // read against the layout that was actually shown.
                    val withSms = 1 == contentType && 11 == content.length
                    if (withSms && 2 == index) {  //发短信
                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$content")))
                        dialog.dismiss()
                        return
                    }
                    // Shifts indices after SMS down by one. In the five-item list, index 3
                    // ("create new contact") becomes 2, and index 4 becomes 3, so both list
                    // layouts share the same branches.
                    when (if (withSms && index > 2) index - 1 else index) {
                        0 -> {  //复制内容到剪切板
                            val clipboard =
                                mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            // Copies the content with all spaces removed. For example, "010 1234"
                            // is copied as "0101234". The clip label "phone" is used for emails as
                            // well.
                            clipboard.setPrimaryClip(
                                ClipData.newPlainText(
                                    "phone",
                                    content.replace(" ", "")
                                )
                            )
                            showToast("复制成功")
                            dialog.dismiss()
                        }
                        1 -> {  //电话拨号/邮箱发邮件
                            // The same index does different things by type: 1 means dial for
                            // phones and compose mail for emails.
                            if (1 == contentType) {
                                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$content")))
                            } else {
                                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$content")))
                            }
                            dialog.dismiss()
                        }
                        2 -> {
                            if (1 == contentType) {
                                // Opens the contacts app's insert-or-edit screen, with the contact
                                // name and number prefilled as a new person.
                                val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
                                intent.type = "vnd.android.cursor.item/person"
                                intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE, content)
                                startActivity(intent)
                            }
                            dialog.dismiss()
                        }
                        3 -> {
                            if (1 == contentType) {
                                // Only the phone number is passed here, without a name, so the
                                // user can add it to a contact that already exists.
                                val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
                                intent.type = "vnd.android.cursor.item/contact"
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE, content)
                                startActivity(intent)
                            }
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
        // Shows the dialog whether it was just created or is being reused.
        clickContentDialog?.show()
    }

    // 客户详情数据显示
    private fun setData(data: ClientDetailEntity) {
        // Kept so that the edit button and the address click can use the latest detail.
        clientDetailData = data
        mVB.apply {
            tvName.text = data.customer.customerName

            //是否为常用客户 和 是否为操作人员
            val isAlways = data.customer.ojurisdiction?.isAlways == "1"
            // Only the first comma-separated flag matters. For example, "1,0" gives true, and ""
            // splits to [""], so the list is not empty but gives false. A null value also gives
            // false.
            val isCanEdit = data.customer.ojurisdiction?.opCustomer?.split(",")?.run {
                if (isNotEmpty()) {
                    get(0) == "1"   //标记
                } else {
                    false
                }
            } ?: false
            //1:有修改权限，0:无修改权限
            //设置顶部标题栏右侧编辑按钮的显示
            if (isCanEdit) {
                // When the first flag is "1", the edit button is shown and the add-contact button
                // is hidden. Otherwise the reverse happens.
                llTitleBar.ivTitleBarRight.visible()
                btnAddContacts.gone()
            } else {
                llTitleBar.ivTitleBarRight.gone()
                btnAddContacts.visible()
            }

            // 设置常用客户的勾选状态
            ivIsChangYong.isSelected = isAlways
            tvAddress.text = data.customer.customerAddr     //详细地址
            // A missing or empty coordinate hides the location button, and the stored coordinates
            // are left unchanged.
            if (data.customer.customerAddrJingdu.isNullOrEmpty() || data.customer.customerAddrWeidu.isNullOrEmpty()) {
                llShowAddress.visibility = View.GONE   // 隐藏查看位置按钮
            } else {
                // 坐标解析失败时按 0 处理
                mLocationLatitude = try {
                    // A coordinate that can't be parsed becomes 0.0, and the check below then
                    // hides the button.
                    data.customer.customerAddrWeidu.toDouble()
                } catch (e: NumberFormatException) {
                    0.0
                }
                mLocationLongitude = try {
                    data.customer.customerAddrJingdu.toDouble()
                } catch (e: NumberFormatException) {
                    0.0
                }
                // A value of exactly 0.0 in either coordinate, whether parsed or defaulted, hides
                // the button. This matches the rule in the click handler.
                if (0.0 == mLocationLongitude || 0.0 == mLocationLatitude) {
                    llShowAddress.visibility = View.GONE   // 隐藏查看位置按钮
                } else {
                    llShowAddress.visibility = View.VISIBLE   // 显示查看位置按钮
                }
            }

            tvTrade.text = data.customer.trade  //客户行业分类
            tvBusinessSource.text = data.customer.businessSource    //业务来源
            // If partnersName is null, the row's text and visibility are left as they were. An
            // empty string hides the row.
            data.customer.partnersName?.let {
                mVB.tvPartnersName.text = it  //合作伙伴名
                if (it.isNotEmpty()) {
                    mVB.llPartnersName.visible()
                } else {
                    mVB.llPartnersName.gone()
                }
            }
            tvType.text = data.customer.customerTypeName    //客户类型
            tvLeave.text = data.customer.customerLeave
            tvProperty.text = data.customer.customerCharacter   //客户性质
            tvBedNum.text = data.customer.bedsNumber    //床位数

            // Only the exact string "1" means "has intention". A null value or any other value
            // means "no intention".
            val intention =
                if (null != data.customer.isIntention && "1" == data.customer.isIntention) {
                    "有意向"
                } else {
                    "无意向"
                }
            tvIntention.text = intention
            tvRemark.text = data.customer.remark  //备注
            tvCreateUser.text = data.customer.createBy?.name ?: ""  //创建人
            tvCreateDate.text = data.customer.createDate ?: ""   //创建时间
            // Refills the list that is shared with the adapter, so the old contacts are cleared
            // before the new ones are added.
            listContact.clear()
            for (i in data.contacts) {
                val info = i.let {
                    ClientDetailEntity.Contact(
                        it.id,
                        it.photoUrl,
                        it.customerContactName,
                        it.customerContactPosition,
                        it.customerContactTel,
                        it.customerContactEmail
                    )
                }
                // Comma-separated numbers become separate rows. For example, "a,b" gives two phone
                // entries.
                if (!i.customerContactTel.isNullOrEmpty()) {
                    info.listPhone.addAll(i.customerContactTel.split(","))
                }
                // A contact with no phones still gets one empty entry. The adapter's click
                // callback ignores empty entries.
                if (info.listPhone.isEmpty()) {
                    info.listPhone.add("")
                }
                if (!i.customerContactEmail.isNullOrEmpty()) {
                    info.listEmail.addAll(i.customerContactEmail.split(","))
                }
                if (info.listEmail.isEmpty()) {
                    info.listEmail.add("")
                }
                listContact.add(info)
            }
            // The adapter is notified once, after the whole list has been rebuilt.
            adapter.notifyDataSetChanged()
            // The main scroll view becomes visible only after the first detail has been bound.
            svMain.visibility = View.VISIBLE    //显示view
        }
    }

    /**
     * 显示新增联系人弹窗
     */
    fun showAddContactsDialog() {
        // A fresh dialog is built on every call, so any contact data from an earlier dialog is
        // dropped.
        addContactsDialog = AddContactsDialog(mContext as Activity)
        addContactsDialog?.apply {
            onCallBack = object : AddContactsDialog.OnCallBack {
                override fun onSelectPic() {
                    // The photo dialog and its callbacks are created once. Later calls reach the
                    // else path and only call show().
                    if (null == selectPhotoDialog) {
                        selectPhotoDialog = SelectPhotoDialog(mContext as Activity)
                        selectPhotoDialog!!.setOnCallback(object : SelectPhotoDialog.OnCallback() {
                            override fun onOpenCamera(rl: RelativeLayout) {
                                // 摄像头权限
                                PermissionUtil.init().setPermissions("android.permission.CAMERA")
                                    .isDeniedFinish(false).isDeniedEnter(false)
                                    .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                                        override fun onGranted(permissionsGranted: MutableList<String>?) {
                                            // Camera capture starts only after the CAMERA
                                            // permission is granted. The Uri from
                                            // PhotoUtil.takePhoto is passed as the capture output,
                                            // and the result comes back under code 100.
                                            val photoUri = PhotoUtil.takePhoto(this@ClientDetailActivity, false)
                                            startActivityForResult(
                                                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                                                    MediaStore.EXTRA_OUTPUT, photoUri
                                                ), 100
                                            )
                                        }

                                        override fun onDenied(permissionsDeniedForever: MutableList<String>?) {
                                            showToast("请打开相机权限后才能使用此功能")
                                        }

                                        override fun onFinish() {}
                                    }).requestPermissions(this@ClientDetailActivity)
                            }

                            override fun onOpenPxalbum(rl: RelativeLayout) {
                                val intent = Intent(Intent.ACTION_PICK)
                                intent.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
                                )
                                // The gallery picker needs no runtime permission request here, and
                                // its result comes back under code 200.
                                startActivityForResult(intent, 200)
                            }
                        })
                    }
                    selectPhotoDialog!!.show()
                }

                override fun onSelectContacts() {   //点击选择联系人
                    // If READ_CONTACTS is granted, the system contact picker opens with
                    // requestCodeContacts. The picked contact is then handled in getContact.
                    PermissionUtil.init().setPermissions("android.permission.READ_CONTACTS")
                        .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                            override fun onGranted(permissionsGranted: MutableList<String>?) {
                                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                                startActivityForResult(intent, requestCodeContacts)
                            }

                            override fun onDenied(permissionsDeniedForever: MutableList<String>?) {
                                showToast("请打开通讯录权限才能使用此功能")
                            }

                            override fun onFinish() {}
                        }).requestPermissions(mContext as Activity)
                }

                override fun onShowToastHint(message: String) {
                    showToast(message)
                }

                override fun onConfirm(contacts: ClientDetailEntity.Contact) {
                    // Logs the contact as JSON before it is sent.
                    Log.i("ldd", "提交客户联系人：${Gson().toJson(contacts)}")
                    val maps = mutableMapOf<String, String>()
                    maps["cusDbid"] = id
                    maps["photoUrl"] = contacts.photoUrl ?: ""                  //头像
                    // The name must be non-null at this point, because `!!` throws otherwise.
                    // Every other field falls back to "".
                    maps["customerContactName"] = contacts.customerContactName!!   //姓名
                    maps["customerContactPosition"] = contacts.customerContactPosition ?: ""   //职位
                    maps["customerContactTel"] = contacts.customerContactTel ?: ""    //联系方式(逗号分隔)
                    maps["customerContactEmail"] = contacts.customerContactEmail ?: ""  //邮箱(逗号分隔)
                    // When the save succeeds, the addContactsResult observer shows a toast and
                    // fetches the detail again.
                    mVM.saveClientContacts(maps)
                }

                override fun onCancel() {

                }
            }
        }
        addContactsDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes: 100 is the camera and 200 is the gallery, and both lead to an 800×800
        // crop. A result with code 300 uploads the file at PhotoUtil.photoCropPath.
        // requestCodeContacts is the contact picker.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {   //拍照
                // The camera has written its photo to PhotoUtil.photoCameraPath. The gallery is
                // notified of that file before it is cropped.
                val strPath = PhotoUtil.photoCameraPath
                //系统图库更新
                FileUtil.notificationGallery(mContext, strPath)
                //设置裁剪
                PhotoUtil.toCropPhoto(mContext as Activity?, strPath, true, 800, 800)
            }
        } else if (requestCode == 200) {    //图库
            if (resultCode == RESULT_OK) {
                //设置裁剪
                val strPath = PhotoUtil.getGalleryPhotoPath(mContext as Activity?, data)
                PhotoUtil.toCropPhoto(mContext as Activity?, strPath, true, 800, 800)
            }
        } else if (requestCode == 300) {    //裁剪后的图片
            if (resultCode == RESULT_OK) {
                // Uploads the single cropped file. The result arrives through
                // vmUploading.uploadResult, which puts the url into the open dialog.
                vmUploading.uploadPics(listOf(File(PhotoUtil.photoCropPath)), 1)
            }
        } else if (requestCode == requestCodeContacts) { //选择通讯录
            if (resultCode == RESULT_OK && data != null) {
                // Only runs for a successful result that carries an Intent. The Uri of the picked
                // contact is then passed to getContact.
                val uri = data.data as Uri
                getContact(uri)
            }
        }
    }

    /**
     * Request code used for the system contact picker. It is distinct from the photo codes 100,
     * 200 and 300.
     */
    private val requestCodeContacts = 2222
    /**
     * 选择联系人
     */
    private fun getContact(uri: Uri) {
        // Reads only the first row of the picked contact. The cursor is closed afterwards whether
        // or not that row was found.
        contentResolver.query(uri, null, null, null, null)?.let {
            if (it.moveToFirst()) {
                // A HAS_PHONE_NUMBER value of 1 leads on to getPhones. Any other value shows a
                // toast, and the dialog stays unchanged.
                val hasPhone = it.getInt(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                if (1 == hasPhone) {
                    // The contact's _ID is used as the CONTACT_ID filter for the phone query.
                    val contactId = it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))
                    getPhones(contactId)
                } else {
                    showToast("联系人无电话")
                }
            }
            if (!it.isClosed) {
                it.close()
            }
        }
    }

    /**
     * 读取电话
     *
     * @param contactId  联系人id
     */
    private fun getPhones(contactId: String) {
        // Selects every phone row of this contact by its numeric id.
        val where = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId
        val cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, where, null, null)
        cursor?.apply {
            if (cursor.moveToFirst()) {
                // The name is taken from the first phone row only.
                val name = cursor.getString(cursor.getColumnIndex("display_name"))
                val phones = mutableListOf<String>()
                // 最多读取 3 个号码
                while (!cursor.isAfterLast) {
                    var phone = cursor.getString(cursor.getColumnIndex("data1"))
                    // Removes spaces and "+86" anywhere in the number. For example, "+86 10 1234"
                    // becomes "101234".
                    phone = phone.replace(" ", "").replace("+86", "")
                    Log.i("ldd", "联系人名称：$name=========电话：$phone")
                    phones.add(phone)
                    // Stops once three numbers have been read. Because distinct() is applied
                    // below, duplicates among those three can leave fewer than three.
                    if (3 == phones.size) break
                    cursor.moveToNext()
                }
                addContactsDialog?.apply {
                    contacts.listPhone.clear()
                    contacts.customerContactName = name
                    // Replaces the dialog's phones and name with the picked contact's data and
                    // redraws the dialog. The photo and email fields are not touched.
                    contacts.listPhone.addAll(phones.distinct())
                    notifyDataSetChanged()
                }
            }
            // The cursor is closed even when it has no rows.
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
    }

}
