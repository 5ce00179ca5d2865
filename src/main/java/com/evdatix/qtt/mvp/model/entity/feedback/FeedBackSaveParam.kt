package com.evdatix.qtt.mvp.model.entity.feedback

/** Body of app/feedback/save; context is the feedback text, picture the uploaded image URLs. */
data class FeedBackSaveParam(
    val status: String,
    val source: String,
    val title: String,
    val context: String,
    val picture: String,
    val classification: FeedBackTypeModel
)
