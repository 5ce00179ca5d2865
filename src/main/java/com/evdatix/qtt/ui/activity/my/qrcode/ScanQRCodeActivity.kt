/*
 * Runs a camera QR scanner once camera permission is granted and routes each decoded text. Launch
 * extras pick the route: isScanResult hands the raw text back to the caller, isNoEncrypt parses it
 * as plain JSON, and otherwise it is AES-decrypted first. Parsed models whose bsm equals "qtyt"
 * are dispatched by businessType to asset, login or meeting handling. Anything else opens
 * NoBusinessQRCodeActivity with the original text. QrCodeLoginVM LiveData drives the loading
 * dialog and error toasts, and it closes the screen on success.
 */
package com.evdatix.qtt.ui.activity.my.qrcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.lifecycle.ViewModelProvider

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.QRCodeResultModel
import com.evdatix.qtt.mvvm.viewmodel.QrCodeLoginVM
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.ui.activity.home.assets.AssetsManageActivity
import com.evdatix.qtt.ui.activity.home.meeting.MeetingDetailActivity
import com.evdatix.qtt.utils.AesUtils
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.widget.dialog.LoadingDialog

import kotlinx.android.synthetic.main.ac_scan_qr_code.*

class ScanQRCodeActivity : BaseActivity(), QRCodeView.Delegate {


    // When true, the decoded text is returned to the caller unparsed.
    private var isScanResult = false
    // When true, the text is parsed as JSON directly and not AES-decrypted first.
    private var isNoEncrypt = false
    var loadingDialog: LoadingDialog? = null

    private lateinit var mViewModel: QrCodeLoginVM

