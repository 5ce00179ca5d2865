/*
 * Declares result callbacks for an implementing view, on top of BaseView; both take an
 * AboutUsInfoModel.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.my.AboutUsInfoModel

interface AboutView : BaseView {

    fun getAboutUsInfoSucceed(data: AboutUsInfoModel)

    /**
     * Has an empty default body, so implementers may leave it out.
     */
    fun getAboutUsAppSucceed(aboutUsInfoModel: AboutUsInfoModel) {}
}
