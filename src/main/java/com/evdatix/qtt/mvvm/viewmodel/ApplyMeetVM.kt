/*
 * Wraps three independent meeting-booking API calls, each run through BaseViewModel.request with
 * its own LiveData for the result. They fetch available rooms for a time span, fetch discipline
 * options and submit a meeting application. Nothing in the class enforces an order between the
 * calls.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.PageListCountEntity
import com.evdatix.qtt.mvvm.model.ResidueRoomList

class ApplyMeetVM : BaseViewModel() {

    val roomLiveData = MutableLiveData <ResidueRoomList>()
    /**
     * Discipline options arrive as untyped string-keyed maps inside a PageListCountEntity.
     */
    val disciplineLiveData = MutableLiveData <PageListCountEntity<Map<String, Any>>>()
    val applyMeetLiveData = MutableLiveData <DataEntity<String>>()

    fun selectRoom(startTime: String, endTime: String){
        request("选择会议室", roomLiveData, true) {
            apiServer.selectRoom("选择会议室", startTime, endTime)
        }
    }

    fun meetingDiscipline(){
        request("选择会议纪律", disciplineLiveData, true) {
            apiServer.meetingDiscipline("选择会议纪律")
        }
    }

    fun applyMeet(title: String, startTime: String, endTime: String, roomId: String, singType: Int, minutesPeople: String
                  , hostPeople: String, disciplineId: String, people: String, copyPeople: String, content: String, notifyType: String
                  , isSend: String){
        request("申请会议", applyMeetLiveData, true) {
            // Only singType is converted to text before the call; every other argument passes
            // through unchanged and in the same order.
            apiServer.applyMeet("申请会议", title, startTime, endTime, roomId, singType.toString(),minutesPeople,
            hostPeople,disciplineId,people, copyPeople,content,notifyType,isSend)
        }
    }


}
