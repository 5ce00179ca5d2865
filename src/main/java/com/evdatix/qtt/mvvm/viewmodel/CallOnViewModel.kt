/*
 * Handles the call-on screens' server calls and results. Each public method hands request a label,
 * one of five private MutableLiveData fields and a lambda that calls the matching apiServer
 * method; the same label is also passed to that apiServer call. Screens observe the read-only
 * LiveData getters, so only this class can change the values. Only the two list calls pass
 * isShowLoading through.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.DataListCountEntity
import com.evdatix.qtt.mvvm.model.call_on.CallOnDetailEntity
import com.evdatix.qtt.mvvm.model.call_on.CallOnListEntity
import com.evdatix.qtt.mvvm.model.call_on.CallOnSaveParamEntity

class CallOnViewModel : BaseViewModel() {

    /**
     * Each backing field is created lazily by its first reader, which is either an observer going
     * through the public getter or request; the getter returns that same instance, typed as
     * read-only LiveData.
     */
    private val _listData by lazy { MutableLiveData<DataListCountEntity<CallOnListEntity>>() }
    val listData: LiveData<DataListCountEntity<CallOnListEntity>> get() = _listData
    private val _saveResult by lazy { MutableLiveData<DataEntity<String>>() }
    val saveResult: LiveData<DataEntity<String>> get() = _saveResult
    /**
     * saveBuLuData reports here as a plain BaseEntity, while saveData reports a DataEntity<String>
     * into _saveResult, so the two save flows are observed separately.
     */
    private val _editResult by lazy { MutableLiveData<BaseEntity>() }
    val editResult: LiveData<BaseEntity> get() = _editResult
    private val _detailData by lazy { MutableLiveData<DataEntity<CallOnDetailEntity>>() }
    val detailData: LiveData<DataEntity<CallOnDetailEntity>> get() = _detailData
    private val _detailListData by lazy { MutableLiveData<DataListCountEntity<CallOnDetailEntity>>() }
    val detailListData: LiveData<DataListCountEntity<CallOnDetailEntity>> get() = _detailListData

    /**
     * 获取拜访列表
     */
    fun getList(map: LinkedHashMap<String, String>, isShowLoading: Boolean) {
        request("获取拜访列表", _listData, isShowLoading) {
            apiServer.getCallOnListNew("获取拜访列表", map)
        }
    }

    /**
     * 获取拜访详情
     */
    fun getDetail(id: String) {
        request("获取拜访详情", _detailData) {
            apiServer.getCallOnDetailsNew("获取拜访详情", id)
        }
    }


    /**
     * 保存拜访数据
     */
    fun saveData(callOnSaveParam: CallOnSaveParamEntity) {
        request("新增拜访", _saveResult) {
            apiServer.saveCallOnNew("新增拜访", callOnSaveParam)
        }
    }

    /**
     * 拜访补录
     */
    fun saveBuLuData(callOnDetailEntity: CallOnDetailEntity) {
        // Sends a whole CallOnDetailEntity, not the CallOnSaveParamEntity that saveData uses.
        request("拜访补录", _editResult) {
            apiServer.saveCallOnBuLuNew("拜访补录", callOnDetailEntity)
        }
    }

    /**
     * 获取拜访详情列表
     */
    fun getDetailsList(map: LinkedHashMap<String, String>, isShowLoading: Boolean) {
        // Takes the same kind of query map and loading flag as getList, but its rows arrive as
        // CallOnDetailEntity, the type that getDetail returns as a single item.
        request("拜访详情列表", _detailListData, isShowLoading) {
            apiServer.getCallOnDetailsHuiZong("拜访详情列表", map)
        }
    }

}
