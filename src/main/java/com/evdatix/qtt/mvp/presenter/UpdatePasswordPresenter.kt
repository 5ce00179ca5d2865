/*
 * Sends password-change, password-reset and verification-code requests and reports each outcome to
 * UpdatePasswordView. Each method subscribes a BaseObserver through addDisposable. Update and
 * reset both end in updatePasswordSucceed, so the view cannot tell them apart from the callback
 * alone, while getVerifyCode has its own success callback.
 */
package com.evdatix.qtt.mvp.presenter

import android.view.View

import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.UpdatePasswordView

import io.reactivex.Observable

class UpdatePasswordPresenter(baseView: UpdatePasswordView) : BasePresenter<UpdatePasswordView>(baseView) {
    /**
     * requestView is forwarded to BaseObserver along with the view, whereas getVerifyCode uses the
     * constructor without it.
     */
    fun updatePassword(map: MutableMap<String, String>, requestView: View) {
        val observable: Observable<Model<String>> = apiServer.updatePassword("修改密码", map)
        addDisposable(observable, object : BaseObserver<BaseModel>(baseView,requestView) {
            override fun onSuccess(data: BaseModel) {
                baseView.updatePasswordSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    fun resetPassword(map: MutableMap<String, String>, requestView: View) {
        val observable: Observable<Model<String>> = apiServer.resetPassword("重置密码", map)
        addDisposable(observable, object : BaseObserver<BaseModel>(baseView,requestView) {
            override fun onSuccess(data: BaseModel) {
                baseView.updatePasswordSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * The mobile string is passed as given, with no format or emptiness check here.
     */
    fun getVerifyCode(mobile: String) {
        val verifyCode: Observable<Model<String>> = apiServer.getVerifyCode("获取验证码", mobile)
        addDisposable(verifyCode, object : BaseObserver<BaseModel>(baseView) {
            override fun onSuccess(data: BaseModel) {
                baseView.getVerifyCodeSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
