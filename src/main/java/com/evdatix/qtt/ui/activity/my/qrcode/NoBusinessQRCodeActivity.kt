/*
 * Shows the raw text of a scanned QR code that matched no business route, under a fixed title bar.
 */
package com.evdatix.qtt.ui.activity.my.qrcode

import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.utils.IntentKey

class NoBusinessQRCodeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.ac_no_business_qr_code
    }

    override fun isWantTitleBar(): Boolean {
        return true
    }

    override fun initData() {
        setTitleName("识别结果")
        val result = intent.getStringExtra(IntentKey.qr_code_result)
        // If the extra is missing, the text view keeps whatever text the layout gives it.
        result?.let {
            findViewById<TextView>(R.id.tvQRCodeResult)
                .text = it
        }
    }

}
