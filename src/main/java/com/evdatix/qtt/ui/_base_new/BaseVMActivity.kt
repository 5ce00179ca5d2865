/*
 * Base activity on top of BaseVBActivity. It builds its ViewModel from the class returned by
 * getViewModelClass and binds the loading flag to a shared LoadingDialog. Error messages become
 * toasts, except the login-expired text. That text clears all activities and opens LoginActivity,
 * once per activity instance. hideLoading's delayed dismiss reads mVM, so initViewModel must run
 * before any loading event.
 */
package com.evdatix.qtt.ui._base_new

import android.app.Activity

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.ui.activity.LoginActivity
import com.evdatix.qtt.utils.ActivityManageUtil
import com.evdatix.qtt.widget.dialog.LoadingDialog

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVBActivity<VB>() {
    lateinit var mVM: VM
        protected set

    override fun initViewModel() {
        // Scoped to this activity, so the same ViewModel instance is returned after a
        // configuration change.
        mVM = ViewModelProvider(this).get(getViewModelClass())

        mVM.loadingIsShow.observe(this) { isShow: Boolean ->
            if (isShow) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mVM.errorMessage.observe(this) { msg: String ->
            if (msg == "登录失效，重新登录") {
                if (isFirstToLogin) {
                    isFirstToLogin = false
                    showToast("登录失效，重新登录")
                    ActivityManageUtil.finishAllActivity()
                    startActivityCustom(LoginActivity::class.java)
                }
            } else {
                showToast(msg)
            }
        }

    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext as Activity)
        }
        // Posting defers show until the decor view's current message finishes.
        window.decorView.post { loadingDialog?.show() }
    }

    fun hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext as Activity)
        }
        // The dismiss is delayed 200 ms, so a show posted just before it runs first.
        // It is skipped if loading has become active again by then.
        window.decorView.postDelayed({ if (mVM.loadingIsShow.value != true) loadingDialog?.dismiss() }, 200)
    }

    /**
     * Must return the class matching VM, e.g. MainVM::class.java, or the provider builds a
     * different type.
     */
    abstract fun getViewModelClass(): Class<VM>

    /**
     * Cleared on the first expiry message, so repeated ones do not restart login.
     */
    private var isFirstToLogin = true

    var loadingDialog: LoadingDialog? = null
}
