/*
 * Network-disk actions. getList loads the whole tree into listData. The edit actions are create
 * folder, rename, delete and move. They send their arguments as maps or strings, and all four
 * report to the one editResult. A screen that watches editResult sees each edit's reply, whichever
 * edit sent it.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskEntity

class NetWorkDiskViewModel : BaseViewModel() {

    private val _listData by lazy { MutableLiveData<DataListEntity<NetWorkDiskEntity>>() }
    val listData: LiveData<DataListEntity<NetWorkDiskEntity>> get() = _listData
    private val _editResult by lazy { MutableLiveData<BaseEntity>() }
    val editResult: LiveData<BaseEntity> get() = _editResult

    /** 获取整个网盘目录树 */
    fun getList() {
        request("获取文件列表", _listData) { apiServer.getNetWorkDiskList("获取文件列表") }
    }

    /** 在 target 目录下新建文件夹 */
    fun createFolder(name: String, target: String) {
        request("新建文件夹", _editResult) {
            // The new folder goes under the key name, and its parent under the key target.
            apiServer.createNetWorkDiskFolder("新建文件夹", mapOf("name" to name, "target" to target))
        }
    }

    fun reName(name: String, source: String) {
        request("重命名", _editResult) {
            // The item being renamed is sent under the key source.
            apiServer.netWorkDiskFileReName("重命名", mapOf("name" to name, "source" to source))
        }
    }

    /** ids 以逗号分隔 */
    fun delete(ids: String) {
        // The comma-separated ids string is passed on as it is.
        request("删除", _editResult) { apiServer.netWorkDiskFileDelete("删除", ids) }
    }

    /** 把 ids（逗号分隔）移到 target 目录 */
    fun move(ids: String, target: String) {
        request("移动", _editResult) {
            // The moved ids go under the key source, the same key that rename uses for its item.
            apiServer.netWorkDiskFileMove("移动", mapOf("source" to ids, "target" to target))
        }
    }
}
