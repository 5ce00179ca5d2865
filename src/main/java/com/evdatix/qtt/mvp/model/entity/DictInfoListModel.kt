/*
 * A page of dictionary rows with their total count; the defaults describe an empty page.
 */
package com.evdatix.qtt.mvp.model.entity

data class DictInfoListModel(val list: MutableList<DictModel> = mutableListOf(), val count: Int = 0)
