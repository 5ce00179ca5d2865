package com.evdatix.qtt.widget.videocache

import android.content.Context

/** The player's URL source. No local copy is kept, so each video plays from its own URL. */
object ProxyVideoCacheManager {
    class Proxy {
        fun getProxyUrl(url: String?): String = url ?: ""
    }

    private val proxy = Proxy()

    fun getProxy(context: Context): Proxy = proxy
}
