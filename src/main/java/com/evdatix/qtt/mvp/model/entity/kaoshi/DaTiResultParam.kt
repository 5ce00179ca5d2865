/*
 * Immutable record grouping a Paper with its DaTiResultData entries in list order and an examTime
 * string.
 */
package com.evdatix.qtt.mvp.model.entity.kaoshi

data class DaTiResultParam(val paper: Paper, val examineeRecordList: List<DaTiResultData>, val examTime: String)
