/*
 * Base fragment for MVP screens. initPresenter fills presenter from the subclass's
 * createPresenter. The BaseView callbacks drive one lazily built LoadingDialog and toasts. An
 * expired-token callback clears all activities and opens LoginActivity, but only once per fragment
 * instance. Both onDestroyView and onDestroy detach the presenter and dismiss the dialog.
 */
package com.evdatix.qtt.ui._base

import android.app.Activity

import com.evdatix.qtt.mvp.presenter.BasePresenter
import com.evdatix.qtt.mvp.view.BaseView
import com.evdatix.qtt.ui.activity.LoginActivity
import com.evdatix.qtt.utils.ActivityManageUtil
import com.evdatix.qtt.widget.dialog.LoadingDialog

/**
 * Mvp 基类
 */
abstract class BaseMVPFragment<P : BasePresenter<*>> : BaseFragment(), BaseView {
    //是否是第一次跳转登录页
    private var isFirstToLogin = true

    /**
     * Set only by initPresenter; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var presenter: P

    /**
     * 返回 Presenter
     *
     * @return P
     */
    protected abstract fun createPresenter(): P

    override fun initPresenter() {
        presenter = createPresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        loadingDialog?.dismiss()
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext as Activity)
        }
        val activity = activity
        // Runs only while attached; with a null activity nothing is posted and the dialog never
        // shows.
        activity?.window?.decorView?.post {
            loadingDialog?.show()
        }
    }

    var loadingDialog: LoadingDialog? = null
    override fun hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext as Activity)
        }
        val activity = activity
        // The dismiss waits 200 ms, so a show posted just before it runs first.
        activity?.window?.decorView?.postDelayed({ loadingDialog?.dismiss() }, 200)
    }

    override fun showError(msg: String) {
        showToast(msg)
    }

    override fun onTokenShiXiao(msg: String?) {
        // Later expiry callbacks on this instance do nothing, so login opens once.
        if (isFirstToLogin) {
            isFirstToLogin = false
            showToast("登录失效，重新登录")
            ActivityManageUtil.finishAllActivity()
            startActivityCustom(LoginActivity::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        loadingDialog?.dismiss()
    }
}
