/*
 * Every constructor passes its Context through getFixedContext before handing it to WebView. On
 * API 21 and 22 the view is therefore built on a derived Context that carries a freshly
 * constructed Configuration instead of the caller's. On every other API level the caller's Context
 * is used unchanged.
 */
package com.evdatix.qtt.widget.agentweb;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Same routing as the other constructors, with the privateBrowsing flag forwarded untouched to
     * the WebView constructor that accepts it.
     */
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * 在 5.x 系统上用一个全新的 Configuration 创建 Context，供 WebView 构造方法使用；
     * 其他版本直接返回原 Context
     *
     * @param context 原始 Context
     * @return 传给 WebView 构造方法的 Context
     */
    public static Context getFixedContext(Context context) {
        // The range is LOLLIPOP inclusive to M exclusive, so only SDK 21 and 22 match. For
        // example, SDK 22 gets a new configuration Context, while SDK 23 or SDK 19 gets the
        // original Context back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

}
