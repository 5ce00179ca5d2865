/*
 * Holds one invoice's company, tax number, address, mobile, bank details and remarks, all
 * non-null.
 */
package com.evdatix.qtt.mvp.model.entity.my

class InvoiceModel(val companyName: String, val taxNo: String, val address: String, val mobile: String, val openBank:String, val bankNo:String, val remarks: String)
