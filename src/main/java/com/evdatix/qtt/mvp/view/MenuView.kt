/*
 * Declares callbacks for a MenuInfoModel list and a wrapped circle message count, on top of
 * BaseView.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.entity.MenuInfoModel
import com.evdatix.qtt.mvvm.model.circle.MessageCountBean

interface MenuView : BaseView {

    fun getMenuSucceed(list: MutableList<MenuInfoModel>)
    /**
     * The parameter is named list but holds a Model wrapping one MessageCountBean from the mvvm
     * package.
     */
    fun getCircleMsgCountSucceed(list: Model<MessageCountBean>)
}
