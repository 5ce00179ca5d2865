package com.evdatix.qtt.mvvm.model.card_bag

/** One card of the card bag; type is "idCard", "bank" or "driving". */
data class CardBagListEntity(val id: String? = null, val name: String? = null, val number: String? = null, val type: String? = null)
