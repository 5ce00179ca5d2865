/*
 * Callback through which comment rows report a reply or delete request.
 */
package com.evdatix.qtt.ui.adapter.circle

interface CommentOperListener {
    fun onCommentOper(groupPosition: Int,commentPosition:Int, operType:Int, circleId: String, commentId: String, commentUserId: String,commentUserName:String)
}
