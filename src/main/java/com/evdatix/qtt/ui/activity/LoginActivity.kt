/*
 * Runs the login screen. It restores the stored credentials and company, checks the agreement box
 * and the form, Base64-encodes the password, and passes the account, the encoded password and a
 * server URL to LoginPresenter. The presenter replies through the LoginView callbacks LoginSucc,
 * getCompanyList and getConfigSucceed. Picking a company in SelectCompanyDialog stores its URL and
 * calls getConfig, whose result decides whether the face-login row is shown. A successful login
 * saves the credentials, may switch to a forced password change, and otherwise logs into the IM
 * SDK before opening MainFrameActivity. While the screen is resumed, a one-second timer logs out
 * of IM and retries the login with the stored credentials; onPause cancels that timer.
 */
package com.evdatix.qtt.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.view.View

import com.evdatix.qtt.MyApp
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.CompanyModel
import com.evdatix.qtt.mvp.model.entity.LoginModel
import com.evdatix.qtt.mvp.model.entity.SystemConfigInfoModel
import com.evdatix.qtt.mvp.presenter.LoginPresenter
import com.evdatix.qtt.mvp.view.LoginView
import com.evdatix.qtt.thirdpush.OffLineInit
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.activity.face.FaceLoginActivity
import com.evdatix.qtt.ui.activity.my.setting.ForgetPasswordActivity
import com.evdatix.qtt.ui.activity.my.setting.UpdatePasswordActivity
import com.evdatix.qtt.ui.activity.webview.H5Activity
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.VerifyFaceUtil
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.HideSoftkeyword
import com.evdatix.qtt.widget.dialog.SelectCompanyDialog
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMOfflinePushSettings
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import kotlinx.android.synthetic.main.ac_login.*

import java.util.Timer
import java.util.TimerTask

class LoginActivity : BaseMVPActivity<LoginPresenter>(), LoginView {

    /**
     * Built lazily by the first non-empty getCompanyList result and then reused, so later taps on
     * the company row reopen the same dialog instead of fetching the list again.
     */
    var selectCompanyDialog: SelectCompanyDialog? = null
    /**
     * Set only when the user confirms a company in the dialog. It is still null when the company
     * comes from UserShared, so code that reads it with !! needs a stored main URL or a prior
     * selection.
     */
    var companyModel: CompanyModel?=null
    /**
     * Holds the pending auto-login timer so that onResume and onPause can cancel it; only one
     * timer is kept at a time.
     */
    private var timmer: Timer? = null

    override fun isWantTitleBar() : Boolean{
        return false
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_login
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HideSoftkeyword.assistActivity(this)
    }

    override fun initData() {
        mImmersionBar.reset().fitsSystemWindows(true).statusBarColor(R.color.color_StatusBar_white).statusBarDarkFont(true).init()
        setAgreeInfo()

        // Refills the form from UserShared and shows the show-password toggle only when a stored
        // password exists.
        if (UserShared.getLoginAccount().isNullOrBlank() == false){
            etLoginAccount.setText(UserShared.getLoginAccount())
            etLoginPassword.setText(UserShared.getLoginPassword())
            if(etLoginPassword.text.toString().isNotEmpty()){
                visible(cbIsShowPassword)
            }else{
                gone(cbIsShowPassword)
            }
        }

        val mainUrlCompany= UserShared.getMainUrlCompany()
        // With no stored company, the picker stays enabled and the form is cleared, which also
        // wipes any account just restored above. With a stored company, the picker is locked to it
        // and the config is fetched at once.
        if (mainUrlCompany.isNullOrEmpty()){
            llSelectCompany.isEnabled= true
            tvLoginSelectCompany.text= ""
            etLoginAccount.text =null
            etLoginPassword.text= null
            ivPullDown.visibility= View.VISIBLE
        }else{
            llSelectCompany.isEnabled= false
            tvLoginSelectCompany.text= UserShared.getMainUrlCompany()
            ivPullDown.visibility= View.GONE
            presenter.getConfig()
        }
        checkbox.isChecked=UserShared.getIsAgree()
    }

    private fun setAgreeInfo() {
        val builder = "我已阅读并同意《用户协议》和《隐私政策》"
        val style = SpannableString(builder)
        //设置部分文字颜色
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#6058FD"))
        // For the fixed text, indexOf("《用户协议》") is 7 and indexOf("和") is 13, so the span covers
        // indices 7 to 12, including both brackets.
        style.setSpan(
            foregroundColorSpan, builder.indexOf("《用户协议》"),
            builder.indexOf("和"),
            0)
        //设置部分文字点击事件
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#6058FD")
                ds.isUnderlineText = false
            }


