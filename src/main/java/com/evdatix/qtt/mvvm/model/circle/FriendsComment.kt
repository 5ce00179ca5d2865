/*
 * Holds one comment on a circle post, with its replies nested as a FriendsFeedback list.
 */
package com.evdatix.qtt.mvvm.model.circle

data class FriendsComment(
        val applyId: String,
        val applyUser: String,
        val circleId: String,
        val content: String,
        val createDate: String,
        val date: String,
        val id: String,
        val status: String,
        val friendsFeedbackList: List<FriendsFeedback>
)
