/*
 * Holds one circle post with its nested comments, likes and reminds; commentCount is stored
 * separately, not derived from friendsCommentList.
 */
package com.evdatix.qtt.mvvm.model.circle

data class CircleListBean(
        val applyId: String,
        val applyUser: String,
        val createDate: String,
        val date: String,
        val friendsCommentList: List<FriendsComment>,
        val commentCount: Int,
        val friendsLikeList: List<FriendsLike>,
        val id: String,
        val photo: String,
        val photos: String,
        val sendContent: String,
        val video: String,
        var videoImage: String = "",
        val position: String,
        val officialId: String,
        val reminds: List<Reminds>
)
