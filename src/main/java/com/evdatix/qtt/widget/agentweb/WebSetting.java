/*
 * Extends AgentWeb's settings base class to supply a default download listener.
 * bindAgentWebSupport stores the AgentWeb instance. setDownloader then uses the stored Activity
 * and that instance's permission interceptor to build a DefaultDownloadImpl whenever the caller
 * passes no listener.
 */
package com.evdatix.qtt.widget.agentweb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.WebListenerManager;

public class WebSetting extends AbsAgentWebSettings {

    private AgentWeb mAgentWeb;

    Activity activity;

    public WebSetting(Activity activit) {
        this.activity = activit;
    }

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        // setDownloader reads this field, so binding has to happen before a download listener is
        // installed with a null argument.
        this.mAgentWeb = agentWeb;
    }


    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        // A non-null listener is passed through unchanged. Only a null listener is replaced by
        // DefaultDownloadImpl, created from the stored activity, the WebView and mAgentWeb's
        // permission interceptor.
        return
                super.setDownloader(webView, null == downloadListener ?
                        DefaultDownloadImpl.create(activity, webView, mAgentWeb.getPermissionInterceptor()) : downloadListener);

    }

    /**
     * Walks the getBaseContext chain through ContextWrapper layers until it reaches an Activity.
     * It returns null when the chain ends at a Context that is neither an Activity nor a wrapper.
     */
    private Activity getActivityByContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;

    }
}
