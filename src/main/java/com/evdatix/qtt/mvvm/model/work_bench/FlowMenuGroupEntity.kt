/*
 * Pairs a group name with the flow menus listed under it.
 */
package com.evdatix.qtt.mvvm.model.work_bench

data class FlowMenuGroupEntity(val groupName: String, val listMenu: MutableList<FlowMenuEntity>)
