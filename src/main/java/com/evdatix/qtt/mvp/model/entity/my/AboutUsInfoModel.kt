package com.evdatix.qtt.mvp.model.entity.my

/**
 * Every field is a non-null String, and type is free text rather than an enum.
 */
data class AboutUsInfoModel(val id: String, val photo: String, val introduce: String, val phone:String,val copyright:String,val remarks:String,val type:String)
