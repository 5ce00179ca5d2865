/*
 * Lets the user add a bank card by taking or picking a photo of it, then saves the entered
 * details. Tapping the picture area asks for storage permission, then opens a camera-or-gallery
 * dialog. onActivityResult gets the chosen file, which is compressed with Luban and uploaded
 * through vmUploading. The upload result stores the URL and starts OCR, which fills in bank name,
 * number and type. Submit checks the shared fields bankCardPath and bankCardUrl plus the text
 * fields, then calls mVM.saveBankCard, and the editState observer closes the screen.
 */
package com.evdatix.qtt.ui.activity.my.card_bag

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardResult
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcCardBankEditBinding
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
 * The type arguments match the binding built in getViewBinding and the view model class returned
 * by getViewModelClass.
 */
class BankCardEditActivity : BaseVMActivity<AcCardBankEditBinding, CardBagViewModel>() {
    /**
     * Declared lateinit, so it must be assigned in initData before initObserve reads it.
     */
    private lateinit var vmUploading: UploadingViewModel

    /**
     * Built on the first call to showSelectPhotoDialog and reused after that, so its callbacks are
     * attached only once.
     */
    private var selectPhotoDialog: SelectPhotoDialog? = null

    /**
     * Local path of the photo picked most recently. OCR reads this path after the upload succeeds.
     */
    private var bankCardPath = ""
    /**
     * Stays empty until the upload of the current photo returns a URL. Submit requires both this
     * and bankCardPath to be non-empty.
     */
    private var bankCardUrl = ""

