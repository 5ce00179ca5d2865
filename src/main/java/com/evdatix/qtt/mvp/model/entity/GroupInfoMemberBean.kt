/*
 * One group member: id, nickname and avatar URL, each possibly null.
 */
package com.evdatix.qtt.mvp.model.entity

data class GroupInfoMemberBean(val memberId: String?, val nickName: String?, val faceUrl: String?)
