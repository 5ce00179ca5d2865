/*
 * Fetches meeting lists and details and sends sign-in, shenPi and reader calls through apiServer,
 * exposing each result as read-only LiveData. Every public method hands BaseViewModel's request a
 * label, one private MutableLiveData and a block that calls apiServer with that same label. Views
 * observe the matching public property.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvp.model.entity.meeting.MeetingDetailModel
import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.PageListCountEntity
import com.evdatix.qtt.mvvm.model.meeting.MeetingListEntity

class MeetingViewModel : BaseViewModel() {

    /**
     * Each holder is created on first access through either its private or its public property, so
     * streams that are never used allocate nothing.
     */
    private val _listData by lazy { MutableLiveData<PageListCountEntity<MeetingListEntity>>() }
    private val _detailData by lazy { MutableLiveData<DataEntity<MeetingDetailModel>>() }
    private val _signInResult by lazy { MutableLiveData<BaseEntity>() }
    private val _shenPiResult by lazy { MutableLiveData<BaseEntity>() }
    private val _readerResult by lazy { MutableLiveData<BaseEntity>() }


    val listData: LiveData<PageListCountEntity<MeetingListEntity>> get() = _listData
    val detailData: LiveData<DataEntity<MeetingDetailModel>> get() = _detailData
    val signInResult: LiveData<BaseEntity> get() = _signInResult
    val shenPiResult: LiveData<BaseEntity> get() = _shenPiResult
    val readerResult: LiveData<BaseEntity> get() = _readerResult

    /**
     * The LinkedHashMap keeps the query parameters in insertion order.
     */
    fun getList(map: LinkedHashMap<String, String>,isShowLoading: Boolean) {
        request("会议列表", _listData, isShowLoading) {
            apiServer.getMeetingListNew("会议列表", map)
        }
    }

    fun getDetail(id: String, isShowLoading: Boolean = true) {
        request("会议详情", _detailData, isShowLoading) {
            apiServer.getMeetingDetailNew("会议详情", id)
        }
    }

    fun signIn(map: Map<String, String>) {
        request("会议签到", _signInResult) {
            apiServer.meetingSignInNew("会议签到", map)
        }
    }

    /**
     * Shares _signInResult with signIn, so an observer cannot tell which endpoint produced a
     * result.
     */
    fun signIn2(map: Map<String, String>) {
        request("会议签到", _signInResult) {
            apiServer.meetingSignInNew2("会议签到", map)
        }
    }

    /**
     * Like signIn and reader, this passes no isShowLoading argument to request.
     */
    fun shenPi(map: Map<String, String>) {
        request("会议审批/驳回", _shenPiResult) {
            apiServer.meetingShenPiNew("会议审批/驳回",map)
        }
    }

    fun reader(id: String) {
        request("会议阅读", _readerResult) {
            apiServer.meetingReaderNew("会议阅读",id)
        }
    }

}
