/*
 * Loads candidates for a people picker from three sources: department members, group members and
 * friends. Each getter runs one apiServer call through the inherited request helper into its own
 * LiveData, so the sources load independently.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvp.model.entity.ContactsModel
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm.model.PeopleEntry
import com.evdatix.qtt.mvvm.model.PeopleGroupEntry

class SelectPeopleVM : BaseViewModel() {
    /**
     * Holds PeopleEntry directly rather than a DataEntity wrapper, unlike the friends list below.
     */
    val peopleDepartmentLiveData = MutableLiveData<PeopleEntry>()
    val peopleGroupLiveData = MutableLiveData<PeopleGroupEntry>()
    val peopleFriendsLiveData = MutableLiveData<DataListEntity<ContactsModel>>()

    /**
     * 获取部门人员
     */
    fun getPeopleDepartment() {
        request("获取部门人员", peopleDepartmentLiveData, true) {
            apiServer.getPeopleDepartment("获取人员")
        }
    }


    /**
     * 获取群组人员
     */
    fun getPeopleGroup() {
        request("获取群组人员", peopleGroupLiveData, true) {
            apiServer.getPeopleGroup("获取群组人员")
        }
    }

    /**
     * 获取好友列表
     */
    fun getPeopleFriends() {
        request("获取好友列表", peopleFriendsLiveData, true) {
            apiServer.getPeopleFriends("获取好友列表")
        }
    }

}
