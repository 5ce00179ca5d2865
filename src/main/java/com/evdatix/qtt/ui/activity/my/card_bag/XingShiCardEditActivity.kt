/*
 * Lets the user take or pick a photo of a card, sends it to
 * BaiDuTextRecogUtil.recognizeVehicleCard, and fills the form's EditTexts from the returned JSON.
 * Tapping the picture frame first passes a storage permission check. It then opens the photo
 * dialog, which offers the camera (after its own camera permission check) or the gallery. The
 * picker result comes back through onActivityResult under request code 100 or 200, and the
 * resolved file path goes to recognizeXingShiCard. That method parses the reply into
 * XingShiResultModel. A loading overlay covers the screen for the whole recognition call.
 */
package com.evdatix.qtt.ui.activity.my.card_bag

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.google.gson.Gson
import com.evdatix.qtt.R
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.utils.BaiDuTextRecogUtil
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.file.FileUtil
import com.evdatix.qtt.utils.file.PhotoUtil
import com.evdatix.qtt.widget.dialog.SelectPhotoDialog

class XingShiCardEditActivity : BaseActivity() {

    private var selectPhotoDialog: SelectPhotoDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.ac_card_xing_shi_edit
    }

    override fun isWantTitleBar(): Boolean {
        return true
    }

    override fun initData() {
        setTitleName("驾驶证")

        findViewById<FrameLayout>(R.id.flCardXingShiEditPic).setOnClickListener {
            // The photo dialog opens only from onEnterNextStep, that is, only after this
            // permission check passes.
            PermissionUtil.init().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .isDeniedFinish(false)
                .isDeniedEnter(false)
                .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                    override fun onEnterNextStep() {
                        //用户给权限了
                        showSelectPhotoDialog()
                    }
                })
                .requestPermissions(this)
        }
    }

    fun showSelectPhotoDialog() {
        // The dialog is created once and reused across taps, so its callback is registered only
        // the first time.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = SelectPhotoDialog(mContext as Activity)
            selectPhotoDialog!!.setOnCallback(object : SelectPhotoDialog.OnCallback() {
                override fun onSkipCamera() {
                    super.onSkipCamera()
                    // The camera permission is requested only when the camera option is picked;
                    // the album branch asks for no permission here.
                    PermissionUtil.init().setPermissions(Manifest.permission.CAMERA)
                        .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                            override fun onEnterNextStep() {
                                PhotoUtil.toCamera(mContext as Activity)
                            }
                        }).requestPermissions(mContext as Activity)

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
     * 行驶证识别
     */
    private fun recognizeXingShiCard(filePath: String) {
        // The overlay is shown before the asynchronous call, and both onResult and onError hide it
        // again.
        findViewById<LinearLayout>(R.id.llCardRecogLoading).visibility = View.VISIBLE
        BaiDuTextRecogUtil.recognizeVehicleCard(filePath, object : OnResultListener<OcrResponseResult> {
            override fun onResult(result: OcrResponseResult?) {
                Log.i("ldd", "=======驾驶证识别成功")
                findViewById<LinearLayout>(R.id.llCardRecogLoading).visibility = View.GONE
                // Three cases end in the same toast: no result, JSON that Gson turns into null, or
                // no words for 号牌号码. That last field alone decides whether the form is filled.
                if (result == null) {
                    showToast("图片未识别")
                } else {
                    val model = Gson().fromJson(result?.jsonRes, XingShiResultModel::class.java)
                    if (model == null) {
                        showToast("图片未识别")
                    } else {
                        if (model.words_result?.号牌号码?.words == null) {
                            showToast("图片未识别")
                        } else {
                            // The preview is shown and loaded only on success, so a failed attempt
                            // leaves whatever picture was there before.
                            findViewById<ImageView>(R.id.ivCardXingShiEditPic).visibility = View.VISIBLE
                            ImageLoadUtil.loading(mContext, filePath, findViewById(R.id.ivCardXingShiEditPic))
                            findViewById<EditText>(R.id.etCardXingShiEditHPHM).setText(model.words_result.号牌号码?.words)
                            findViewById<EditText>(R.id.etCardXingShiEditCLLX).setText(model.words_result.车辆类型.words)
                            findViewById<EditText>(R.id.etCardXingShiEditSYR).setText(model.words_result.所有人.words)
                            findViewById<EditText>(R.id.etCardXingShiEditAddress).setText(model.words_result.住址.words)
                            findViewById<EditText>(R.id.etCardXingShiEditSYXZ).setText(model.words_result.使用性质.words)
                            findViewById<EditText>(R.id.etCardXingShiEditPPXH).setText(model.words_result.品牌型号.words)
                            findViewById<EditText>(R.id.etCardXingShiEditCLSBDH).setText(model.words_result.车辆识别代号.words)
                            findViewById<EditText>(R.id.etCardXingShiEditFDJHM).setText(model.words_result.发动机号码.words)
                            findViewById<EditText>(R.id.etCardXingShiEditZCRQ).setText(model.words_result.注册日期.words)
                            findViewById<EditText>(R.id.etCardXingShiEditFZRQ).setText(model.words_result.发证日期.words)

                        }
                    }
                }
            }

            override fun onError(error: OCRError?) {
                showToast("图片未识别")
                findViewById<LinearLayout>(R.id.llCardRecogLoading).visibility = View.GONE
                Log.i("ldd", "=======驾驶证识别失败========error=${error?.errorCode}")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The path starts empty, so a cancelled picker, a non-OK result or any other request code
        // all fall through to the toast below. For example, cancelling the camera gives
        // requestCode 100 with a result that is not RESULT_OK, path stays "", and "未选择图片" is
        // shown.
        var path: String? = ""
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera branch reads the path PhotoUtil kept for the shot and passes it to
                // FileUtil.notificationGallery. The gallery branch instead resolves the picked
                // photo's path from the returned intent.
                path = PhotoUtil.photoCameraPath
                FileUtil.notificationGallery(mContext, path)
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                path = PhotoUtil.getGalleryPhotoPath(mContext as Activity, data)
            }
        }
        if (path.isNullOrEmpty()) {
            showToast("未选择图片")
        } else {
            recognizeXingShiCard(path)
        }
    }


    /**
     * This is Gson's target for the OCR JSON. words_result holds one object per field, with the
     * property names matching the JSON keys exactly, and each object carries its text in words.
     * Only words_result and 号牌号码 are declared nullable, and they are the values checked before the
     * other fields are read.
     */
    private inner class XingShiResultModel(val words_result: XingShiResultData?) {
        inner class XingShiResultData(
            val 号牌号码: WordsData?,
            val 车辆类型: WordsData,
            val 所有人: WordsData,
            val 住址: WordsData,
            val 使用性质: WordsData,
            val 品牌型号: WordsData,
            val 车辆识别代号: WordsData,
            val 发动机号码: WordsData,
            val 注册日期: WordsData,
            val 发证日期: WordsData,
        )

        inner class WordsData(
            val words: String
        )
    }

}
