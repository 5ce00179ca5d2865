package com.evdatix.qtt.mvp.model.entity.kaoqintongji

/** A department's attendance summary of one month, as head counts per sign state. */
data class KQTJHuiZongByMonthModel(val total: Int = 0, val list: MutableList<KQTJHuiZongModel.SignState> = mutableListOf())
