/*
 * Shows the app version right away and fills in the rest when getAboutUsInfoSucceed delivers the
 * info requested from AboutUsPresenter.
 */
package com.evdatix.qtt.ui.activity.my.setting

import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.my.AboutUsInfoModel
import com.evdatix.qtt.mvp.presenter.AboutUsPresenter
import com.evdatix.qtt.mvp.view.AboutView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import kotlinx.android.synthetic.main.ac_about_us.*

/**
 * 关于我们: the company's logo, introduction, phone (a tap dials it) and copyright, with the app's
 * version.
 */
class AboutUsActivity : BaseMVPActivity<AboutUsPresenter>(), AboutView {

    override fun createPresenter() = AboutUsPresenter(this)

    override fun getLayoutId() = R.layout.ac_about_us

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName(intent.getStringExtra(IntentKey.titleName) ?: "关于我们")
        // The version comes from the installed app, not from the server.
        tvAboutUsVersion.text = "版本 ${Tools.getVersionName(mContext)}"
        presenter.getAboutUsInfo()
    }

    override fun getAboutUsInfoSucceed(data: AboutUsInfoModel) {
        // photo is a relative path joined to the picture base address; the launcher icon is passed
        // to ImageLoadUtil with it.
        ImageLoadUtil.loading(mContext, UserShared.getPicBaseUrl() + data.photo, R.mipmap.ic_launcher, ivAboutUsLogo)
        tvAboutUsIntroduce.text = data.introduce
        tvAboutUsPhone.text = "电话：${data.phone}"
        // The listener captures this result's phone, so each new result rebinds what a tap dials.
        tvAboutUsPhone.setOnClickListener { Tools.callPhone(mContext, data.phone) }
        tvAboutUsCopyright.text = data.copyright
    }
}
