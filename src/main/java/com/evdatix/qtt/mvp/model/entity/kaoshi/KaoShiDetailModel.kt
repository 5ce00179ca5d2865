package com.evdatix.qtt.mvp.model.entity.kaoshi

/**
 * A taken exam for review. answerSelect holds the chosen option ids (the written answer for
 * questionType "3"); shiTiRight*, daTiResultContent are worked out for display.
 */
data class KaoShiDetailModel(val paper: Paper = Paper(), val questionList: MutableList<Question> = mutableListOf()) {
    data class Question(
        val title: String? = null,
        val score: Int = 0,
        val actualScore: Int = 0,
        val questionType: String? = null,
        val answerList: MutableList<Answer> = mutableListOf(),
        val answerSelect: String = "",
        val remarks: String = ""
    ) {
        var shiTiRightId: String? = null
        var shiTiRightContent: String? = null
        var daTiResultContent: String? = null
    }

    data class Answer(val id: String = "", val answerNumber: String? = null, val content: String? = null, val picture: String = "")
}
