/*
 * Sends scanned QR data to the server, either to log in by QR code id or to sign in to a meeting
 * by id and sign key, each reporting through its own LiveData via the inherited request helper.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity

class QrCodeLoginVM : BaseViewModel() {
    val qrCodeLoginLiveData = MutableLiveData<DataEntity<String>>()
    val qrCodeMeetingSignLiveData = MutableLiveData<DataEntity<String>>()

    /**
     * 扫码登录
     */
    fun qrCodeLogin(qrcodeId: String) {
        request("扫码登录", qrCodeLoginLiveData, true) {
            apiServer.qrCodeLogin("扫码登录", qrcodeId)
        }
    }

    /**
     * 扫码签到
     */
    fun meetingSign(id: String, signKey: String) {
        request("扫码签到", qrCodeMeetingSignLiveData, true) {
            apiServer.meetingSign("扫码签到", id, signKey)
        }
    }
}
