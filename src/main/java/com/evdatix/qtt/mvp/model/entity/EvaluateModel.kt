package com.evdatix.qtt.mvp.model.entity

/** One comment on a visit or project. */
data class EvaluateModel(val createDate: String? = null, val detail: String? = null, val user: User = User()) {
    data class User(val name: String? = null, val photo: String? = null)
}