    override fun getViewBinding(inflater: LayoutInflater): AcCardBankEditBinding {
        return AcCardBankEditBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<CardBagViewModel> {
        return CardBagViewModel::class.java
    }

    override fun initData() {
        vmUploading = ViewModelProvider(this)[UploadingViewModel::class.java]
        mVB.llTitleBar.tvTitleBarTitle.text = "银行卡"
        //选择图片
        findViewById<FrameLayout>(R.id.flPic).setOnClickListener {
            // The select-photo dialog opens only when the permission step reaches onEnterNextStep.
            PermissionUtil.init().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
        mVB.btnSubmit.setOnClickListener {
            val name = mVB.etName.text.toString().trim()
            val bankName = mVB.etBankName.text.toString().trim()
            val bankNum = mVB.etNum.text.toString().trim()
            val type = mVB.etType.text.toString().trim()
            // The photo is checked first. If every field is filled but the upload has not returned
            // yet, bankCardUrl is still empty, so this toast appears.
            if (bankCardPath.isEmpty() || bankCardUrl.isEmpty()) {
                showToast("请上传银行卡正面")
                return@setOnClickListener
            }
            if (name.isEmpty()) {
                // The field's hint text is shown as the toast, so each hint also serves as that
                // field's error prompt.
                showToast(mVB.etName.hint)
                return@setOnClickListener
            }
            if (bankName.isEmpty()) {
                showToast(mVB.etBankName.hint)
                return@setOnClickListener
            }
            if (bankNum.isEmpty()) {
                showToast(mVB.etNum.hint)
                return@setOnClickListener
            }

            // homePage carries the uploaded URL, not the local path.
            var params: MutableMap<String, String> = mutableMapOf()
            params["homePage"] = bankCardUrl
            params["name"] = name
            params["bankName"] = bankName
            params["number"] = bankNum
            // Success comes back through the editState observer set up in initObserve.
            mVM.saveBankCard(params)
        }
    }

    private fun initObserve() {
        mVM.requestStateEntity.observe(this) {
            // The submit button's enabled state follows viewIsEnable for each new request state.
            mVB.btnSubmit.isEnabled = it.viewIsEnable
        }
        // Any emission is treated as success: it shows a toast and closes the activity.
        mVM.editState.observe(this) {
            showToast("操作成功")
            finishActivityCustom()
        }
        vmUploading.uploadResult.observe(this) {
            // On failure bankCardUrl stays empty, so submit stays blocked and OCR does not run.
            if (it.url.isNullOrEmpty()) {
                showToast("图片上传失败")
            } else {
                bankCardUrl = it.url!!
                // bankCardPath was set in onActivityResult for the same photo whose upload just
                // finished.
                recognizeBankCard(bankCardPath)
            }
        }
    }

    /**
     * 选择图片弹窗
     */
    fun showSelectPhotoDialog() {
        if (selectPhotoDialog == null) {
            selectPhotoDialog = SelectPhotoDialog(mContext as Activity)
            selectPhotoDialog!!.setOnCallback(object : SelectPhotoDialog.OnCallback() {
                override fun onSkipCamera() {
                    super.onSkipCamera()
                    // Camera permission is requested here, and only when the camera is chosen. The
                    // album route asks for nothing beyond the storage permission already granted.
                    PermissionUtil.init().setPermissions(Manifest.permission.CAMERA)
                        .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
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
        selectPhotoDialog!!.show()
    }

    /**
     * 调用BaiDuTextRecogUtil识别银行卡
     */
    private fun recognizeBankCard(filePath: String) {
        // Shown while OCR runs. Both onResult and onError hide it again.
        findViewById<LinearLayout>(R.id.llCardRecogLoading).visibility = View.VISIBLE
        BaiDuTextRecogUtil.recognizeBankCard(
            filePath,
            object : OnResultListener<BankCardResult?> {
                override fun onResult(result: BankCardResult?) {
                    Log.i("ldd", "=======银行卡识别成功")
                    findViewById<LinearLayout>(R.id.llCardRecogLoading).visibility = View.GONE
                    // A null result and a result without a bank name give different toasts. In
                    // both cases the fields and preview stay unchanged.
                    if (result == null) {
                        showToast("图片未识别")
                    } else if (result.bankName.isNullOrEmpty()) {
                        showToast("银行卡信息未识别，请您重新上传")
                    } else {
                        // The preview appears only after OCR succeeds, even though the upload has
                        // already finished.
                        findViewById<ImageView>(R.id.ivPic).visibility = View.VISIBLE
                        ImageLoadUtil.loading(mContext, filePath, findViewById(R.id.ivPic))
                        findViewById<EditText>(R.id.etBankName).setText(result.bankName)
                        findViewById<EditText>(R.id.etNum).setText(result.bankCardNumber)
                        // Debit and Credit map to labels. Any other card type gives an empty
                        // string, which clears the type field.
                        when (result.bankCardType) {
                            BankCardResult.BankCardType.Debit -> "借记卡"
                            BankCardResult.BankCardType.Credit -> "贷记卡"
                            else -> ""
                        }.also { findViewById<EditText>(R.id.etType).setText(it) }
                    }
                }

                // bankCardUrl was already stored before OCR started, so the user can still submit
                // by typing the fields by hand.
                override fun onError(error: OCRError?) {
                    showToast("图片未识别")
                    findViewById<LinearLayout>(R.id.llCardRecogLoading).visibility = View.GONE
                    Log.i(
                        "ldd",
                        "=======银行卡识别失败========error=" + error?.errorCode
                    )
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Starts empty, so a cancelled result or an unhandled request code falls through to the
        // "no picture" toast.
        var photoPath: String? = ""
        when (requestCode) {
            // Request code 100 is handled as the camera result, read from
            // PhotoUtil.photoCameraPath.
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    photoPath = PhotoUtil.photoCameraPath
                    FileUtil.notificationGallery(mContext, photoPath)
                }
            }
            // Request code 200 is handled as the gallery result, resolved from the returned
            // intent.
            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    photoPath = PhotoUtil.getGalleryPhotoPath(mContext as Activity, data)
                }
            }
        }
        if (photoPath.isNullOrEmpty()) {
            showToast("未选择图片")
        } else {
            // bankCardPath is set as soon as a photo is picked, before compression and upload, so
            // bankCardUrl is cleared until the upload of the new photo returns a URL.
            bankCardPath = photoPath
            // Cleared so that a URL from an earlier photo cannot be submitted alongside the new
            // one.
            bankCardUrl = ""
            // With ignoreBy(200), Luban leaves files of roughly 200 KB or less uncompressed.
            // Output is written to FileUtil.picTemporaryDir.
            Luban.with(MyApp.getInstance()).load(photoPath)
                .ignoreBy(200)
                .setTargetDir(FileUtil.picTemporaryDir)
                .setCompressListener(object: OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File) {
                        // The upload result arrives through the uploadResult observer, which then
                        // starts OCR.
                        vmUploading.uploadPics(listOf(file), 5)
                    }

                    // bankCardPath already points to the new photo but bankCardUrl stays empty, so
                    // submit is blocked until another photo uploads.
                    override fun onError(e: Throwable) {
                        showToast("压缩图片失败")
                    }
                })
                .launch()
        }
    }
}
