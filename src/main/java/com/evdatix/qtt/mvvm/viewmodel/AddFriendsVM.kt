/*
 * Sends an add-friend request through BaseViewModel.request and passes addFriendLiveData to
 * receive the response.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity

class AddFriendsVM : BaseViewModel() {

    var addFriendLiveData = MutableLiveData<DataEntity<String>>()

    /**
     * Calls addFriend with both user ids and the message, then reports through addFriendLiveData.
     */
    fun searchFriend(creatUserId: String, friendsUserId: String, msg: String){
        request("搜索添加好友", addFriendLiveData, true) {
            apiServer.addFriend("添加好友",creatUserId, friendsUserId, msg)
        }
    }

}
