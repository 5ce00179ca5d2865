package com.evdatix.qtt.ui.activity.webview

import android.content.pm.ActivityInfo
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcH5Binding
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.evdatix.qtt.widget.agentweb.LollipopFixedWebView

/**
 * A web page with its title. h5url is joined to the H5 base address (when it is not already a
 * full address) and given the login token, unless isNoPinJieLink asks for the link as it is;
 * screenOrientation "1" shows the page in landscape.
 */
class H5Activity : BaseActivity() {
    private lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.ac_h5

    override fun isWantTitleBar(): Boolean = true

    override fun initData() {
        val titleName = intent.getStringExtra(IntentKey.titleName)
        setTitleName(titleName ?: "")
        if ("1" == intent.getStringExtra(IntentKey.screenOrientation)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        val vb = AcH5Binding.bind(findViewById(R.id.ll_h5_main))
        webView = LollipopFixedWebView(this)
        vb.llH5Main.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // The page's own title shows only when no title was given.
                if (titleName.isNullOrEmpty() && title != null) setTitleName(title)
            }
        }
        webView.loadUrl(url())
    }

    private fun url(): String {
        val h5url = intent.getStringExtra(IntentKey.h5url) ?: ""
        if (intent.getBooleanExtra(IntentKey.isNoPinJieLink, false)) return h5url
        val url = if (h5url.startsWith("http")) h5url else (UserShared.getH5BaseUrl() ?: "") + h5url
        return url + (if (url.contains("?")) "&" else "?") + "token=" + UserShared.getUserToken()
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
