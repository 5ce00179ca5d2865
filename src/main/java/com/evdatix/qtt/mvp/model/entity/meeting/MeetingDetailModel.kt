/*
 * Pairs a meeting's detail data with its summary, which may be null.
 */
package com.evdatix.qtt.mvp.model.entity.meeting

data class MeetingDetailModel(val meeting:  MeetingDetailData, val meetingSummary: MeetingSummary?)
