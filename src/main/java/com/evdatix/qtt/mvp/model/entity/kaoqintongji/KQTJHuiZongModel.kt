package com.evdatix.qtt.mvp.model.entity.kaoqintongji

/**
 * A department's attendance summary of one day: the head count of each sign state. A state row
 * opens the people list with its signState, stateName and count.
 */
data class KQTJHuiZongModel(val total: Int = 0, val list: MutableList<SignState> = mutableListOf()) {
    data class SignState(val signState: String = "", val stateName: String = "", val count: String = "0")
}
