/*
 * Adds a view model to the view-binding fragment base. initViewModel gets the VM from
 * getViewModelClass, then observes two of its live values: the loading flag shows or hides one
 * lazily created LoadingDialog, and error messages become toasts. One exact error text means the
 * login has expired; the first time it arrives, every activity is finished and LoginActivity is
 * started, and later copies are ignored for this fragment instance. Showing and dismissing the
 * dialog are posted to the host window's decor view, so they run on the main thread.
 */
package com.evdatix.qtt.ui._base_new

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.ui.activity.LoginActivity
import com.evdatix.qtt.utils.ActivityManageUtil
import com.evdatix.qtt.widget.dialog.LoadingDialog

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVBFragment<VB>() {

    /**
     * Set only by initViewModel; because it is lateinit, reading it before that call throws.
     */
    lateinit var mVM: VM
        protected set

    /**
     * Created on the first loading change and reused for every later show and dismiss.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Keeps repeated expired-login errors from opening LoginActivity more than once per fragment
     * instance.
     */
    private var isFirstToLogin: Boolean = true

    abstract fun getViewModelClass(): Class<VM>

    override fun initViewModel() {
        // ViewModelProvider(this) scopes the VM to this fragment, not to its activity, so it
        // outlives configuration changes but is not shared with sibling fragments.
        mVM = ViewModelProvider(this).get(getViewModelClass())

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
        // recreating the view does not leave stale observers behind.
        mVM.loadingIsShow.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        mVM.errorMessage.observe(viewLifecycleOwner) {
            // Matched by exact string equality, so any other wording falls through to a plain
            // toast.
            if (it == "登录失效，重新登录") {
                if (isFirstToLogin) {
                    isFirstToLogin = false
                    showToast("登录失效，重新登录")
                    ActivityManageUtil.finishAllActivity()
                    startActivityCustom(LoginActivity::class.java)
                }
            } else {
                showToast(it)
            }
        }

    }

    private fun showLoading() {
        if (loadingDialog == null) {
            // The dialog is built from mContext cast to Activity; the cast throws if the context
            // is anything else.
            loadingDialog = LoadingDialog(mContext as Activity)
        }
        // Posting is skipped while the fragment is detached, where requireActivity would throw.
        if (activity != null) {
            requireActivity().window.decorView.post {
                loadingDialog?.show()
            }
        }
    }

    private fun hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext as Activity)
        }
        if (activity != null) {
            // Dismiss runs 200 ms after posting, so a show posted just before always runs first.
            // It is skipped if loading has become active again by then.
            requireActivity().window.decorView.postDelayed({
                if (mVM.loadingIsShow.value != true) {
                    loadingDialog?.dismiss()
                }
            }, 200)
        }
    }
}
