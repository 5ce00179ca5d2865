/*
 * Searches users by name so they can be added as friends, delivering matching contacts through
 * friendsListLiveData via the inherited request helper.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvp.model.entity.ContactsModel
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataListEntity

class SearchAddFriendsVM : BaseViewModel() {
    var friendsListLiveData = MutableLiveData<DataListEntity<ContactsModel>>()

    /**
     * 搜索朋友
     */
    fun searchFriend(name: String) {
        request("搜索添加好友", friendsListLiveData, true) {
            apiServer.searchFriendsList("搜索添加好友", name)
        }
    }
}
