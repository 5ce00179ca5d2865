/*
 * Response envelope carrying a single payload of type T in data.
 */
package com.evdatix.qtt.mvp.model.base

class Model<T>(val data: T) : BaseModel()
