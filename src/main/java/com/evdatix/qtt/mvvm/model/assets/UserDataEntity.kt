/*
 * Generic wrapper on BaseEntity carrying one user payload of type T.
 */
package com.evdatix.qtt.mvvm.model.assets

import com.evdatix.qtt.mvvm._base.BaseEntity

class UserDataEntity<T>(val user: T) : BaseEntity()
