/*
 * A form screen that creates or edits a client record: it fills the fields from a passed-in detail
 * entity, checks them on submit and sends a ClientDetailEntity to ClientViewModel.saveClient. Pick
 * lists for trade, type, level and property are fetched once through DictViewModel, cached in
 * per-kind lists and shown in one shared wheel dialog, with dictType recording which field the
 * request and the later choice belong to. Contacts live in listContacts, which the adapter
 * renders. operationPosition marks the row that a photo upload or a phone-book pick will write
 * into. Typing a name searches existing clients; choosing one opens its edit or detail screen and
 * closes this one.
 */
package com.evdatix.qtt.ui.activity.home.xiaoguan.client

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.evdatix.qtt.databinding.AcClientEditNewBinding
import com.evdatix.qtt.mvp.model.network.AppConstant
import com.evdatix.qtt.mvvm.model.DictEntity
import com.evdatix.qtt.mvvm.model.client.ClientAllEntity
import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.mvvm.viewmodel.ClientViewModel
import com.evdatix.qtt.mvvm.viewmodel.DictViewModel
import com.evdatix.qtt.mvvm.viewmodel.UploadingViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity
import com.evdatix.qtt.ui.adapter.homepage.client.ClientEditContactsAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.file.PhotoUtil
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.widget.dialog.HintDialog
import com.evdatix.qtt.widget.dialog.SearchClientDialog
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog
import java.io.File

class ClientEditNewActivity:BaseVMActivity<AcClientEditNewBinding, ClientViewModel>() {

    private lateinit var vmUploading: UploadingViewModel
    private lateinit var vmDict: DictViewModel
    internal var searchClientDialog:SearchClientDialog?=null

    /**
     * Stays empty for a new client and is sent as the customer id on submit; setClientData fills
     * it when editing.
     */
    private var clientId:String=""           // 客户ID
    private var mCurrentProvince:String=""  // 省份
    private var mCurrentCity:String=""       // 城市
    /**
     * Stays 0.0 until a location is picked or parsed from the record being edited, and is then
     * sent as the string "0.0".
     */
    private var mLocationLatitude:Double=0.0        //定位的纬度  -----   正  北
    private var mLocationLongitude:Double=0.0     //定位的经度  -----   正  东

    /**
     * Selects the target field: 1 type, 2 level, 3 property, 4 trade, 5 business source. It is set
     * before a dictionary request or dialog opens and read again when the result or choice
     * arrives.
     */
    private var dictType:Int=1
    /**
     * Only the type field keeps the picked value as well as its label; the other wheel fields send
     * only the displayed text.
     */
    private var customerTypeId:String=""     // 客户类型ID

    /**
     * Caches of dictionary options, filled on first use so later taps open the dialog without a
     * network call.
     */
    private val listType = mutableListOf<SelectedWheelDialog.SelectData>()
    private val listLevel = mutableListOf<SelectedWheelDialog.SelectData>()
    private val listProperty = mutableListOf<SelectedWheelDialog.SelectData>()
    private val listTrade = mutableListOf<SelectedWheelDialog.SelectData>()
    private val listBusinessSource = mutableListOf<SelectedWheelDialog.SelectData>()

    private var selectedWheelDialog:SelectedWheelDialog?=null

    internal val listContacts=mutableListOf<ClientDetailEntity.Contact>()
    internal lateinit var adapterContacts:ClientEditContactsAdapter
    internal var selectPhotoDialog: SelectPhotoDialog? = null
    /**
     * Shared by photo upload and contact picking; whichever action started last decides which row
     * the async result is written into.
     */
    private var operationPosition:Int=0
    /**
     * Sent as "1" or "0", following the radio group's checked button.
     */
    private var isIntention:String="0"                  // 客户是否成意向客户
    /**
     * Used as the request code for the location picker, not as a result code.
     */
    private val resultCodeLocation=1000
    internal val requestCodeContacts=2222




