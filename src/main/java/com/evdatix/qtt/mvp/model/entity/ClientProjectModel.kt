/*
 * A client's project reference: an id and a name, both nullable.
 */
package com.evdatix.qtt.mvp.model.entity

data class ClientProjectModel(val id: String? = null, val projectName: String? = null)
