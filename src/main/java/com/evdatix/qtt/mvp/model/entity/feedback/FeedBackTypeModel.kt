/*
 * A feedback category. FeedBackSaveParam sends it as the classification field.
 */
package com.evdatix.qtt.mvp.model.entity.feedback

data class FeedBackTypeModel(val id: String?, val name: String?)
