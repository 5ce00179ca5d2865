/*
 * Immutable record pairing a Question with an Answer, the askAnswer text and a scoreLimit that may
 * be null.
 */
package com.evdatix.qtt.mvp.model.entity.kaoshi

data class DaTiResultData(val question: Question, val answer: Answer, val askAnswer: String, val scoreLimit: Int?)
