/*
 * Wraps a page, as a BaseModel, whose nested list holds AboutUsInfoModel entries.
 */
package com.evdatix.qtt.mvp.model.entity.my

import com.evdatix.qtt.mvp.model.base.BaseModel

data class AboutUsListModel(val page: InvoiceListData) : BaseModel() {
    data class InvoiceListData(
        val list: List<AboutUsInfoModel>)
}
