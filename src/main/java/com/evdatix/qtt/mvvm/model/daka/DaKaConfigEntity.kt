package com.evdatix.qtt.mvvm.model.daka

/**
 * Coordinates and radius are strings, so parse them before any distance check.
 */
data class DaKaConfigEntity(
    val address: String, //当前地址
    val addressRange: String,//有效打卡半径
    val afternoon: String, //下午签到时间
    val empId: String, //用户id
    val empName: String, //用户名字
    val latitude: String, //纬度
    val longitude: String,//经度
    val signSetId: String,//考勤组id
    val nowDate: Long,   //当前时间戳
    val morning: String, //上午签到时间
)
