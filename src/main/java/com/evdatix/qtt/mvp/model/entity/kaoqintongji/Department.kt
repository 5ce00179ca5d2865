/*
 * A department's id and name, each defaulting to an empty string.
 */
package com.evdatix.qtt.mvp.model.entity.kaoqintongji

data class Department(val id: String = "", val name: String = "")
