/*
 * An office reference with a nullable id and name.
 */
package com.evdatix.qtt.mvp.model.entity.user

data class Office(val id: String? = null, val name: String? = null)
