/*
 * A response envelope whose data field holds a mutable list.
 */
package com.evdatix.qtt.mvvm._base

class DataListEntity<T>(val data: MutableList<T>) : BaseEntity()
