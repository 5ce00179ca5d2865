/*
 * Sends two requests through UpdatePasswordPresenter: one asks for a verification code for the
 * typed phone, and the other resets the password with that code. getVerifyCodeSucceed starts the
 * send button's countdown, and updatePasswordSucceed closes the screen. The layout binding is made
 * in initData before the listeners that use it.
 */
package com.evdatix.qtt.ui.activity.my.setting

import android.view.ViewGroup
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcForgetPasswordBinding
import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.presenter.UpdatePasswordPresenter
import com.evdatix.qtt.mvp.view.UpdatePasswordView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.utils.Tools

/**
 * 忘记密码: a code sent to the phone number resets the password.
 */
class ForgetPasswordActivity : BaseMVPActivity<UpdatePasswordPresenter>(), UpdatePasswordView {
    private lateinit var vb: AcForgetPasswordBinding

    override fun createPresenter() = UpdatePasswordPresenter(this)

    override fun getLayoutId() = R.layout.ac_forget_password

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName("忘记密码")
        // Bound to the first child of ll_base_content, where the base class places the layout.
        vb = AcForgetPasswordBinding.bind(findViewById<ViewGroup>(R.id.ll_base_content).getChildAt(0))
        vb.btnForgetPasswordGetVerifyCode.setOnClickListener {
            // The phone is read again at tap time, so the code goes to whatever the field holds at
            // that moment.
            val phone = vb.etForgetPasswordPhone.text.toString().trim()
            if (!Tools.verifyTelephone(phone)) presenter.getVerifyCode(phone) else showToast("请输入正确的手机号")
        }
        vb.btnForgetPasswordSubmit.setOnClickListener {
            val phone = vb.etForgetPasswordPhone.text.toString().trim()
            val code = vb.etForgetPasswordVerifyCode.text.toString().trim()
            // Unlike phone and code, the password is not trimmed, so spaces count; the
            // confirmation is compared exactly as typed.
            val password = vb.etForgetPasswordNewPassword.text.toString()
            // Checks stop at the first failure: empty phone, empty code, empty password, then a
            // mismatched confirmation. The phone is checked only for emptiness here.
            when {
                phone.isEmpty() -> showToast("请输入手机号")
                code.isEmpty() -> showToast("请输入验证码")
                password.isEmpty() -> showToast("请输入新密码")
                password != vb.etForgetPasswordVerifyNewPassword.text.toString() -> showToast("两次输入的新密码不一致")
                else -> presenter.resetPassword(
                    mutableMapOf("mobile" to phone, "code" to code, "newPassword" to password), vb.btnForgetPasswordSubmit
                )
            }
        }
    }

    override fun getVerifyCodeSucceed(data: BaseModel) {
        showToast("验证码已发送")
        // The countdown starts only after the server answers, not on the tap.
        vb.btnForgetPasswordGetVerifyCode.start(60)
    }

    override fun updatePasswordSucceed(data: BaseModel) {
        showToast("密码已重置，请登录")
        // Closing returns to the screen that opened this one, where the user logs in with the new
        // password.
        finishActivityCustom()
    }
}
