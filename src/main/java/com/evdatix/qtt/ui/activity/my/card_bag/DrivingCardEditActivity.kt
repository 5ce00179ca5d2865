/*
 * Lets the user photograph or pick a driving-licence image, uploads it, reads its text with OCR to
 * pre-fill the form fields, and then submits the edited fields. Tapping the picture area asks for
 * storage permission and opens a photo dialog; the camera or gallery result arrives in
 * onActivityResult. There the image is compressed with Luban and handed to UploadingViewModel. The
 * upload-result observer stores the returned URL and starts recognition on the local path, and the
 * OCR callback fills the edit fields. drivingCardPath and drivingCardUrl are shared across these
 * steps, and submit requires both before it validates the fields and calls saveDrivingCard.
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
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.google.gson.Gson
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.databinding.AcCardDrivingEditBinding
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
 * @description：驾驶证编辑
 */
class DrivingCardEditActivity : BaseVMActivity<AcCardDrivingEditBinding, CardBagViewModel>() {
    /**
     * Built on the first showSelectPhotoDialog call and reused after that, so its callbacks are
     * attached only once.
     */
    private var selectPhotoDialog: SelectPhotoDialog? = null

    /**
     * Assigned at the start of initData; initObserve reads it, so it must run after that
     * assignment.
     */
    private lateinit var vmUploading: UploadingViewModel
    override fun getViewBinding(inflater: LayoutInflater) = AcCardDrivingEditBinding.inflate(inflater)
    override fun getViewModelClass() = CardBagViewModel::class.java

    /**
     * Local path of the most recently chosen photo. The upload observer reads it to run OCR on the
     * original file rather than the compressed copy.
     */
    private var drivingCardPath: String = ""

    /**
     * Server URL of the uploaded photo. An empty value means no upload has finished for the
     * current photo, and submit refuses to continue.
     */
    private var drivingCardUrl: String = ""

