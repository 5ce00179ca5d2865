/*
 * Declares meeting callbacks, on top of BaseView: a paged list, wrapped details and three
 * payload-free signals.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.base.PageModel
import com.evdatix.qtt.mvp.model.entity.meeting.MeetingDetailModel
import com.evdatix.qtt.mvp.model.entity.meeting.MeetingListModel

interface MeetingView : BaseView {

    /**
     * Paged through PageModel.
     */
    fun getMeetingListSucceed(data: PageModel<MeetingListModel>)
    /**
     * The details come wrapped in Model rather than bare.
     */
    fun getMeetingDetailSucceed(data: Model<MeetingDetailModel>)
    /**
     * This and the next two take no data; they only signal completion.
     */
    fun signInSucceed()
    fun meetingShenPiSucceed()
    fun readerSucceed()
}
