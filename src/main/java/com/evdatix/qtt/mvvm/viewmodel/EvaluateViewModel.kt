/*
 * Loads the comment list for one id into listData, and sends a new comment whose reply goes to
 * editResult. Each method gives request a label, the LiveData to fill and a block that calls
 * apiServer.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdatix.qtt.mvp.model.entity.EvaluateModel
import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataListEntity

class EvaluateViewModel : BaseViewModel() {

    private val _listData by lazy { MutableLiveData<DataListEntity<EvaluateModel>>() }
    val listData: LiveData<DataListEntity<EvaluateModel>> get() = _listData
    private val _editResult by lazy { MutableLiveData<BaseEntity>() }
    val editResult: LiveData<BaseEntity> get() = _editResult

    /**
     * 获取评论列表
     */
    fun getList(id: String) {
        // The third argument is false here. ProjectViewModel.getList passes its isShowLoading flag
        // in this position.
        request("获取评论", _listData, false) {
            apiServer.getEvaluateNew("获取评论", id)
        }
    }

    /**
     * 保存评论
     */
    fun saveEvaluate(id: String, content: String) {
        request("保存评论", _editResult) {
            // The id is sent under the key planId, and the text under the key detail.
            apiServer.saveEvaluateNew("保存评论", mapOf("planId" to id, "detail" to content))
        }
    }
}
