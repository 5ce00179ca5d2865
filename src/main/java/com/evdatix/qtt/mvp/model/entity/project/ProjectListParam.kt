package com.evdatix.qtt.mvp.model.entity.project

/** JSON filter of the older project list; no caller sets a field. */
class ProjectListParam