            // Opens H5Activity with a title and page URL put into baseBundle.
            override fun onClick(widget: View) {
                val bundle = baseBundle
                bundle.putString(IntentKey.titleName, "用户协议")
                bundle.putString(IntentKey.h5url, "https://app-host.example/protocol/userAgreement.html")
                startActivityCustom(H5Activity::class.java, bundle)
            }
        }
        style.setSpan(
            clickableSpan,
            builder.indexOf("《用户协议》"),
            builder.indexOf("和"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //设置部分文字颜色
        val foregroundColorSpan2 = ForegroundColorSpan(Color.parseColor("#6058FD"))
        // The end index is a fixed 19 in a 20-character string. This span covers 《隐私政策 (14 to 18),
        // and the click span below starts at indexOf("隐私政策") = 15, so neither covers the closing
        // bracket at 19.
        style.setSpan(
            foregroundColorSpan2,
            builder.indexOf("《隐私政策》"),
            19,
            0)
        //设置部分文字点击事件
        val clickableSpan2 = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#6058FD")
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val bundle = baseBundle
                bundle.putString(IntentKey.titleName, "隐私政策")
                bundle.putString(IntentKey.h5url, "https://app-host.example/protocol/privacyPolicy.html")
                startActivityCustom(H5Activity::class.java, bundle)
            }
        }
        style.setSpan(
            clickableSpan2,
            builder.indexOf("隐私政策"),
            19,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //这是让点击事件生效
        tvLoginYongHuXieYi.movementMethod = LinkMovementMethod.getInstance()
        tvLoginYongHuXieYi.text= style

    }

    override fun initListener() {
        super.initListener()
        llSelectCompany.setOnClickListener {
            if (selectCompanyDialog!=null){
                selectCompanyDialog!!.show()
            }else{
                presenter.getCompanyList()
            }
        }
        tv_face.setOnClickListener {
            // Runs personVerify off the main thread with whatever account and password are
            // currently typed.
            Thread(Runnable { VerifyFaceUtil.personVerify(etLoginAccount.text.toString(), etLoginPassword.text.toString()) }).start()
        }
        tvLoginYongHuXieYi.setOnClickListener {
            // LinkMovementMethod selects a link span when it is tapped, while a tap on plain text
            // leaves no selection (-1). So only taps outside the two links toggle the agreement
            // box.
            if (tvLoginYongHuXieYi.selectionStart == -1) {
                checkbox.isChecked= !checkbox.isChecked
            }
        }

        tvLoginForgetPassword.setOnClickListener {
            startActivityCustom(ForgetPasswordActivity::class.java)
        }

        btnLoginSubmit.setOnClickListener {
            val company= tvLoginSelectCompany.text.toString().trim()
            val mobile= etLoginAccount.text.toString().trim()
            val password= etLoginPassword.text.toString().trim()

            // Checks happen in order: agreement, then crash reporting is started, then company,
            // account and password, each stopping at the first empty field and showing that
            // field's hint as the toast.
            if (!checkbox.isChecked){
                //未勾选同意用户协议与隐私政策
                showToast("请勾选同意用户协议和隐私政策后再进行登录")
                return@setOnClickListener
            }
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false); //初始化SDK
            if (company.isEmpty()){
                showToast(tvLoginSelectCompany.hint)
                return@setOnClickListener
            }
            if (mobile.isEmpty()){
                showToast(etLoginAccount.hint)
                return@setOnClickListener
            }
            if (password.isEmpty()){
                showToast(etLoginPassword.hint)
                return@setOnClickListener
            }
            // NO_WRAP keeps the result on one line; for example "abc" becomes "YWJj".
            val encodedPassword= Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)
            // Prefers the stored main URL and otherwise uses the URL of the company picked in the
            // dialog.
            var mainurl = if(TextUtils.isEmpty(UserShared.getMainUrl())) companyModel!!.url else UserShared.getMainUrl()
            presenter.login(mobile, encodedPassword ,mainurl)
        }

        etLoginPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(s.toString().isNotEmpty()){
                    visible(cbIsShowPassword)
                }else{
                    gone(cbIsShowPassword)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        cbIsShowPassword.setOnCheckedChangeListener{ button, b ->
            if(b){
                etLoginPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                etLoginPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end of the password after the transformation method
            // changes.
            etLoginPassword.setSelection(etLoginPassword.text.toString().length)
        }

        iv_login.setOnClickListener {
            if (!checkbox.isChecked){
                //未勾选同意用户协议与隐私政策
                showToast("请勾选同意用户协议和隐私政策后再进行登录")
                return@setOnClickListener
            }
            // Face login needs the agreement and the camera permission; FaceLoginActivity opens
            // only from onEnterNextStep.
            PermissionUtil.init()
                .setPermissions(
                    android.Manifest.permission.CAMERA)
                .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                    override fun onEnterNextStep() {
                        startActivityCustom(FaceLoginActivity::class.java)
                    }

                }).requestPermissions(this)
        }


        // Saves every change to the agreement box so initData can restore it next time.
        checkbox.setOnCheckedChangeListener{ button, b ->
            UserShared.setIsAgree(b)
        }
    }
    /**
     * Saves the trimmed account and password and clears the token-failure flag, which lets the
     * onResume timer auto-login again later.
     */
    override fun LoginSucc(model: LoginModel) {
        UserShared.setLoginAccount(etLoginAccount.text.toString().trim())
        UserShared.setLoginPassword(etLoginPassword.text.toString().trim())
        UserShared.setIsTokenFailure(false)
        // Saves the chosen company only when none is stored; this depends on companyModel having
        // been set through the dialog.
        if (UserShared.getMainUrlCompany().isNullOrEmpty()){
            UserShared.setMainUrl(companyModel!!.url)
            UserShared.setMainUrlCompany(companyModel!!.name)
        }
        // If the update-password flag is set and the saved password equals the fixed literal, the
        // user goes to UpdatePasswordActivity and this screen finishes without the IM login.
        if (UserShared.getIsUpdatePassword() && ("123456" == UserShared.getLoginPassword())) { //强制修改密码
            startActivityAndFinish(UpdatePasswordActivity::class.java)
            return
        }
        // The IM login below needs an IM user id, so an empty one stops the flow here with a
        // toast.
        if (UserShared.getUserImId().isNullOrEmpty()){
            showToast("IMID为空")
            return
        }

        imLogin(model)


    }

    override fun getCompanyList(data: MutableList<CompanyModel>?) {
        // The !! throws on a null list, and an empty list only shows a toast and creates no
        // dialog.
        if (data!!.size == 0){
            showToast("所属单位无数据！")
            return
        }

        if (selectCompanyDialog==null) {
            selectCompanyDialog = SelectCompanyDialog(mContext as Activity)
            selectCompanyDialog!!.setData(data)
            selectCompanyDialog!!.show()
            selectCompanyDialog!!.setOnCallback(object : SelectCompanyDialog.OnCallback() {
                // Confirming a company saves it in companyModel, shows its name, stores its URL as
                // the main URL and fetches the config for that server.
                override fun onConfirm(data: CompanyModel) {
                    super.onConfirm(data)
                    companyModel= data
                    tvLoginSelectCompany.text= companyModel!!.name
                    UserShared.setMainUrl(companyModel!!.url)
                    presenter.getConfig()
                }
            })
        }

    }

    /**
     * Saves the access key id, then shows the face-login row only when openFace is exactly 1.
     */
    override fun getConfigSucceed(data: SystemConfigInfoModel?) {
        UserShared.setAccessKeyId(data!!.accessKeyId)

        if (data.openFace == 1) {
            ll_face.visibility= View.VISIBLE
        }else{
            ll_face.visibility= View.GONE
        }
    }

    /**
     * Logs into the IM SDK with the stored IM id and signature, with the loading indicator shown
     * until either callback runs.
     */
    private fun imLogin(model: LoginModel) {
        showLoading()
        TUIKit.login(UserShared.getUserImId(), UserShared.getUserIMsig(),object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                Log.i("ldd", "====登录======IM，登录成功")
                // Offline push is set up and enabled only after the IM login succeeds.
                OffLineInit.init(MyApp.getApp())
                //离线推送
                val settings = TIMOfflinePushSettings()
                //开启离线推送
                settings.enabled = true
                TIMManager.getInstance().offlinePushSettings = settings

                hideLoading()
                // Passes open, oldLoginIp and oldLoginDate from the login result on to
                // MainFrameActivity, then finishes so Back does not return to login.
                startActivity(
                    Intent(
                        mContext,
                        MainFrameActivity::class.java
                    ) .putExtra("open", model.open)
                        .putExtra("oldLoginIp", model.oldLoginIp)
                        .putExtra("oldLoginDate", model.oldLoginDate)
                )
                finish()
            }

            // The error path only hides loading and shows the message, leaving the user on this
            // screen.
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                hideLoading()
                Log.i("ldd", "====登录======IM，登录失败, errCode = $errCode, errInfo = $errMsg")
                showToast("IM登录失败：$errMsg")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Cancels any earlier timer first, so repeated resumes leave only one pending task.
        this.timmer?.cancel()
        val timmer= Timer()
        this.timmer= timmer
        // After 1000 ms, on the timer's own thread, it logs out of IM without waiting for or
        // checking the result, then starts a login only when an account and password are stored
        // and the token is not marked as failed.
        timmer.schedule(object : TimerTask(){
            override fun run() {
                TIMManager.getInstance().logout(object : TIMCallBack {
                    override fun onError(i: Int, s: String) {
                    }

                    override fun onSuccess() {
                    }
                })


                if (!TextUtils.isEmpty(UserShared.getLoginAccount()) &&
                    !TextUtils.isEmpty(UserShared.getLoginPassword()) &&
                    !UserShared.getIsTokenFailure()) {
                    //自动重新登录
                    val encodedPassword = android.util.Base64.encodeToString(
                        UserShared.getLoginPassword().toByteArray(),
                        android.util.Base64.NO_WRAP
                    )
                    // Uses the same URL rule as the login button, so companyModel must be set when
                    // no main URL is stored.
                    var mainurl = if(TextUtils.isEmpty(UserShared.getMainUrl())) companyModel!!.url else UserShared.getMainUrl()
                    presenter.login(
                        UserShared.getLoginAccount(),
                        encodedPassword,
                        mainurl
                    )
                }
            }

        },1000)

    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops the delayed auto-login from running once the screen is no longer
        // in the foreground.
        timmer?.cancel()
        timmer= null
    }
}
