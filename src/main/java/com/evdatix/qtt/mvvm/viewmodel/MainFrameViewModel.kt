/*
 * Fetches the main screen's data from apiServer: system config, version info, the to-do count, the
 * unread notice and mail counts, and the circle message count. Each kind of data has its own
 * private lazy MutableLiveData, and screens see it only through a read-only LiveData. Every
 * request here passes false as its third argument. ProjectViewModel passes its isShowLoading flag
 * in that position.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm.model.ConfigModel
import com.evdatix.qtt.mvvm.model.MyWorkCountEntity
import com.evdatix.qtt.mvvm.model.VersionInfoEntity
import com.evdatix.qtt.mvvm.model.circle.MessageCountBean

/**
 * 主界面：系统配置、版本、未读与待办数量
 */
class MainFrameViewModel : BaseViewModel() {

    /**
     * Each backing LiveData is only made the first time it is read.
     */
    private val _configData by lazy { MutableLiveData<DataEntity<ConfigModel>>() }
    val configData: LiveData<DataEntity<ConfigModel>> get() = _configData

    private val _versionData by lazy { MutableLiveData<DataEntity<VersionInfoEntity>>() }
    val versionData: LiveData<DataEntity<VersionInfoEntity>> get() = _versionData

    private val _backlogCount by lazy { MutableLiveData<DataEntity<MyWorkCountEntity>>() }
    val backlogCount: LiveData<DataEntity<MyWorkCountEntity>> get() = _backlogCount

    /**
     * Both unread counts come back as DataEntity<Int>.
     */
    private val _gongGaoNoReadCount by lazy { MutableLiveData<DataEntity<Int>>() }
    val gongGaoNoReadCount: LiveData<DataEntity<Int>> get() = _gongGaoNoReadCount

    private val _emailNoReadCount by lazy { MutableLiveData<DataEntity<Int>>() }
    val emailNoReadCount: LiveData<DataEntity<Int>> get() = _emailNoReadCount

    private val _qxcircleMsgCountData by lazy { MutableLiveData<DataEntity<MessageCountBean>>() }
    val qxcircleMsgCountData: LiveData<DataEntity<MessageCountBean>> get() = _qxcircleMsgCountData

    /** 系统配置，然后检查版本 */
    fun getSystemConfig() {
        // The config request and the version request go to separate LiveData. A screen watches
        // configData and versionData apart.
        request("获取配置", _configData, false) { apiServer.getConfigNew("获取配置") }
        request("查询版本信息", _versionData, false) { apiServer.getVersionInfoNew("查询版本信息") }
    }

    //通知公告未读数
    fun getGongGaoNoReadCount_2() {
        request("公告未读", _gongGaoNoReadCount, false) { apiServer.getGongGaoNoReadCount("公告未读") }
    }

    //内部邮箱未读数
    fun getEmailNoReadCount_2() {
        request("邮件未读", _emailNoReadCount, false) { apiServer.getEmailNoReadCount("邮件未读") }
    }

    //待办统计
    fun getBacklogCount_2() {
        request("待办统计", _backlogCount, false) { apiServer.getBacklogCountNew("待办统计") }
    }

    //企讯圈新消息数
    fun getCircleMsgCount(userId: String) {
        // The userId is passed straight to getQxCircleMsgCount.
        request("企讯圈消息数", _qxcircleMsgCountData, false) { apiServer.getQxCircleMsgCount("企讯圈消息数", userId) }
    }
}
