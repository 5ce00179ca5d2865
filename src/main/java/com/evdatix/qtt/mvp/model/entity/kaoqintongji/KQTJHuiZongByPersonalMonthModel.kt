package com.evdatix.qtt.mvp.model.entity.kaoqintongji

/** The user's own attendance summary of one month, as day counts per sign state. */
data class KQTJHuiZongByPersonalMonthModel(val list: MutableList<KQTJHuiZongModel.SignState> = mutableListOf())
