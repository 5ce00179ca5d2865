/*
 * Loads the about-us list. Its first entry goes to getAboutUsInfoSucceed, its second entry (if
 * there is one) to getAboutUsAppSucceed, and errors to showError.
 */
package com.evdatix.qtt.mvp.presenter

import com.evdatix.qtt.mvp.model.entity.my.AboutUsListModel
import com.evdatix.qtt.mvp.model.network.BaseObserver
import com.evdatix.qtt.mvp.view.AboutView

class AboutUsPresenter(view: AboutView) : BasePresenter<AboutView>(view) {

    fun getAboutUsInfo() {
        addDisposable(
            apiServer.getAboutUsInfo(
                "关于我们"
            ), object : BaseObserver<AboutUsListModel>(baseView) {
                override fun onSuccess(data: AboutUsListModel) {
                    // An empty list triggers neither callback, and entries past the second are
                    // ignored. For example, a three-entry list gives two calls.
                    if (data.page.list.isNotEmpty()) {
                        baseView.getAboutUsInfoSucceed(data.page.list[0])
                        if (data.page.list.size > 1) {
                            baseView.getAboutUsAppSucceed(data.page.list[1])
                        }
                    }
                }

                override fun onError(msg: String) {
                    baseView.showError(msg)
                }
            })
    }
}
