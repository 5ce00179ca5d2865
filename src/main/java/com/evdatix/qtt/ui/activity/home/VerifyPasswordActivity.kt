/*
 * Guards an H5 page behind a password check. The button sends the trimmed input to
 * vm.checkPassword. When configData reports success, the title, URL and screen orientation extras
 * this screen received are passed on to H5Activity, and this screen closes.
 */
package com.evdatix.qtt.ui.activity.home

import android.widget.Button
import android.widget.EditText
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.viewmodel.VerifyPasswordModel
import com.evdatix.qtt.ui._base_new.BaseNewVMActivity
import com.evdatix.qtt.ui.activity.webview.H5Activity
import com.evdatix.qtt.utils.IntentKey

class VerifyPasswordActivity : BaseNewVMActivity<VerifyPasswordModel>() {


    override fun initData() {
        // The title is set only when the extra is present.
        intent.getStringExtra(IntentKey.titleName)?.let { setTitleName(it) }


        findViewById<Button>(R.id.btnVerifyPassword).setOnClickListener {
            val verifyPassword =
                findViewById<EditText>(R.id.etVerifyPassword).text.toString().trim()
            // Blank input, after trimming, shows the field's hint as a toast and sends no request.
            if (verifyPassword.isEmpty()) {
                showToast((findViewById<EditText>(R.id.etVerifyPassword).hint))
                return@setOnClickListener
            }
            vm.checkPassword(verifyPassword, true)
        }

        vm.configData.observe(this) {
            // An unsuccessful result does nothing here, so the user stays on this screen.
            if (it.success) {
                val bundle = getBaseBundle()
                bundle.putString(
                    IntentKey.screenOrientation,
                    intent.getStringExtra(IntentKey.screenOrientation)
                )
                bundle.putString(IntentKey.titleName, intent.getStringExtra(IntentKey.titleName))
                // These extras are forwarded unchanged; a missing one is stored as null.
                bundle.putString(IntentKey.h5url, intent.getStringExtra(IntentKey.h5url))
                startActivityCustom(H5Activity::class.java, bundle)
                // Closing after the start keeps Back from returning to the password screen.
                finishActivityCustom()
            }
        }
    }

    override fun isWantTitleBar(): Boolean = true

    override fun getLayoutId(): Int = R.layout.ac_verify_password


}
