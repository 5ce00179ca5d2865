/*
 * Fetches a user's info by imId and the user's onboarding record through the base request helper.
 * Each result goes into its own lazily created LiveData, which screens observe read-only.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm.model.user.PersonalRecord
import com.evdatix.qtt.mvvm.model.user.UserInfoEntity

class UserInfoViewModel : BaseViewModel() {

    private val _userData by lazy { MutableLiveData<DataEntity<UserInfoEntity>>() }
    val userData: LiveData<DataEntity<UserInfoEntity>> get() = _userData

    private val _ruZhiDate by lazy { MutableLiveData<DataEntity<PersonalRecord>>() }
    val ruZhiDate: LiveData<DataEntity<PersonalRecord>> get() = _ruZhiDate

    /**
     * 获取用户信息
     */
    fun getUserInfo(imId: String, isShowLoading: Boolean) {
        // isShowLoading is passed straight to the base helper. The two requests share no state and
        // may run in any order.
        request("获取用户信息", _userData, isShowLoading) {
            apiServer.getUserInfoNew("获取用户信息", imId)
        }
    }

    /**
     * 获取个人入职信息
     */
    fun getUserRuZhiDate() {
        request("获取入职日期", _ruZhiDate) {
            apiServer.getUserRuZhiDate("获取入职日期")
        }
    }

}
