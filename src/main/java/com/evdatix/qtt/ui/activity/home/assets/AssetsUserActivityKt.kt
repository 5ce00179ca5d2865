/*
 * Maps asset status codes "0"–"5" to hex tint colors; any other code, empty included, gets the
 * default.
 */
@file:JvmName("AssetsUserActivityKt")

package com.evdatix.qtt.ui.activity.home.assets

fun getStatusColor(status: String): String {
    var color = "#6058fd"
    when (status) {
        "0", "1" -> color = "#5BDC8E"//"入库","领用"
        "2" -> color = "#FFAE4E"//"调拨"
        "3" -> color = "#2C6FFF"//"借用"
        "4" -> color = "#F8762C"//"报废"
        "5" -> color = "#32C6CF"//"送修"
    }
    return color
}