    /**
     * Wires the click listeners and observers; the order matters because initObserve needs
     * vmUploading.
     */
    override fun initData() {
        vmUploading = ViewModelProvider(this)[UploadingViewModel::class.java]
        mVB.llTitleBar.tvTitleBarTitle.text = "驾驶证"

        mVB.flPic.setOnClickListener {
            // The photo dialog opens only from onEnterNextStep, so nothing happens until the
            // permission check reaches that callback.
            PermissionUtil.init().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).isDeniedFinish(false).isDeniedEnter(false)
                .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                    override fun onEnterNextStep() {
                        showSelectPhotoDialog()
                    }
                })
                .requestPermissions(this)
        }
        // Must stay below the vmUploading assignment, or reading the lateinit property throws
        // UninitializedPropertyAccessException.
        initObserve()

        // Checks run in a fixed order and stop at the first failure; an empty field shows that
        // field's own hint as the toast text.
        mVB.btnSubmit.setOnClickListener {
            val num = mVB.etNum.text.toString().trim()
            val name = mVB.etName.text.toString().trim()
            val sex = mVB.etSex.text.toString().trim()
            val guoJi = mVB.etGuoJi.text.toString().trim()
            val address = mVB.etAddress.text.toString().trim()
            val dateOfBirth = mVB.etDateOfBirth.text.toString().trim()
            val firstLingZheng = mVB.etFirstLingZheng.text.toString().trim()
            val carType = mVB.etCarType.text.toString().trim()
            val youXiaoQi = mVB.etYouXiaoQi.text.toString().trim()

            // The photo check comes first, so a fully filled form is still blocked while an upload
            // is pending or has failed.
            if (drivingCardPath.isEmpty() || drivingCardUrl.isEmpty()) {
                showToast("请上传驾驶证正面")
                return@setOnClickListener
            }
            if (num.isEmpty()) {
                showToast(mVB.etNum.hint)
                return@setOnClickListener
            }
            if (name.isEmpty()) {
                showToast(mVB.etName.hint)
                return@setOnClickListener
            }
            if (sex.isEmpty()) {
                showToast(mVB.etSex.hint)
                return@setOnClickListener
            }
            if (guoJi.isEmpty()) {
                showToast(mVB.etGuoJi.hint)
                return@setOnClickListener
            }
            if (address.isEmpty()) {
                showToast(mVB.etAddress.hint)
                return@setOnClickListener
            }
            if (dateOfBirth.isEmpty()) {
                showToast(mVB.etDateOfBirth.hint)
                return@setOnClickListener
            }
            if (firstLingZheng.isEmpty()) {
                showToast(mVB.etFirstLingZheng.hint)
                return@setOnClickListener
            }
            if (carType.isEmpty()) {
                showToast(mVB.etCarType.hint)
                return@setOnClickListener
            }
            if (youXiaoQi.isEmpty()) {
                showToast(mVB.etYouXiaoQi.hint)
                return@setOnClickListener
            }

            // The uploaded URL, not the local path, is what gets saved under homePage.
            val map = mutableMapOf<String, String>()
            map["homePage"] = drivingCardUrl
            map["number"] = num
            map["name"] = name
            map["six"] = sex
            map["nationality"] = guoJi
            map["address"] = address
            map["birthday"] = dateOfBirth
            map["firstHave"] = firstLingZheng
            map["drivingCar"] = carType
            map["inDate"] = youXiaoQi

            // The outcome comes back through the requestStateEntity and editState observers
            // registered in initObserve.
            mVM.saveDrivingCard(map)
        }
    }

    private fun initObserve() {
        // The submit button's enabled state follows viewIsEnable, so taps are ignored while that
        // flag is false.
        mVM.requestStateEntity.observe(this) {
            mVB.btnSubmit.isEnabled = it.viewIsEnable
        }
        // Any emission is treated as success, and the screen closes right away.
        mVM.editState.observe(this) {
            showToast("操作成功")
            finishActivityCustom()
        }
        // Reads drivingCardPath when the result arrives, not when the upload started. An empty URL
        // leaves drivingCardUrl blank, so submit stays blocked.
        vmUploading.uploadResult.observe(this) {
            val url = it.url
            if (url.isNullOrEmpty()) {
                showToast("图片上传失败")
            } else {
                drivingCardUrl = url
                recognizeDrivingCard(drivingCardPath)
            }
        }

    }


    /**
     * Camera use needs a separate CAMERA permission request, while the gallery opens directly.
     * Both return through onActivityResult.
     */
    fun showSelectPhotoDialog() {
        if (selectPhotoDialog == null) {
            selectPhotoDialog = SelectPhotoDialog(mContext as Activity).apply {
                setOnCallback(object : SelectPhotoDialog.OnCallback() {
                    override fun onSkipCamera() {
                        super.onSkipCamera()
                        PermissionUtil.init().setPermissions(Manifest.permission.CAMERA).setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                            override fun onEnterNextStep() {
                                PhotoUtil.toCamera(mContext as Activity)
                            }
                        })
                            .requestPermissions(mContext as Activity)
                    }

                    override fun onSkipAlbum() {
                        super.onSkipAlbum()
                        PhotoUtil.toGallery(mContext as Activity)
                    }
                })
            }
        }
        // Not null here, because the branch above assigns the dialog on the first call.
        selectPhotoDialog!!.show()
    }


    /**
     * Shows the loading overlay, and both the success and error callbacks hide it again.
     */
    private fun recognizeDrivingCard(filePath: String) {
        mVB.llCardRecogLoading.visibility = View.VISIBLE
        BaiDuTextRecogUtil.recognizeDrivingCard(filePath, object : OnResultListener<OcrResponseResult?> {
            override fun onResult(result: OcrResponseResult?) {
                Log.i("ldd", "=======驾驶证识别成功")
                mVB.llCardRecogLoading.visibility = View.GONE
                if (result == null) {
                    showToast("图片未识别")
                } else {
                    // Gson maps words_result and its Chinese-named keys directly onto
                    // DrivingResultModel by property name.
                    val drivingResultModel = Gson().fromJson(result.jsonRes, DrivingResultModel::class.java)
                    if (drivingResultModel == null) {
                        showToast("图片未识别")
                    } else {
                        // Only a missing name counts as a failed recognition; any other missing
                        // field is filled with an empty string.
                        if (drivingResultModel.words_result?.姓名?.words == null) {
                            showToast("图片未识别")
                        } else {
                            // The preview is shown only after a successful recognition, not right
                            // after the upload.
                            mVB.ivPic.visibility = View.VISIBLE
                            ImageLoadUtil.loading(mContext, filePath, mVB.ivPic)

                            mVB.etNum.setText(drivingResultModel.words_result.证号?.words ?: "")
                            mVB.etName.setText(drivingResultModel.words_result.姓名?.words ?: "")
                            mVB.etSex.setText(drivingResultModel.words_result.性别?.words ?: "")
                            mVB.etGuoJi.setText(drivingResultModel.words_result.国籍?.words ?: "")
                            mVB.etAddress.setText(drivingResultModel.words_result.住址?.words ?: "")
                            mVB.etDateOfBirth.setText(drivingResultModel.words_result.出生日期?.words ?: "")
                            mVB.etFirstLingZheng.setText(drivingResultModel.words_result.初次领证日期?.words ?: "")
                            mVB.etCarType.setText(drivingResultModel.words_result.准驾车型?.words ?: "")
                            // Joins the validity start and end, for example "20150101" and
                            // "20210101" give "20150101-20210101". If both are missing the field
                            // becomes "-", which is non-empty and passes the submit check.
                            mVB.etYouXiaoQi.setText(
                                (drivingResultModel.words_result.有效期限?.words ?: "") + "-" + (drivingResultModel.words_result.至?.words ?: "")
                            )
                        }
                    }
                }

            }

            // Recognition errors leave the fields as they were, but drivingCardUrl is already set
            // from the upload, so the user can still type the fields by hand and submit.
            override fun onError(error: OCRError?) {
                showToast("图片未识别")
                mVB.llCardRecogLoading.visibility = View.GONE
                Log.i("ldd", "=======驾驶证识别失败========error=" + error?.errorCode)
            }
        })
    }

    /**
     * Turns the request code into a file path. A non-OK result or any other request code gives an
     * empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100: camera, 200: gallery
        val photoPath = when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val photoPath = PhotoUtil.photoCameraPath
                    // The camera file is passed to FileUtil.notificationGallery before it is used
                    // further.
                    FileUtil.notificationGallery(mContext, photoPath)
                    photoPath
                } else {
                    ""
                }
            }
            200 -> {
                if (resultCode == Activity.RESULT_OK) PhotoUtil.getGalleryPhotoPath(
                    mContext as Activity,
                    data
                ) else ""
            }
            else -> {
                ""
            }
        }

        // An empty path returns early and leaves the previous photo's path and URL unchanged.
        if (photoPath.isNullOrEmpty()) {
            showToast("未选择图片")
            return
        }

        // The path is recorded as soon as a photo is chosen, before compression and upload finish.
        // The submit check also requires drivingCardUrl, which is cleared until the new upload returns.
        drivingCardPath = photoPath
        drivingCardUrl = ""
        // 压缩图片
        Luban.with(MyApp.getInstance()).load(photoPath).ignoreBy(200).setTargetDir(FileUtil.picTemporaryDir)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) {
                    // The compressed file is uploaded, and the reply comes back through the
                    // uploadResult observer, which then starts OCR.
                    vmUploading.uploadPics(listOf(file), 5)
                }

                // On failure nothing is uploaded and drivingCardUrl stays empty, so the user has
                // to pick a photo again before submitting.
                override fun onError(e: Throwable) {
                    showToast("压缩图片失败")
                }
            }).launch()
    }


    /**
     * Mirrors the OCR JSON shape; the property names must match the response keys exactly for Gson
     * to fill them.
     */
    private inner class DrivingResultModel(val words_result: DrivingResultData?) {
        inner class DrivingResultData(
            val 证号: WordsData,
            val 姓名: WordsData?,
            val 性别: WordsData,
            val 国籍: WordsData,
            val 住址: WordsData,
            val 出生日期: WordsData,
            val 初次领证日期: WordsData,
            val 准驾车型: WordsData,
            val 有效期限: WordsData,
            val 至: WordsData,
        )

        /**
         * Each recognized field carries its text under the key words.
         */
        inner class WordsData(val words: String)
    }


}
