/*
 * Declares DaKa callbacks for an implementing view, on top of BaseView: leave data, config, a save
 * signal and saved info.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.DaKaConfigModel
import com.evdatix.qtt.mvp.model.entity.DaKaFindLeaveDataModel
import com.evdatix.qtt.mvp.model.entity.DaKaInfoModel

interface DaKaView : BaseView {

    fun getQingJiaConfigInfoSucceed(list: List<DaKaFindLeaveDataModel>)


    /**
     * The parameter is nullable, so implementers must cope with a null config.
     */
    fun getDaKaConfigInfoSucceed(data: DaKaConfigModel?)

    fun saveDaKaInfoSucceed()

    /**
     * Also nullable, so a null DaKaInfoModel has to be handled.
     */
    fun getDaKaInfoSucceed(data: DaKaInfoModel?)
}
