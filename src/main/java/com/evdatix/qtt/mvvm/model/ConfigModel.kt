package com.evdatix.qtt.mvvm.model

/** sysurl is the picture base URL, h5BaseUrl the base of the H5 pages. */
data class ConfigModel(val sysurl: String = "", val h5BaseUrl: String? = null)
