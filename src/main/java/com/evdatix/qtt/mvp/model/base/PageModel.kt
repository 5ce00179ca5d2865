/*
 * Paged response envelope whose page field holds the total count and the list.
 */
package com.evdatix.qtt.mvp.model.base

class PageModel<T>(val page: Page<T>) : BaseModel() {
    class Page<T>(val count: Int, val list: MutableList<T>)
}
