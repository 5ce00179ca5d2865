package com.evdatix.qtt.mvp.model.entity.feedback

/** One customer-service contact. */
data class CustomerServiceModel(val id: String? = null, val name: String? = null, val phone: String? = null, val imId: String? = null)
