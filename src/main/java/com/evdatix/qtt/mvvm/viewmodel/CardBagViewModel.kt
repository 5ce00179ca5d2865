/*
 * Each method wraps one apiServer call in BaseViewModel.request. That function fills the named
 * LiveData only when the reply has code 200 and success true; otherwise it sets errorMessage.
 * getCard and deleteCard pick the endpoint from the card's type string, and any other value falls
 * to the ID-card calls. Because all saves and deletes share editState, an observer learns that one
 * finished but not which one; the tag on requestStateEntity carries the request name.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm.model.card_bag.BankCardEntity
import com.evdatix.qtt.mvvm.model.card_bag.CardBagListEntity
import com.evdatix.qtt.mvvm.model.card_bag.DrivingCardEntity
import com.evdatix.qtt.mvvm.model.card_bag.IDCardEntity

/**
 * 卡包: the card list, one card of each type by id, saving and deleting. Every successful save or
 * delete emits on editState.
 */
class CardBagViewModel : BaseViewModel() {
    val listData = MutableLiveData<DataListEntity<CardBagListEntity>>()
    /**
     * Receives the reply of all three saves and all three deletes.
     */
    val editState = MutableLiveData<BaseEntity>()
    /**
     * Filled by getCard when type is "bank".
     */
    val bankCardData = MutableLiveData<DataEntity<BankCardEntity>>()
    /**
     * Filled by getCard for "idCard", null or any other type.
     */
    val idCardData = MutableLiveData<DataEntity<IDCardEntity>>()
    /**
     * Filled by getCard when type is "driving".
     */
    val drivingCardData = MutableLiveData<DataEntity<DrivingCardEntity>>()

    fun getList() = request("获取卡包", listData) { apiServer.getCardBagList("获取卡包") }

    fun saveBankCard(map: Map<String, String>) = request("保存银行卡", editState) { apiServer.saveBankCard("保存银行卡", map) }

    fun saveIdCard(map: Map<String, String>) = request("保存身份证", editState) { apiServer.saveIdCard("保存身份证", map) }

    fun saveDrivingCard(map: Map<String, String>) = request("保存驾驶证", editState) { apiServer.saveDrivingCard("保存驾驶证", map) }

    /** type is that of CardBagListEntity: "idCard", "bank" or "driving". */
    fun getCard(type: String?, id: String) = when (type) {
        "bank" -> request("获取银行卡", bankCardData) { apiServer.getBankCard("获取银行卡", id) }
        "driving" -> request("获取驾驶证", drivingCardData) { apiServer.getDrivingCard("获取驾驶证", id) }
        else -> request("获取身份证", idCardData) { apiServer.getIdCard("获取身份证", id) }
    }

    /**
     * For example, a type of null or "idCard" reaches deleteIdCard.
     */
    fun deleteCard(type: String?, id: String) = when (type) {
        "bank" -> request("删除银行卡", editState) { apiServer.deleteBankCard("删除银行卡", id) }
        "driving" -> request("删除驾驶证", editState) { apiServer.deleteDrivingCard("删除驾驶证", id) }
        else -> request("删除身份证", editState) { apiServer.deleteIdCard("删除身份证", id) }
    }
}
