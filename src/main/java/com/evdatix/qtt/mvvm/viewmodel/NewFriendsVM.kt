/*
 * Drives the new-friends flow: fetching pending friend requests, accepting one, and deleting one.
 * Each method passes a label, its own LiveData, true and a lambda wrapping one apiServer call to
 * the inherited request helper, so views observe each outcome separately.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvp.model.entity.ContactsModel
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.DataListEntity

class NewFriendsVM : BaseViewModel() {
    /**
     * Because this is a var, assigning a new instance leaves observers of the old one without
     * further updates.
     */
    var friendsListLiveData = MutableLiveData<DataListEntity<ContactsModel>>()
    var agreeFriendLiveData = MutableLiveData<DataEntity<String>>()
    var deleteFriendLiveData = MutableLiveData<DataEntity<String>>()

    /**
     * 新的朋友列表
     */
    fun getNewFriendList() {
        request("新的好友", friendsListLiveData, true) {
            apiServer.getNewFriendsList("新的好友")
        }
    }

    /**
     * 同意好友请求
     */
    fun agreeFriend(friendId: String, userId: String) {
        request("同意好友", agreeFriendLiveData, true) {
            apiServer.agreeFriend("同意好友", friendId, userId)
        }
    }

    /**
     * 删除好友请求
     */
    fun deleteFriend(msgId: String) {
        request("删除好友请求", deleteFriendLiveData, true) {
            apiServer.deleteNewFriend("删除好友请求", msgId)
        }
    }
}
