/*
 * Holds four UserItem lists and a count; only tx may be reassigned, defaulting empty.
 */
package com.evdatix.qtt.mvvm.model.circle

class MessageCountBean(
        val dz: MutableList<UserItem>,
        val hp: MutableList<UserItem>,
        val num: Int,
        val pl: MutableList<UserItem>,
        var tx:MutableList<UserItem> = mutableListOf()
)
