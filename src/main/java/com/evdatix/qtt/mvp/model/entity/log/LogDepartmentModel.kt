package com.evdatix.qtt.mvp.model.entity.log

/** A department whose logs the user may read. */
data class LogDepartmentModel(val id: String = "", val name: String = "")
