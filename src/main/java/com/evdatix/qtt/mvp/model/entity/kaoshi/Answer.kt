package com.evdatix.qtt.mvp.model.entity.kaoshi

/** Refers to the chosen option(s) in an answer sheet; id may be comma-joined. */
data class Answer(val id: String? = null)
