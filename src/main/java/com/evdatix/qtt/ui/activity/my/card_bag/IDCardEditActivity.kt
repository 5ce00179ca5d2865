/*
 * Collects a user's ID card details. Tapping the front or back frame records the side in
 * idCardSide and opens a dialog to pick a photo. The photo comes back in onActivityResult, where
 * Luban compresses it and UploadingViewModel uploads it. The upload observer stores the returned
 * URL for that side and sends the local file to Baidu OCR, whose fields fill the text inputs.
 * Submit checks both URLs and all six fields, then hands a map to CardBagViewModel.saveIdCard.
 * Because idCardSide is read only later, in async callbacks, picking a photo for one side must
 * finish before the other side is tapped.
 */
package com.evdatix.qtt.ui.activity.my.card_bag

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.IDCardResult
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.databinding.AcCardIdEditBinding
import com.evdatix.qtt.mvvm.viewmodel.CardBagViewModel
import com.evdatix.qtt.mvvm.viewmodel.UploadingViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.utils.BaiDuTextRecogUtil
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.file.PhotoUtil
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 身份证录入
 */
class IDCardEditActivity : BaseVMActivity<AcCardIdEditBinding, CardBagViewModel>() {


    /**
     * Assigned in initData before initObserve runs, because the upload observer is registered on
     * it there.
     */
    private lateinit var vmUploading: UploadingViewModel
    /**
     * Created the first time showSelectPhotoDialog runs and reused after that, so its callback is
     * attached only once.
     */
    private var selectPhotoDialog: SelectPhotoDialog? = null


    // 1 = front side, 2 = back side
    private var idCardSide: Int = 1
    /**
     * The paths hold the local image files used for OCR and the preview. The URLs hold the
     * uploaded addresses, which are what submit checks and sends.
     */
    private var idCardZhengPath: String = ""
    private var idCardFanPath: String = ""
    private var idCardZhengUrl: String = ""
    private var idCardFanUrl: String = ""

    override fun getViewBinding(inflater: LayoutInflater): AcCardIdEditBinding {
        return AcCardIdEditBinding.inflate(inflater)
    }