    override fun initData() {
        isScanResult = intent.getBooleanExtra("isScanResult", false)
        isNoEncrypt = intent.getBooleanExtra("isNoEncrypt", false)

        mViewModel = ViewModelProvider(this).get(QrCodeLoginVM::class.java)

        // There is no title bar, so the status bar is reset to full screen over the camera
        // preview.
        mImmersionBar
            .reset()
            .fullScreen(true)
            .init()


        mViewModel.run {

            loadingIsShow.observe(this@ScanQRCodeActivity) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }

            errorMessage.observe(this@ScanQRCodeActivity) {
                showToast(it)
            }

            // Only a non-null value counts as success. The screen then stays open until one
            // arrives.
            qrCodeLoginLiveData.observe(this@ScanQRCodeActivity) {
                if (null != it) {
                    showToast("扫码登录成功")
                    finish()
                }
            }

            qrCodeMeetingSignLiveData.observe(this@ScanQRCodeActivity) {
                if (null != it) {
                    showToast("扫码签到成功")
                    finish()
                }
            }

        }

    }


    override fun getLayoutId(): Int {
        return R.layout.ac_scan_qr_code
    }

    override fun isWantTitleBar(): Boolean {
        return false
    }


    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext as Activity)
        }
        // Posting to the decor view queues the show behind pending UI work, so it runs on the main
        // thread.
        window.decorView.post {
            loadingDialog?.show()
        }
    }

    fun hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext as Activity)
        }
        // The 200 ms delay keeps a dismiss from overtaking a show that was posted just before it.
        window.decorView.postDelayed({
            loadingDialog?.dismiss()
        }, 200)
    }

    private fun setConfig() {
        // Decoding is limited to the scan box, and results arrive through onScanQRCodeSuccess.
        mZXingView.scanBoxView.setOnlyDecodeScanBoxArea(true)
        mZXingView.scanBoxView.isAutoZoom = true
        mZXingView.setDelegate(this)
        mZXingView.startCamera()
        mZXingView.startSpotAndShowRect()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, and only the granted-permission callback starts the camera. A
        // return from another screen therefore restarts scanning, matching the stopCamera in
        // onStop.
        PermissionUtil.init()
            .isDeniedFinish(true)
            .setPermissions(Manifest.permission.CAMERA)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    setConfig()
                }
            })
            .requestPermissions(mContext as Activity)
    }

    override fun onStop() {
        super.onStop()
        mZXingView.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        mZXingView.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        Log.i("ldd", "=====扫描结果====$result")

        // An empty or null decode closes the scanner instead of routing it.
        if (result.isNullOrEmpty()){
            showToast("识别结果为空")
            finishActivityCustom()
            return
        }

        // The caller receives RESULT_OK with the text under the key "result".
        if (isScanResult) {
            setResult(Activity.RESULT_OK, Intent().putExtra("result", result))
            finish()
        } else {

            if (isNoEncrypt){
                // Text that is not valid JSON becomes null and falls through to the raw-text page.
                val model=try { Gson().fromJson(result,QRCodeResultModel::class.java) } catch (e: JsonSyntaxException) { null }
                if (null==model){
                    startResult(result)
                }else{
                    // A null or different bsm, for example "abc", also means the code is not
                    // handled here.
                    if ("qtyt"!=model.bsm){
                        startResult(result)
                    }else{
                        // The caller tells this case apart by result code 80000. The scanned id
                        // travels in the "no" extra.
                        if (model.businessType=="appAssets"){
                            val intent=Intent(mContext,AssetsManageActivity::class.java)
                            intent.putExtra("no",model.id)
                            setResult(80000,intent)
                            finishActivityCustom()
                        }
                    }
                }
            }else{

                // An empty or null decryption means the code is not treated as encrypted, so the
                // original undecrypted text is shown.
                val decrptRsult = AesUtils.decrypt(result)
                Log.i("ldd", "=====解密结果====$decrptRsult")


                if (decrptRsult.isNullOrEmpty()) {
                    startResult(result)
                } else {
                    val model = Gson().fromJson(decrptRsult, QRCodeResultModel::class.java)
                    if (model == null) {
                        startResult(result)
                    } else {
                        if ("qtyt" != model.bsm) {
                            startResult(result)
                        } else {
                            when (model.businessType) {
                                "loginQrcode" -> {
                                    // Login is attempted only when an id is present. The outcome
                                    // comes back through qrCodeLoginLiveData or errorMessage.
                                    model.id?.let {
                                        mViewModel.qrCodeLogin(it)
                                    }
                                }
                                "meeting" -> {
                                    // Without a dataId extra, the scanned meeting is opened in
                                    // MeetingDetailActivity. With one, the ids must match for
                                    // result 10000. For example, extra "A" with scanned "B" only
                                    // toasts, and the screen closes without setting a result.
                                    val mId = intent.getStringExtra(IntentKey.dataId)
                                    if (mId.isNullOrEmpty()) {
                                        val bundle = baseBundle
                                        bundle.putString(IntentKey.dataId, model.id)
                                        bundle.putBoolean(IntentKey.isCanQRCode,true)
                                        startActivityCustom(MeetingDetailActivity::class.java, bundle)
                                    } else {
                                        if (mId != model.id) {
                                            showToast("非当前会议的签到码")
                                        }else{
                                            setResult(10000, Intent(mContext,MeetingDetailActivity::class.java))
                                        }
                                    }
                                    // The screen closes in every meeting branch, including on a
                                    // mismatch.
                                    finishActivityCustom()
                                }
                                "meetingQR" -> {
                                    // Same flow as "meeting", but the model's signKey is also
                                    // forwarded when opening the detail screen.
                                    val mId = intent.getStringExtra(IntentKey.dataId)
                                    if (mId.isNullOrEmpty()) {
                                        val bundle = baseBundle
                                        bundle.putString(IntentKey.dataId, model.id)
                                        bundle.putBoolean(IntentKey.isCanQRCode,true)
                                        bundle.putString(IntentKey.signKey, model.signKey)
                                        startActivityCustom(MeetingDetailActivity::class.java, bundle)
                                    } else {
                                        if (mId != model.id) {
                                            showToast("非当前会议的签到码")
                                        }else{
                                            setResult(10000, Intent(mContext,MeetingDetailActivity::class.java))
                                        }
                                    }
                                    finishActivityCustom()
                                }
                            }
                        }
                    }
                }

            }
        }
    }


    // Starts NoBusinessQRCodeActivity, which reads qr_code_result. This screen is not finished
    // here.
    private fun startResult(result: String) {
        val bundle = baseBundle
        bundle.putString(IntentKey.qr_code_result, result)
        startActivityCustom(NoBusinessQRCodeActivity::class.java, bundle)
    }

    // The contains checks keep the tip from being appended twice across repeated callbacks. When
    // light returns, the tip and everything after it is cut from the text.
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText = mZXingView.scanBoxView.tipText
        val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.scanBoxView.tipText = tipText + ambientBrightnessTip
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText.substring(0, tipText.indexOf(ambientBrightnessTip)).also {
                    mZXingView.scanBoxView.tipText = it
                }
            }
        }
    }

    // Without a working camera the screen cannot scan, so it closes.
    override fun onScanQRCodeOpenCameraError() {
        showToast("打开相机出错")
        finishActivityCustom()
    }

}
