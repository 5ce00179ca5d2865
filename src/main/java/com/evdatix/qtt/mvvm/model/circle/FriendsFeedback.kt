/*
 * Holds one reply under a comment, with every field a string; as a data class, equality compares
 * all fields.
 */
package com.evdatix.qtt.mvvm.model.circle

data class FriendsFeedback(
        val id: String,
        val createDate: String,
        val commentId: String,
        val commentUserId: String,
        val commentUser: String,
        val applyUserId: String,
        val applyUser: String,
        val date: String,
        val content: String,
        val status: String
)
