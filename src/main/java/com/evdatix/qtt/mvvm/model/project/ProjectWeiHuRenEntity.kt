package com.evdatix.qtt.mvvm.model.project

/** A person: a project's maintainer, a visitor. */
data class ProjectWeiHuRenEntity(val id: String = "", val name: String = "")
