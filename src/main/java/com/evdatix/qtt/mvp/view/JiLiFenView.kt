/*
 * Declares JiLiFen callbacks, on top of BaseView, each taking a mutable list: the main list, the
 * types and the details.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenDetailsModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenListModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenTypeModel

interface JiLiFenView : BaseView {

    fun getJiLiFenListSucceed(list: MutableList<JiLiFenListModel>)

    fun getJiLiFenTypeSucceed(list: MutableList<JiLiFenTypeModel>)

    fun getJiLiFenDetailsSucceed(list: MutableList<JiLiFenDetailsModel>)
}
