/*
 * Maps asset status codes "0" to "11" to display labels and to two parallel sets of color
 * resources. The JvmName fixes the class name that Java callers see for these top-level functions.
 */
@file:JvmName("AssetsManageActivityKt")

package com.evdatix.qtt.ui.activity.home.assets

import com.evdatix.qtt.R

// 0入库 1领用 2调拨 3借用 4报废 5送修 6归还 7归还入库 8变更 9属性维护 10维修归还 11借用归还
fun getAssetsStatus(status: String): String {
    // An unknown code gives an empty label, not an exception.
    return when (status) {
        "0" -> "入库"
        "1" -> "领用"
        "2" -> "调拨"
        "3" -> "借用"
        "4" -> "报废"
        "5" -> "送修"
        "6" -> "归还"
        "7" -> "归还入库"
        "8" -> "变更"
        "9" -> "属性维护"
        "10" -> "维修归还"
        "11" -> "借用归还"
        else -> ""
    }
}

fun getAssetsStatusColor(status: String): Int {
    // Codes "6" to "11" and any unknown code all fall back to status_ky, and "0" and "1" share one
    // color.
    return when (status) {
        "0", "1" -> R.color.status_ly
        "2" -> R.color.status_db
        "3" -> R.color.status_jy
        "4" -> R.color.status_bf
        "5" -> R.color.status_sx
        else -> R.color.status_ky
    }
}

fun getAssetsStatusColor1(status: String): Int {
    // The branches match getAssetsStatusColor but return the "_1" color variants, so the two
    // mappings must change together.
    return when (status) {
        "0", "1" -> R.color.status_ly_1
        "2" -> R.color.status_db_1
        "3" -> R.color.status_jy_1
        "4" -> R.color.status_bf_1
        "5" -> R.color.status_sx_1
        else -> R.color.status_ky_1
    }
}
