package com.evdatix.qtt.mvp.model.entity.kaoshi

/** A paper with its questions, for answering. */
data class KaoShiTiInfoModel(val paper: Paper = Paper(), val questionList: MutableList<Ti> = mutableListOf()) {
    data class Ti(
        val id: String? = null,
        val title: String? = null,
        val questionType: String? = null,
        val score: Int = 0,
        val remarks: String? = null,
        val answerList: MutableList<Answer> = mutableListOf()
    )

    data class Answer(
        val id: String = "",
        val answerNumber: String? = null,
        val content: String = "",
        val picture: String = "",
        val isRight: Boolean = false
    )

    /** What the user picked for one question; filled by the option list. */
    class DaTiResult {
        var daTiContent: String? = null
        var daTiIsRight = false
        var daTiSelectPositions: String? = null
        var daTiSelectId: String? = null
    }
}
