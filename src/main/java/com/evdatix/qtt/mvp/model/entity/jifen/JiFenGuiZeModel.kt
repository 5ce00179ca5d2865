package com.evdatix.qtt.mvp.model.entity.jifen

/** The points rules text. */
data class JiFenGuiZeModel(val integralRule: String = "")
