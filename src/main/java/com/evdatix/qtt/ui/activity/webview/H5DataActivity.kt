/*
 * Shows an HTML string in a WebView under a title bar. The HTML comes from the h5Data intent
 * extra, or, when that extra is missing or empty, from the static HomePageFragment.h5Data.
 */
package com.evdatix.qtt.ui.activity.webview

import com.evdatix.qtt.R
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.ui.fragment.main.HomePageFragment
import com.evdatix.qtt.utils.IntentKey
import kotlinx.android.synthetic.main.ac_h5_data.*

class H5DataActivity : BaseActivity() {


    override fun initData() {
        setTitleName("详情")

        val titleName = intent.getStringExtra(IntentKey.titleName)
        val h5Data = intent.getStringExtra(IntentKey.h5Data)

        // On the fallback path the titleName extra is ignored and the title stays "详情". Nothing is
        // loaded if both sources are empty.
        if (h5Data.isNullOrEmpty()) {
            if (HomePageFragment.h5Data.isNotEmpty()) {
                wvH5Data.loadData(HomePageFragment.h5Data, "text/html; charset=UTF-8", null)
            }
        } else {
            if (null != titleName) {
                setTitleName(titleName)
            }
            // The charset is given inside the MIME type, so the encoding argument is left null.
            wvH5Data.loadData(h5Data, "text/html; charset=UTF-8", null)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.ac_h5_data
    }

    override fun isWantTitleBar(): Boolean {
        return true
    }
}
