/*
 * Carries a page of invoice entries plus an email string, as a BaseModel.
 */
package com.evdatix.qtt.mvp.model.entity.my

import com.evdatix.qtt.mvp.model.base.BaseModel

data class InvoiceListModel(val page: InvoiceListData, val email: String) : BaseModel() {
    data class InvoiceListData(
        val list: List<InvoiceModel>)
}