    override fun getViewModelClass(): Class<ClientViewModel> {
        return ClientViewModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater): AcClientEditNewBinding {
        return AcClientEditNewBinding.inflate(inflater)
    }

    /**
     * The detail is applied before the adapter is built, so the adapter starts with the filled
     * contact list. It is also applied before initListener, so setting the name does not trigger a
     * client search.
     */
    override fun initData() {
        vmUploading = ViewModelProvider(this)[UploadingViewModel::class.java]
        vmDict = ViewModelProvider(this)[DictViewModel::class.java]

        mVB.llTitleBar.tvTitleBarTitle.text="新增客户信息"
        val dataModel=(intent.getParcelableExtra<ClientDetailEntity>(IntentKey.dataModel))
        if (dataModel!=null) {
            mVB.llTitleBar.tvTitleBarTitle.text="修改客户信息"
            mVB.btnSubmit.text="确认修改"
            setClientData(dataModel)
        }

        adapterContacts = ClientEditContactsAdapter(mContext, listContacts)
        mVB.rvContacts.layoutManager = LinearLayoutManager(mContext)
        mVB.rvContacts.adapter = adapterContacts
        mVB.rvContacts.itemAnimator?.changeDuration = 0

        initListener()

        // The upload response carries no row index; the URL goes to the row stored in
        // operationPosition when the upload began.
        vmUploading.uploadResult.observe(this){
            if (it.url.isNullOrEmpty()){
                showToast("图片上传失败")
            }else{
                listContacts[operationPosition].photoUrl=it.url!!
                adapterContacts.notifyItemChanged(operationPosition)
            }
        }

        // Each dictionary response is routed by the current dictType, so the click handler must
        // set dictType before it calls getDictInfo.
        vmDict.dictData.observe(this){
            setDictInfo(it.data.list)
        }

        // Reached after a search result is picked. The first comma-separated field of opCustomer
        // decides the screen, e.g. "1,0" opens this form in edit mode and "0,1" opens the
        // read-only detail screen. Either way this screen is closed.
        mVM.dataDetail.observe(this){
            val isEdit=it.data.customer.ojurisdiction?.opCustomer?.split(",")?.let { list ->
                if (list.isNotEmpty()){
                    list[0]=="1"
                }else{
                    false
                }
            }?:false
            if (isEdit) {
                val bundle = getBaseBundle()
                bundle.putParcelable(IntentKey.dataModel, it.data)
                startActivityCustom(ClientEditNewActivity::class.java, bundle)
            }else{
                val bundle = getBaseBundle()
                bundle.putString(IntentKey.dataId,it.data.customer.id)
                startActivityCustom(ClientDetailActivity::class.java, bundle)
            }
            finishActivityCustom()
        }

        // The save chain is saveClient, then editResult, which triggers getAllClient(true), whose
        // listDataAll result hides the keyboard and closes the screen.
        mVM.editResult.observe(this){
            mVM.getAllClient(true)
        }

        mVM.listDataAll.observe(this){
            if (KeyboardUtils.isSoftShowing(mContext as Activity)) {
                Tools.hideSoftInput(mContext as Activity)
            }
            finishActivityCustom()
        }


        // Keeps the submit button disabled while a request reports its view as not enabled, which
        // blocks double submits.
        mVM.requestStateEntity.observe(this){
            mVB.btnSubmit.isEnabled=it.viewIsEnable
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        searchClientDialog?.onDestroy()
    }

    private fun initListener() {
        // "?" and "*" are stripped from whatever is typed or pasted. Returning null keeps the
        // input unchanged.
        val inputFilter = InputFilter { charSequence, start, end, _, _, _ ->
            val sub = charSequence.subSequence(start, end)
            if (sub.any { it == '*' || it == '?' }) sub.filterNot { it == '*' || it == '?' } else null
        }
        mVB.etName.filters = arrayOf(inputFilter)

        // The suggestion dialog is created on the first edit, so it takes the search box width
        // measured at that moment. Clearing the text hides the box and dismisses the dialog
        // instead of searching.
        mVB.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (searchClientDialog==null){
                    Log.i("ldd","========="+mVB.tvNameSearchBox.width)
                    searchClientDialog= SearchClientDialog(mContext as Activity,mVB.tvNameSearchBox.width)
                    searchClientDialog?.onCallBack = object :SearchClientDialog.OnCallBack{
                        // Fetching the detail leads to the dataDetail observer, which opens the
                        // matching screen.
                        override fun onItemClick(data: ClientAllEntity) {
                            searchClientDialog?.dismiss()
                            mVM.getDetail(data.id)
                        }
                    }
                }
                if (s.toString().isNotEmpty()) {
                    searchClientDialog?.search(s.toString(), mVB.tvNameSearchBox)
                }else{
                    gone(mVB.tvNameSearchBox)
                    searchClientDialog?.dismiss()
                }
            }
        })

        // The picked address returns through onActivityResult under resultCodeLocation.
        mVB.ivSelectAddress.setOnClickListener {
            startActivityCustom(SelectLocationActivity::class.java, Bundle(),resultCodeLocation)
        }

        mVB.llTrade.setOnClickListener {
            dictType=4
            if (listTrade.isEmpty()) {
                vmDict.getDictInfo(12)
            }else{
                showSelectDialog(listTrade)
            }
        }

        // Business source options are two fixed constants added locally, not fetched. Choosing the
        // partner constant later reveals the partner-name row.
        mVB.llBusinessSource.setOnClickListener {
            dictType=5
            if (listBusinessSource.isEmpty()) {
                listBusinessSource.add(SelectedWheelDialog.SelectData(AppConstant.clientShangJiZiTuo,""))
                listBusinessSource.add(SelectedWheelDialog.SelectData(AppConstant.clientShangJiHBTG,""))
                showSelectDialog(listBusinessSource)
            }else{
                showSelectDialog(listBusinessSource)
            }
        }

        // The dictionary ids passed to getDictInfo differ from the local dictType codes; each
        // handler pairs them itself.
        mVB.llType.setOnClickListener {
            dictType=1
            if (listType.isEmpty()) {
                vmDict.getDictInfo(2)
            }else{
                showSelectDialog(listType)
            }
        }

        mVB.llLeave.setOnClickListener {
            dictType=2
            if (listLevel.isEmpty()) {
                vmDict.getDictInfo(3)
            }else{
                showSelectDialog(listLevel)
            }
        }

        mVB.llProperty.setOnClickListener {
            dictType=3
            if (listProperty.isEmpty()) {
                vmDict.getDictInfo(4)
            }else{
                showSelectDialog(listProperty)
            }
        }

        mVB.rgYiXiang.setOnCheckedChangeListener { _, i ->
            isIntention = if (i == mVB.rbYiXiangYes.id) "1" else "0"
        }

        // A new contact goes to the top with one blank phone and one blank email, so the row shows
        // one input for each.
        mVB.tvAddContacts.setOnClickListener {
            val contacts=ClientDetailEntity.Contact("","",
                "","","","")
            contacts.listPhone.add("")
            contacts.listEmail.add("")
            listContacts.add(0,contacts)
            adapterContacts.notifyDataSetChanged()
        }

        adapterContacts.setOnCallBack(object :ClientEditContactsAdapter.OnCallBack{
            // Storage permission is requested before the photo source dialog. The camera branch
            // also asks for CAMERA. The picked image comes back in onActivityResult as code 100 or
            // 200 and is then cropped.
            override fun uploadPic(position: Int) {
                operationPosition=position
                PermissionUtil.init().apply {
                    setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    isDeniedFinish(false)
                    isDeniedEnter(false)
                    setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                        override fun onEnterNextStep() {
                            if (selectPhotoDialog == null) {
                                selectPhotoDialog = SelectPhotoDialog(mContext as Activity)
                                selectPhotoDialog!!.setOnCallback(object : SelectPhotoDialog.OnCallback() {
                                    override fun onSkipCamera() {
                                        super.onSkipCamera()
                                        PermissionUtil.init().apply {
                                            setPermissions(Manifest.permission.CAMERA)
                                            setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                                                override fun onEnterNextStep() {
                                                    PhotoUtil.toCamera(mContext as Activity)
                                                }
                                            })
                                            requestPermissions(mContext as Activity)
                                        }
                                    }

                                    override fun onSkipAlbum() {
                                        super.onSkipAlbum()
                                        PhotoUtil.toGallery(mContext as Activity)
                                    }
                                })
                            }
                            selectPhotoDialog!!.show()
                        }
                    })
                    requestPermissions(this@ClientEditNewActivity)
                }
            }

            // The phone book picker returns under requestCodeContacts. getContact then overwrites
            // the name and phones of the row at operationPosition.
            override fun selectContacts(position:Int) {
                operationPosition=position
                PermissionUtil.init().apply {
                    setPermissions(Manifest.permission.READ_CONTACTS)
                    setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                        override fun onEnterNextStep() {
                            val intent = Intent(Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI)
                            startActivityForResult(intent,requestCodeContacts)
                        }
                    })
                    requestPermissions(mContext as Activity)
                }
            }

            override fun delete(data:ClientDetailEntity.Contact) {
                val hintDialog= HintDialog(mContext as Activity)
                hintDialog.tvTitle.visibility= View.GONE
                hintDialog.tvContent.text="确定删除此联系人？"
                hintDialog.show()
                hintDialog.setOnClickListener(object :HintDialog.OnClickListener{
                    override fun onConfirm() {
                        listContacts.remove(data)
                        adapterContacts.notifyDataSetChanged()
                    }
                    override fun onCancel() {}
                })
            }

            // contentType 1 adds a blank phone input; any other value adds a blank email input.
            override fun addPhoneOrEmail(position: Int, contentType: Int) {
                val data=listContacts[position]
                if (1==contentType){
                    data.listPhone.add("")
                }else{
                    data.listEmail.add("")
                }
                adapterContacts.notifyItemChanged(position)
            }
        })

        mVB.btnSubmit.setOnClickListener {
            submitData()
        }

    }

    /**
     * Maps a server record onto the form fields and private state. Latitude and longitude are
     * parsed only when both strings are present; a value that fails to parse falls back to 0.0.
     */
    private fun setClientData(data:ClientDetailEntity){
        clientId=data.customer.id
        mVB.etName.setText(data.customer.customerName)
        mVB.etAddress.setText(data.customer.customerAddr)
        if (!data.customer.customerAddrJingdu.isNullOrEmpty()&&!data.customer.customerAddrWeidu.isNullOrEmpty()) {
            mLocationLatitude=try { data.customer.customerAddrWeidu!!.toDouble() } catch (_:NumberFormatException){0.0}
            mLocationLongitude=try { data.customer.customerAddrJingdu!!.toDouble() } catch (_:NumberFormatException){0.0}
        }
        data.customer.customerProvince?.let {
            mCurrentProvince=it
        }
        data.customer.customerCity?.let {
            mCurrentCity=it
        }
        data.customer.customerTypeId?.let {
            customerTypeId=it
        }
        mVB.tvTrade.text=data.customer.trade
        mVB.tvBusinessSource.text=data.customer.businessSource
        if(data.customer.businessSource==AppConstant.clientShangJiHBTG){
            visible(mVB.llPartnersName)
            mVB.etPartnersName.setText(data.customer.partnersName)
        }else{
            gone(mVB.llPartnersName)
        }
        mVB.tvType.text=data.customer.customerTypeName
        mVB.tvLeave.text=data.customer.customerLeave
        mVB.tvProperty.text=data.customer.customerCharacter
        mVB.etBedNum.setText(data.customer.bedsNumber)
        mVB.etRemark.setText(data.customer.remark)
        listContacts.clear()
        // Copies each contact and splits its comma-joined phones and emails into editable lists,
        // e.g. "111,222" becomes two phone rows. An empty or missing value still leaves one blank
        // row.
        data.contacts.forEachIndexed { _, contact ->
            val newContact=ClientDetailEntity.Contact(contact.id, contact.photoUrl,
                contact.customerContactName,contact.customerContactPosition,contact.customerContactTel,contact.customerContactEmail)
            if (!contact.customerContactTel.isNullOrEmpty()) {
                newContact.listPhone.addAll(contact.customerContactTel!!.split(","))
            }
            if (newContact.listPhone.isEmpty()) newContact.listPhone.add("")
            if (!contact.customerContactEmail.isNullOrEmpty()) {
                newContact.listEmail.addAll(contact.customerContactEmail!!.split(","))
            }
            if (newContact.listEmail.isEmpty()) newContact.listEmail.add("")
            listContacts.add(newContact)
        }
    }

    /**
     * Converts label/value pairs to wheel items, stores them in the cache chosen by dictType and
     * shows them at once.
     */
    private fun setDictInfo(list:List<DictEntity>){
        val listS = mutableListOf<SelectedWheelDialog.SelectData>()
        list.forEachIndexed { _, data ->
            listS.add(SelectedWheelDialog.SelectData(data.label,data.value))
        }
        when(dictType){
            1 -> listType.addAll(listS)
            2 -> listLevel.addAll(listS)
            3 -> listProperty.addAll(listS)
            4 -> listTrade.addAll(listS)
            5 -> listBusinessSource.addAll(listS)
        }
        showSelectDialog(listS)
    }

    /**
     * One dialog instance is reused, and its callback is replaced on each show. On finish it reads
     * dictType as it is at that moment to decide which field gets the chosen label.
     */
    private fun showSelectDialog(list:MutableList<SelectedWheelDialog.SelectData>){
        if (selectedWheelDialog==null) {
            selectedWheelDialog=SelectedWheelDialog(mContext as Activity)
        }
        selectedWheelDialog?.apply {
            setData(list)
            show()
            setOnCallback(object :SelectedWheelDialog.OnCallback{
                override fun onFinish(position: Int, data: SelectedWheelDialog.SelectData) {
                    when(dictType){
                        1 -> {
                            customerTypeId=data.value
                            mVB.tvType.text=data.content
                        }
                        2 -> {
                            mVB.tvLeave.text=data.content
                        }
                        3 -> {
                            mVB.tvProperty.text=data.content
                        }
                        4 -> {
                            mVB.tvTrade.text=data.content
                        }
                        5 -> {
                            mVB.tvBusinessSource.text=data.content
                            if(AppConstant.clientShangJiHBTG==data.content){
                                visible(mVB.llPartnersName)
                            }else{
                                gone(mVB.llPartnersName)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Checks the fields in screen order and stops at the first problem, showing that field's hint
     * as the message. Only when everything passes does it build the entity and call saveClient.
     */
    private fun submitData(){
        val strName=mVB.etName.text.toString().trim()
        val strAddress=mVB.etAddress.text.toString().trim()
        val strTrade=mVB.tvTrade.text.toString().trim()
        val strBusinessSource=mVB.tvBusinessSource.text.toString().trim()
        var strPartnersName=mVB.etPartnersName.text.toString().trim()
        val strType=mVB.tvType.text.toString().trim()
        val strLeave=mVB.tvLeave.text.toString().trim()
        val strPropert=mVB.tvProperty.text.toString().trim()
        val strBedNum=mVB.etBedNum.text.toString().trim()
        val strRemark=mVB.etRemark.text.toString().trim()

        if(strName.isEmpty()){
            showToast(mVB.etName.hint)
            return
        }
        if(strAddress.isEmpty()){
            showToast(mVB.etAddress.hint)
            return
        }
        if(strTrade.isEmpty()){
            showToast(mVB.tvTrade.hint)
            return
        }
        if(strBusinessSource.isEmpty()){
            showToast(mVB.tvBusinessSource.hint)
            return
        }
        // The partner name is required only for the partner source and is blanked otherwise, so a
        // stale value is not sent.
        if(AppConstant.clientShangJiHBTG==strBusinessSource){
            if(strPartnersName.isEmpty()) {
                showToast(mVB.etPartnersName.hint)
                return
            }
        }else{
            strPartnersName=""
        }
        if(strType.isEmpty()){
            showToast(mVB.tvType.hint)
            return
        }
        if(strLeave.isEmpty()){
            showToast(mVB.tvLeave.hint)
            return
        }
        if(strPropert.isEmpty()){
            showToast(mVB.tvProperty.hint)
            return
        }
        if(strBedNum.isEmpty()){
            showToast(mVB.etBedNum.hint)
            return
        }

        // forEachIndexed is inline, so each return here leaves submitData itself. Contacts are
        // numbered by size minus index because new ones are inserted at the top: with 3 contacts,
        // the top row (n=0) is called contact 3.
        listContacts.forEachIndexed { n,contact->
            if(contact.customerContactName.isNullOrEmpty()){
                if (listContacts.size>1) {
                    showToast("请输入联系人(${listContacts.size - n})姓名")
                }else {
                    showToast("请输入联系人姓名")
                }
                return
            }
            // Tel is rebuilt from the phone rows on every submit, skipping blanks, e.g.
            // ["a","","b"] becomes "a,b". At least one non-blank phone is required.
            contact.customerContactTel=""
            var i1=0
            contact.listPhone.forEachIndexed { n1, phone ->
                if (phone.isNotEmpty()){
                    i1++
                    if (Tools.verifyTelephone(phone)){
                        if (listContacts.size > 1) {
                            showToast("联系人(${listContacts.size - n})电话${n1+1}格式不正确")
                        } else {
                            showToast("联系人电话${n1+1}格式不正确")
                        }
                        return
                    }
                    if(contact.customerContactTel.isNullOrEmpty()){
                        contact.customerContactTel=phone
                    }else{
                        contact.customerContactTel+=","+phone
                    }
                }
            }
            if (i1==0){
                if (listContacts.size>1) {
                    showToast("请输入联系人(${listContacts.size - n})电话")
                }else {
                    showToast("请输入联系人电话")
                }
                return
            }

            // Emails are optional. Non-blank ones go through Tools.verifyEmail with the same
            // true-stops rule and are joined with commas like the phones.
            contact.customerContactEmail=""
            contact.listEmail.forEachIndexed { n1, email ->
                if (!email.isNullOrEmpty()){
                    if (Tools.verifyEmail(email)){
                        if (listContacts.size > 1) {
                            showToast("联系人(${listContacts.size - n})邮箱${n1+1}格式不正确")
                        } else {
                            showToast("联系人邮箱${n1+1}格式不正确")
                        }
                        return
                    }
                    if(contact.customerContactEmail.isNullOrEmpty()){
                        contact.customerContactEmail=email
                    }else{
                        contact.customerContactEmail+=","+email
                    }
                }
            }
        }

        // The location is passed longitude first, then latitude, each as a string. CreateBy and
        // the last argument are sent empty.
        val customer=ClientDetailEntity.Customer(clientId,strName,strAddress,
            mLocationLongitude.toString(),mLocationLatitude.toString(),mCurrentProvince,mCurrentCity,
            customerTypeId,strType,strLeave,strPropert,strBedNum,strRemark,strTrade,strBusinessSource,strPartnersName,
            isIntention, ClientDetailEntity.Customer.CreateBy("","","",""),""
        )
        val data=ClientDetailEntity(customer,listContacts)
        Log.i("ldd","客户数据："+Gson().toJson(data))
        mVM.saveClient(data)
    }

    /**
     * Photo flow: 100 (camera) and 200 (gallery) both lead to an 800x800 crop, and 300 (crop done)
     * uploads the cropped file as a one-item list. The other branches handle the location pick and
     * the phone book pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 100){ //拍照后再裁剪
            if (resultCode == RESULT_OK) {
                val photoPath = PhotoUtil.photoCameraPath
                FileUtil.notificationGallery(mContext,photoPath)
                PhotoUtil.toCropPhoto(mContext as Activity,photoPath,true,800, 800)
            }
        }else if(requestCode == 200){ //相册选择后再裁剪
            if (resultCode == RESULT_OK) {
                val imgPath =PhotoUtil.getGalleryPhotoPath(mContext as Activity,data)
                PhotoUtil.toCropPhoto(mContext as Activity,imgPath,true,800, 800)
            }
        }else if(requestCode == 300){//裁剪后上传图片
            if (resultCode == RESULT_OK) {
                val file=File(PhotoUtil.photoCropPath)
                val list= mutableListOf<File>()
                list.add(file)
                vmUploading.uploadPics(list,1)
            }
        }else if(requestCode == resultCodeLocation){
            if (resultCode == RESULT_OK) {
                data?.let {
                    // Missing province or city extras become empty strings, and missing
                    // coordinates become 0.0.
                    mVB.etAddress.setText(it.getStringExtra(IntentKey.locationName))
                    mLocationLatitude=it.getDoubleExtra(IntentKey.locationLatitude,0.0)
                    mLocationLongitude=it.getDoubleExtra(IntentKey.locationLongitude,0.0)
                    mCurrentProvince=it.getStringExtra(IntentKey.locationProvince)?:""
                    mCurrentCity=it.getStringExtra(IntentKey.locationCity)?:""
                }
            }
        }else if (requestCode == requestCodeContacts) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let { getContact(it.data!!) }
            }
        }
    }

    /**
     * Reads the picked contact row. Only when HAS_PHONE_NUMBER is 1 does it look up the numbers by
     * _ID; otherwise it shows a no-phone toast. The cursor is closed either way.
     */
    private fun getContact(uri:Uri){
        val resolver=contentResolver
        val cursor=resolver.query(uri,null,null,null,null)
        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                if (1 == cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))) {
                    val id=cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    getPhones(id)
                }else{
                    showToast("联系人无电话")
                }
            }
            if (!cursor.isClosed) cursor.close()
        }
    }

    /**
     * Takes the display name from the first phone row and collects numbers with spaces and every
     * "+86" removed. It stops after 3 numbers, and duplicates are dropped before they replace the
     * target row's phones, e.g. "138 0000" and "+861380000" both become "1380000" and give one
     * entry.
     */
    private fun getPhones(contactId:String){
        val selection="${ContactsContract.CommonDataKinds.Phone.CONTACT_ID}=$contactId"
        val cursor=contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,selection,null,null)
        if (cursor!=null){
            if (cursor.moveToFirst()){
                val name=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val listPhones= mutableListOf<String>()
                // 最多取3个号码
                while (!cursor.isAfterLast){
                    val phone=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
                        .replace(" ","").replace("+86","")
                    Log.i("ldd","联系人名称："+name+"=========电话："+phone)
                    listPhones.add(phone)
                    // The size check comes before moveToNext, so the loop ends right after the
                    // third number is added.
                    if (3==listPhones.size) break
                    cursor.moveToNext()
                }
                val contact=listContacts[operationPosition]
                contact.listPhone.clear()
                contact.customerContactName=name
                contact.listPhone.addAll(listPhones.distinct())
                adapterContacts.notifyItemChanged(operationPosition)
            }
            if (!cursor.isClosed) cursor.close()
        }
    }

}
