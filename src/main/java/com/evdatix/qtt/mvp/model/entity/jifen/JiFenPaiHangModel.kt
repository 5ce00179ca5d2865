package com.evdatix.qtt.mvp.model.entity.jifen

import com.evdatix.qtt.mvp.model.base.BaseModel

/** The points ranking, best first. */
data class JiFenPaiHangModel(val list: MutableList<JiFenPaiHangData> = mutableListOf()) : BaseModel()
