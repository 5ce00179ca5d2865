package com.evdatix.qtt.mvp.model.entity

/** A company to log in to; url is its server's main address. */
data class CompanyModel(val name: String? = null, val url: String? = null, val systemName: String? = null)
