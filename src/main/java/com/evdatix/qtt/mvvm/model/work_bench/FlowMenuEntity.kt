package com.evdatix.qtt.mvvm.model.work_bench

/** A flow form; additionName and additionIcon are the names the workbench shows. */
data class FlowMenuEntity(
    val id: String,
    val key: String?,
    val name: String?,
    val category: String,
    val additionName: String = "",
    val additionIcon: String?
)
