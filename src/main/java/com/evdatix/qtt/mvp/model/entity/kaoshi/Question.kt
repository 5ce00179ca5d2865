package com.evdatix.qtt.mvp.model.entity.kaoshi

/** Refers to a question in an answer sheet. */
data class Question(val id: String? = null)
