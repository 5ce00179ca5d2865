/*
 * Describes one custom emoji with its creator, updater, dates and MD5; only memesUrl and
 * isSelected can change.
 */
package com.evdatix.qtt.mvvm.model.emoji

data class CusEmojiEntity(
    val createBy: CreateBy,
    val createDate: String,
    val id: String,
    val memesMd5: String,
    var memesUrl: String,
    val updateBy: UpdateBy,
    val updateDate: String,
    val userId: String,
    var isSelected: Boolean
)
