package com.evdatix.qtt.mvp.model.entity

/**
 * 系统配置
 */
data class SystemConfigInfoModel(
    val accessKeyId: String,
    val accessKeySecret: String,
    val defaultLayout: String,
    val defaultTheme: String,
    val homeUrl: String,
    val id: String,
    val logo: String,
    val mailName: String,
    val mailPassword: String,
    val multiAccountLogin: String,
    val port: String,
    val productName: String,
    val signature: String,
    val singleLoginType: String,
    val smtp: String,
    val sysname: String,
    val sysurl: String,
    val templateCode: String,
    val h5BaseUrl: String,//H5地址
    val isUpdatePassword: String,
    val openFace:Int=0,
);
