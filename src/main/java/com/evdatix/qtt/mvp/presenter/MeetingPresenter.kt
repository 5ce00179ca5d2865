/*
 * Wraps five meeting requests for a MeetingView. Each method builds a call on apiServer and
 * registers it with addDisposable together with a BaseObserver, which routes the result back to
 * the view. Success goes to a view callback named after the request: the list and detail callbacks
 * receive the response, while the approval, sign-in and reader callbacks receive nothing. Every
 * failure reaches baseView.showError with the message string. The class keeps no fields of its
 * own, so its methods can be called independently and in any order.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.base.PageModel
import com.evdatix.qtt.mvp.model.entity.meeting.MeetingDetailModel
import com.evdatix.qtt.mvp.model.entity.meeting.MeetingListModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.MeetingView

class MeetingPresenter(view: MeetingView) : BasePresenter<MeetingView>(view) {

    /**
     * Only this method passes a caller-chosen dialog flag to its observer; the other methods here
     * construct BaseObserver with the view alone.
     */
    fun getMeetingList(map: MutableMap<String, String>, isShowDialog: Boolean) {
        val getMeetingList = apiServer.getMeetingList("获取会议列表", map)
        // The whole PageModel is handed to the view, so any paging information it holds stays
        // available there.
        addDisposable(getMeetingList, object : BaseObserver<PageModel<MeetingListModel>>(baseView, isShowDialog) {
            override fun onSuccess(data: PageModel<MeetingListModel>) {
                baseView.getMeetingListSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }


    fun getMeetingDetail(id: String) {
        val getMeetingDetail = apiServer.getMeetingDetail("获取会议详情", id)
        addDisposable(getMeetingDetail, object : BaseObserver<Model<MeetingDetailModel>>(baseView) {
            override fun onSuccess(data: Model<MeetingDetailModel>) {
                baseView.getMeetingDetailSucceed(data)
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    /**
     * The caller's map is sent as is. The BaseModel response is never read, and the view is only
     * told that the call succeeded.
     */
    fun meetingShenPi(map: MutableMap<String, String>) {
        val meetingShenPi = apiServer.meetingShenPi("会议审批/驳回", map)
        addDisposable(meetingShenPi, object : BaseObserver<BaseModel>(baseView) {
            override fun onSuccess(data: BaseModel) {
                baseView.meetingShenPiSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }


    /**
     * signIn and reader share one shape: an id goes in, the BaseModel that comes back is ignored,
     * and a no-argument success callback fires.
     */
    fun signIn(id: String) {
        val meetingSignIn = apiServer.meetingSignIn("会议签到", id)
        addDisposable(meetingSignIn, object : BaseObserver<BaseModel>(baseView) {
            override fun onSuccess(data: BaseModel) {
                baseView.signInSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }

    fun reader(id: String) {
        val meetingReader = apiServer.meetingReader("会议阅读", id)
        addDisposable(meetingReader, object : BaseObserver<BaseModel>(baseView) {
            override fun onSuccess(data: BaseModel) {
                baseView.readerSucceed()
            }

            override fun onError(msg: String) {
                baseView.showError(msg)
            }
        })
    }
}
