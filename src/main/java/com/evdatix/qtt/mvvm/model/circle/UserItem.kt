package com.evdatix.qtt.mvvm.model.circle

/**
 * @Description: 点赞/评论 列表项实体
 */
class UserItem(
        val create_date: Long,
        val name: String,
        val photo: String
)
