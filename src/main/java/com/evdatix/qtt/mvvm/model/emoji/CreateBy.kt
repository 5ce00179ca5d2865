/*
 * Holds a creator's admin flag, id and role data for CusEmojiEntity.
 */
package com.evdatix.qtt.mvvm.model.emoji

data class CreateBy(
    val admin: Boolean,
    val id: String,
    val roleIdList: List<Any>,
    val roleIds: String,
    val roleNames: String
)
