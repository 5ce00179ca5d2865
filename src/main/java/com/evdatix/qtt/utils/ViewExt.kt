/*
 * Sets a view GONE or VISIBLE.
 */
package com.evdatix.qtt.utils

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * JvmName is needed because this function and the extension both compile to a static gone(View).
 */
@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()
