/*
 * Sends a password to the server for online checking through the base request helper. The reply is
 * exposed as configData, which returns the same MutableLiveData as its private backing field.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel

class VerifyPasswordModel : BaseViewModel() {

    private val _adData by lazy { MutableLiveData<BaseEntity>() }
    val configData: MutableLiveData<BaseEntity> get() = _adData

    /**
     * 在线校验密码
     * @param password 必传
     * @param isShowLoading 是否显示加载框
     */
    fun checkPassword(
        password: String,
        isShowLoading: Boolean = true
    ) {
        request("获取轮播图", _adData, isShowLoading) {
            apiServer.checkPassword(
                "在线验证密码",
                password
            )
        }
    }

}