    override fun initData() {
        vmUploading=ViewModelProvider(this)[UploadingViewModel::class.java]
        mVB.llTitleBar.tvTitleBarTitle.text = "身份证"

        // The side is set before the permission request, so the compress and upload callbacks
        // later fill the front slots.
        mVB.flZhengPic.setOnClickListener {
            idCardSide = 1
            PermissionUtil.init()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .isDeniedFinish(false)
                .isDeniedEnter(false)
                .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                    override fun onEnterNextStep() {
                        showSelectPhotoDialog()
                    }
                })
                .requestPermissions(this)
        }
        // Same flow as the front frame, but with side 2, so the later callbacks fill the back
        // slots.
        mVB.flFanPic.setOnClickListener {
            idCardSide = 2
            PermissionUtil.init()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .isDeniedFinish(false)
                .isDeniedEnter(false)
                .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                    override fun onEnterNextStep() {
                        showSelectPhotoDialog()
                    }
                })
                .requestPermissions(this)
        }
        initObserve()

        // The checks run in a fixed order: front URL, back URL, then each text field. The first
        // failing check shows a toast and stops. An empty field shows its own hint as the message.
        mVB.btnSubmit.setOnClickListener {
            val name: String = mVB.etName.text.toString().trim()
            val idNum: String = mVB.etNum.text.toString().trim()
            val dateOfBirth: String = mVB.etDateOfBirth.text.toString().trim()
            val address: String = mVB.etAddress.text.toString().trim()
            val qianFaJiGuan: String = mVB.etQianFaJiGuan.text.toString().trim()
            val youXiaoQi: String = mVB.etYouXiaoQi.text.toString().trim()

            if (idCardZhengUrl.isEmpty()){
                showToast("请上传身份证正面")
                return@setOnClickListener
            }
            if (idCardFanUrl.isEmpty()){
                showToast("请上传身份证反面")
                return@setOnClickListener
            }
            if (name.isEmpty()) {
                showToast(mVB.etName.hint)
                return@setOnClickListener
            }
            if (idNum.isEmpty()) {
                showToast(mVB.etNum.hint)
                return@setOnClickListener
            }
            if (dateOfBirth.isEmpty()){
                showToast(mVB.etDateOfBirth.hint)
                return@setOnClickListener
            }

            if (address.isEmpty()){
                showToast(mVB.etAddress.hint)
                return@setOnClickListener
            }

            if (qianFaJiGuan.isEmpty()){
                showToast(mVB.etQianFaJiGuan.hint)
                return@setOnClickListener
            }

            if (youXiaoQi.isEmpty()){
                showToast(mVB.etYouXiaoQi.hint)
                return@setOnClickListener
            }

            // A LinkedHashMap keeps the keys in the order they are inserted here.
            val params=LinkedHashMap<String, String>()
            params["homePage"]=idCardZhengUrl
            params["reverseSide"]=idCardFanUrl
            params["name"]=name
            params["number"]=idNum
            params["birthday"]=dateOfBirth
            params["address"]=address
            params["visaOffice"]=qianFaJiGuan
            params["expiryDate"]=youXiaoQi
            mVM.saveIdCard(params)

        }
    }

    private fun initObserve() {
        // The submit button's enabled state follows viewIsEnable from the request state.
        mVM.requestStateEntity.observe(this) {
            mVB.btnSubmit.isEnabled = it.viewIsEnable
        }
        // Any emission counts as success; the emitted value is never read.
        mVM.editState.observe(this) {
            showToast("操作成功")
            finishActivityCustom()
        }
        // The side current when the result arrives picks the slot. For example, with side 2 a URL
        // goes to idCardFanUrl and OCR runs as "back" on idCardFanPath. A null or empty URL only
        // shows a toast and leaves the stored URL unchanged.
        vmUploading.uploadResult.observe(this){
            val url=it.url
            if (url.isNullOrEmpty()){
                showToast("图片上传失败")
            }else{
                if (1==idCardSide){
                    idCardZhengUrl=url
                    recognizeIDCard("front",idCardZhengPath)
                }else{
                    idCardFanUrl=url
                    recognizeIDCard("back",idCardFanPath)
                }
            }
        }

    }

    /**
     * The album choice opens the gallery directly. The camera choice first asks for the CAMERA
     * permission. Either way the picture returns through onActivityResult.
     */
    fun showSelectPhotoDialog() {
        if (selectPhotoDialog == null) {
            selectPhotoDialog = SelectPhotoDialog(mContext as Activity)
            selectPhotoDialog!!.setOnCallback(object : SelectPhotoDialog.OnCallback() {
                override fun onSkipAlbum() {
                    super.onSkipAlbum()
                    PhotoUtil.toGallery(mContext as Activity)
                }

                override fun onSkipCamera() {
                    super.onSkipCamera()
                    PermissionUtil.init()
                        .setPermissions(Manifest.permission.CAMERA)
                        .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                            override fun onEnterNextStep() {
                                PhotoUtil.toCamera(mContext as Activity)
                            }
                        })
                        .requestPermissions(mContext as Activity)
                }
            })
        }
        selectPhotoDialog!!.show()
    }

    /**
     * This parameter shadows the idCardSide field and holds "front" or "back". The loading view
     * stays visible until one of the listener callbacks hides it.
     */
    private fun recognizeIDCard(idCardSide: String,filePath:String){
        mVB.llCardRecogLoading.visibility=View.VISIBLE
        BaiDuTextRecogUtil.recognizeIDCard(idCardSide,filePath,object : OnResultListener<IDCardResult?> {
            override fun onResult(result: IDCardResult?) {
                mVB.llCardRecogLoading.visibility=View.GONE
                // A null result hides the loader and stops, without changing any field or preview.
                if (result==null){
                    showToast("图片未识别")
                    return
                }
                Log.i("ldd","=======身份证识别成功：imageStatus="+result.imageStatus)
                // Only "normal" shows the preview and fills the fields. "reversed_side" names the
                // side that was expected. The other listed statuses show a toast, and an unlisted
                // status does nothing.
                when(result.imageStatus){
                    "normal"->{
                        // The front side fills name, ID number, birthday and address. The back
                        // side fills the issuing authority and the validity period.
                        if ("front"==idCardSide){
                            mVB.ivZhengPic.visibility=View.VISIBLE
                            ImageLoadUtil.loading(mContext,filePath,mVB.ivZhengPic)
                            mVB.etName.setText(result.name.words)
                            mVB.etNum.setText(result.idNumber.words)
                            mVB.etDateOfBirth.setText(result.birthday.words)
                            mVB.etAddress.setText(result.address.words)
                        }else if ("back"==idCardSide){
                            mVB.ivFanPic.visibility=View.VISIBLE
                            ImageLoadUtil.loading(mContext,filePath,mVB.ivFanPic)
                            mVB.etQianFaJiGuan.setText(result.issueAuthority.words)

                            // Joins the sign date and expiry date with a hyphen. For example,
                            // "20150101" and "20250101" become "20150101-20250101".
                            mVB.etYouXiaoQi.setText("${result.signDate.words}-${result.expiryDate.words}")

                            // Scrolls to the bottom so the fields just filled from the back side
                            // come into view.
                            mVB.svMain.fullScroll(View.FOCUS_DOWN)
                        }
                    }
                    "non_idcard"->{
                        showToast("身份证信息未识别，请您重新上传")
                    }
                    "over_exposure"->{
                        showToast("身份证信息未识别，请您重新上传")
                    }
                    "blurred"->{
                        showToast("身份证信息未识别，请您重新上传")
                    }
                    "other_type_card"->{
                        showToast("其他类型证照")
                    }
                    "over_dark"->{
                        showToast("身份证信息未识别，请您重新上传")
                    }
                    "unknown"->{
                        showToast("身份证信息未识别，请您重新上传")
                    }
                    "reversed_side"->{
                        if ("front"==idCardSide){
                            showToast("请传入身份证正面")
                        }else if ("back"==idCardSide){
                            showToast("请传入身份证反面")
                        }
                    }
                    else->{
                    }
                }

            }

            // The loader is hidden on failure too, so it never stays on screen after either
            // callback.
            override fun onError(error: OCRError?) {
                showToast("图片未识别")
                mVB.llCardRecogLoading.visibility=View.GONE
                Log.i("ldd","=======身份证识别失败========error="+error?.errorCode)
            }
        })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The path stays empty if the request code is not 100 or 200, the result is not OK, or the
        // util returns null. Every such case ends with the "未选择图片" toast.
        var path: String = ""
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera image path is read from PhotoUtil.photoCameraPath. The system
                    // gallery is then told about the new file.
                    path = PhotoUtil.photoCameraPath ?: ""
                    //通知系统相册更新
                    FileUtil.notificationGallery(mContext, path)
                }
            }
            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    path = PhotoUtil.getGalleryPhotoPath(mContext as Activity, data) ?: ""
                }
            }
        }
        if (path.isEmpty()) {
            showToast("未选择图片")
            return
        }

        // Luban leaves files under 200 KB uncompressed and writes its output into the temporary
        // picture directory. The result arrives asynchronously in the listener.
        Luban.with(MyApp.getInstance())
            .load(path)
            .ignoreBy(200)
            .setTargetDir(FileUtil.picTemporaryDir)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) {
                    // Only the compressed file is uploaded. The uncompressed path is what gets
                    // stored for OCR and the preview.
                    vmUploading.uploadPics(listOf(file),5)
                    if (1==(idCardSide)){
                        idCardZhengPath=path
                    }else{
                        idCardFanPath=path
                    }
                }

                // If compression fails, nothing is uploaded and the stored path and URL for that
                // side stay unchanged.
                override fun onError(e: Throwable) {
                    showToast("压缩图片失败")
                }
            })
            .launch()
    }

    override fun getViewModelClass(): Class<CardBagViewModel> {
        return CardBagViewModel::class.java
    }
}
