package com.evdatix.qtt.mvp.model.entity.project

/** The project list page of the older screens; no caller reads its content. */
class ProjectInfoListModel
