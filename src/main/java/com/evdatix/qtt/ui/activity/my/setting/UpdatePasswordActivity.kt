/*
 * Checks the old and new passwords locally and sends them through UpdatePasswordPresenter. On
 * success it stores the new password and replaces this screen with LoginActivity.
 */
package com.evdatix.qtt.ui.activity.my.setting

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.presenter.UpdatePasswordPresenter
import com.evdatix.qtt.mvp.view.UpdatePasswordView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.activity.LoginActivity
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import kotlinx.android.synthetic.main.ac_update_password.*

/**
 * 修改密码 (opened when the initial password must be changed): old password, new password twice;
 * after the change the new password is saved and login runs again.
 */
class UpdatePasswordActivity : BaseMVPActivity<UpdatePasswordPresenter>(), UpdatePasswordView {
    // Set on every submit tap before validation, so updatePasswordSucceed stores the password from
    // the last tap.
    private var newPassword = ""

    override fun createPresenter() = UpdatePasswordPresenter(this)

    override fun getLayoutId() = R.layout.ac_update_password

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName("修改密码")
        btnUpdatePasswordSubmit.setOnClickListener {
            val old = etUpdatePasswordOld.text.toString()
            newPassword = etUpdatePasswordNew.text.toString()
            // Checks stop at the first failure: empty old, empty new, a confirmation mismatch,
            // then new equal to old.
            when {
                old.isEmpty() -> showToast(etUpdatePasswordOld.hint)
                newPassword.isEmpty() -> showToast(etUpdatePasswordNew.hint)
                newPassword != etUpdatePasswordVerify.text.toString() -> showToast("两次输入的新密码不一致")
                newPassword == old -> showToast("新密码不能与原密码相同")
                else -> presenter.updatePassword(mutableMapOf("oldPassword" to old, "newPassword" to newPassword), btnUpdatePasswordSubmit)
            }
        }
    }

    override fun updatePasswordSucceed(data: BaseModel) {
        showToast("修改成功")
        // The stored value is the one typed in the field, not anything taken from the response.
        UserShared.setLoginPassword(newPassword)
        startActivityAndFinish(LoginActivity::class.java)
    }

    // Unused; this screen needs no verification code.
    override fun getVerifyCodeSucceed(data: BaseModel) {}
}
