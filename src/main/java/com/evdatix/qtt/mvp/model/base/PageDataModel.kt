/*
 * Paged response envelope: data holds the total count and one page's list.
 */
package com.evdatix.qtt.mvp.model.base

class PageDataModel<T>(val data: Data<T>) : BaseModel() {
    class Data<T>(val count: Int, val list: MutableList<T>)
}
