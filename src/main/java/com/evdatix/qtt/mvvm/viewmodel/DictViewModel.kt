/*
 * Two pieces work together here. dictTypeOf turns a screen's number into a dictionary type name.
 * getDictInfo sends that name, wrapped in DictEntity.DictType, to getDictInfoNew and fills
 * dictData. ProjectViewModel also calls dictTypeOf to build its own dictionary requests.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataListCountEntity
import com.evdatix.qtt.mvvm.model.DictEntity

class DictViewModel : BaseViewModel() {

    /**
     * The MutableLiveData is only made the first time it is read, and screens get it only as the
     * read-only dictData.
     */
    private val _dictData by lazy { MutableLiveData<DataListCountEntity<DictEntity>>() }
    val dictData: LiveData<DataListCountEntity<DictEntity>> get() = _dictData

    /**
     * 获取字典，type 见 dictTypeOf
     */
    fun getDictInfo(type: Int) {
        request("获取字典", _dictData) {
            apiServer.getDictInfoNew("获取字典", DictEntity(DictEntity.DictType(dictType = dictTypeOf(type))))
        }
    }

    companion object {
        /** The dictionary type behind each number the screens ask for. */
        @JvmStatic
        fun dictTypeOf(type: Int) = when (type) {
            1 -> "crm_visit_type"
            2 -> "crm_customer_type"
            3 -> "crm_customer_leave"
            4 -> "crm_customer_character"
            5 -> "crm_defend_check"
            6 -> "crm_defend_type"
            7 -> "incentive_level"
            8 -> "crm_evaluate_finish"
            9 -> "crm_evaluate_continue"
            10 -> "crm_dept_finish"
            11 -> "crm_dept_quality"
            12 -> "crm_customer_trade"
            else -> ""
        }
    }
}
