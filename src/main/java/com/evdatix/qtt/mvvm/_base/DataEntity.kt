/*
 * A response envelope whose data field holds one object.
 */
package com.evdatix.qtt.mvvm._base

class DataEntity<T>(val data: T) : BaseEntity()
