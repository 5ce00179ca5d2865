/*
 * Groups a list of menu entries under a single group name.
 */
package com.evdatix.qtt.mvvm.model

data class MenuGroupEntity(
    val groupName: String,
    val listMenu: List<MenuInfoEntity>
)
