/*
 * Response envelope whose data field holds a list of T items.
 */
package com.evdatix.qtt.mvp.model.base

class ListModel<T>(val data: MutableList<T>) : BaseModel()
