/*
 * Holds a meeting summary whose content and files may each be null.
 */
package com.evdatix.qtt.mvp.model.entity.meeting

data class MeetingSummary(val id: String, val summaryContent: String?, val files: String?)
