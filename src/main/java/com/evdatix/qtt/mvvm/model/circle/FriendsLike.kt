/*
 * Immutable holder of seven string fields; as a data class it compares by value.
 */
package com.evdatix.qtt.mvvm.model.circle

data class FriendsLike(
        val applyId:String,
        val applyUser:String,
        val circleId:String,
        val createDate:String,
        val id:String,
        val photo:String,
        val status:String
)
