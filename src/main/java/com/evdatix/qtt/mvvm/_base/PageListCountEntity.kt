/*
 * An envelope whose page carries a total count and its rows.
 */
package com.evdatix.qtt.mvvm._base

class PageListCountEntity<T>(val page: Page<T>) : BaseEntity() {
    class Page<T>(val count: Int, val list: MutableList<T>)
}
