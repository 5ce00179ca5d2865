/*
 * Declares JiFen callbacks for an implementing view, on top of BaseView: a ranking, rule text, an
 * add result and a paged details list.
 */
package com.evdatix.qtt.mvp.view

import com.evdatix.qtt.mvp.model.base.PageModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenDetailsModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenPaiHangModel
import com.evdatix.qtt.mvp.model.entity.jifen.SaveJiFenModel

interface JiFenView : BaseView {
    fun getJiFenListPaiHangSucceed(data: JiFenPaiHangModel)

    /**
     * Takes a plain String rather than a model.
     */
    fun getJiFenGuiZeSucceed(data: String)

    fun addJiFenSucceed(data: SaveJiFenModel)

    /**
     * Paged through PageModel, not PageDataModel as in FeedBackView.
     */
    fun getJiFenDetailsListSucceed(data: PageModel<JiFenDetailsModel>)
}
