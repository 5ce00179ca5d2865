/*
 * Response envelope whose user field carries a user record of type T.
 */
package com.evdatix.qtt.mvp.model.base

class UserModel<T>(val user: T) : BaseModel()
