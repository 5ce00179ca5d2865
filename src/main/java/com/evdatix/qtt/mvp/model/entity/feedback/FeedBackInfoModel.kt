/*
 * Feedback model. Each reply in answerList names its author through CreateBy.
 */
package com.evdatix.qtt.mvp.model.entity.feedback

/** One feedback with its replies; photos holds comma-joined picture paths. */
data class FeedBackInfoModel(
    val id: String? = null,
    val title: String? = null,
    val context: String? = null,
    val photos: String? = null,
    val status: String? = null,
    val createDate: String? = null,
    val answerList: List<Answer>? = null
) {
    /**
     * A single reply: who wrote it, and its text.
     */
    data class Answer(val createBy: CreateBy? = null, val content: String? = null)
    data class CreateBy(val name: String? = null, val photo: String? = null)
}
