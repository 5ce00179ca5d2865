// Stand-in for AgentWeb's default downloader: hands a page's download to the system DownloadManager
// (into Downloads), unless the permission interceptor vetoes it.
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

public class DefaultDownloadImpl implements DownloadListener {
    private final Activity activity;
    private final PermissionInterceptor interceptor;

    private DefaultDownloadImpl(Activity activity, PermissionInterceptor interceptor) {
        this.activity = activity;
        this.interceptor = interceptor;
    }

    /**
     * The webView argument is not used here.
     */
    public static DefaultDownloadImpl create(Activity activity, WebView webView, PermissionInterceptor interceptor) {
        return new DefaultDownloadImpl(activity, interceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (interceptor != null && interceptor.intercept(url, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "download")) return;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType(mimetype)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
