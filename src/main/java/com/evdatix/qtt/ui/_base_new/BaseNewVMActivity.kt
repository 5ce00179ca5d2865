/*
 * Base activity that takes its ViewModel class from the subclass's generic type argument. It
 * creates the ViewModel through ViewModelProvider before super.onCreate, then observes its loading
 * flag and error messages. Loading toggles a lazily created LoadingDialog. An error equal to the
 * login-expired text clears all activities and opens LoginActivity once per instance. Any other
 * error is shown as a toast.
 */
package com.evdatix.qtt.ui._base_new

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.ui.activity.LoginActivity
import com.evdatix.qtt.utils.ActivityManageUtil
import com.evdatix.qtt.widget.dialog.LoadingDialog

import java.lang.reflect.ParameterizedType

/**
 * ViewModel 基类，VM 类型取自泛型参数
 */
abstract class BaseNewVMActivity<VM : BaseViewModel> : BaseActivity() {
    lateinit var vm: VM
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        // vm is assigned before super.onCreate, so it is already set for anything the superclass
        // runs during onCreate.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun initViewModel() {
        vm = this.getViewModel<VM>(this)
        vm.loadingIsShow.observe(this) { isShow: Boolean ->
            if (isShow) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        vm.errorMessage.observe(this) { msg: String ->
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

    private fun <VM : ViewModel> Any.getViewModel(owner: ViewModelStoreOwner): VM {
        // Works only when the direct superclass is parameterized, e.g. `class A :
        // BaseNewVMActivity<LoginVM>()` gives [LoginVM]. A subclass of A has a plain superclass,
        // so the cast throws ClassCastException.
        val types = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val typesList = ArrayList<Class<*>>()
        for (type1 in types) {
            // Arguments that are not plain classes, such as type variables, are skipped. If none
            // remain, typesList[0] throws.
            if (type1 is Class<*>) {
                typesList.add(type1)
            }
        }
        val provider = ViewModelProvider(owner)
        // The provider is scoped to owner, so it returns the same instance after a configuration
        // change.
        return provider[typesList[0] as Class<VM>]
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext as Activity)
        }
        window.decorView.post { loadingDialog?.show() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses only a dialog that was created and is still showing.
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    var loadingDialog: LoadingDialog? = null
    fun hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext as Activity)
        }
        // The dismiss is delayed 200 ms, so a show posted just before it still runs first.
        // It is skipped if loading has become active again by then.
        window.decorView.postDelayed({ if (vm.loadingIsShow.value != true) loadingDialog?.dismiss() }, 200)
    }

    //是否是第一次跳转登录页
    private var isFirstToLogin = true
}
