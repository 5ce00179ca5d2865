/*
 * Fetches and updates attendance sign-in addresses, their attendance shifts and two lookup
 * dictionaries through apiServer, and exposes each result as read-only LiveData. Every public
 * method hands BaseViewModel.request a label, the private MutableLiveData tied to that kind of
 * result, the flag true and a lambda with the apiServer call. Observers subscribe through the
 * matching getter, so each request kind reaches only its own observers. Calls do not depend on one
 * another and can run in any order.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataListCountEntity
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm._base.PageListCountEntity
import com.evdatix.qtt.mvvm.model.DictEntity
import com.evdatix.qtt.mvvm.model.daka.HrSignSet
import com.evdatix.qtt.mvvm.model.daka.KaoQinAddressModel

class KaoQinAddressManageVM : BaseViewModel() {
    /**
     * Each backing holder is created lazily on first access, and the getters return it typed as
     * LiveData so outside code can observe it but not post values.
     */
    private val _kaoqinAddressUpdData by lazy { MutableLiveData<BaseEntity>() }

    private val _dictAddressTypeData by lazy { MutableLiveData<DataListCountEntity<DictEntity>>() }

    private val _dictRoleTypeData by lazy { MutableLiveData<DataListCountEntity<DictEntity>>() }

    private val _kaoqinAddressListData by lazy { MutableLiveData<PageListCountEntity<KaoQinAddressModel>>() }

    private val _kaoqinAddressTimesData by lazy { MutableLiveData<DataListEntity<HrSignSet>>() }

    fun getKaoqinAddressUpdData(): LiveData<BaseEntity> = _kaoqinAddressUpdData
    fun getDictAddressTypeData(): LiveData<DataListCountEntity<DictEntity>> =
        _dictAddressTypeData

    fun getDictRoleTypeData(): LiveData<DataListCountEntity<DictEntity>> =
        _dictRoleTypeData

    fun getKaoqinAddressListData(): LiveData<PageListCountEntity<KaoQinAddressModel>> =
        _kaoqinAddressListData

    fun getKaoqinAddressTimesData(): LiveData<DataListEntity<HrSignSet>> =
        _kaoqinAddressTimesData

    /**
     * Every field of the model is forwarded in one call, with only the id taken from the nested
     * hrSignSet.
     */
    fun updHrSignAddressInfo(bean: KaoQinAddressModel) {
        request("新增/修改地址", _kaoqinAddressUpdData, true, {
            apiServer.updHrSignAddressInfo(
                "新增/修改地址",
                bean.id,
                bean.address,
                bean.longitude,
                bean.latitude,
                bean.addressRange,
                bean.hrSignSet.id,
                bean.fullAddress,
                bean.isEnable,
                bean.type,
                bean.roleType
            )
        })

    }

    /**
     * pageNo, pageSize and the address filter go to the server unchanged; no range check is done
     * here.
     */
    fun getHrSignAddressList(pageNo: Int, pageSize: Int, address: String) {
        request("获取地址", _kaoqinAddressListData, true, {
            apiServer.getHrSignAddressList("获取地址", pageNo, pageSize, address)

        })
    }

    fun getHrSignAddressTimes() {
        request("获取考勤班次", _kaoqinAddressTimesData, true, {
            apiServer.getHrSignAddressTimes("获取考勤班次")

        })
    }

    // 1: address label dictionary, 2: address ownership dictionary; other values are ignored
    fun getDict(type: Int) {
        // Both branches build a DictEntity holding only a dict code and differ just in that code
        // and the target holder, so the two dictionaries never share an observer.
        when (type) {
            1 -> {
                request("获取地址标签", _dictAddressTypeData, true, {
                    apiServer.getDictInfoNew("获取地址标签",
                        DictEntity(DictEntity.DictType(dictCode = "address_label")))
                })

            }
            2 -> {
                request("获取所属权", _dictRoleTypeData, true, {
                    apiServer.getDictInfoNew("获取所属权",
                        DictEntity(DictEntity.DictType(dictCode = "address_role")))
                })

            }
        }
    }
}
