/*
 * Holds one user's profile as an immutable value with no behaviour of its own, with nested
 * Company, Office and Post values; as a data class it gets equality, copy and toString from every
 * constructor field.
 */
package com.evdatix.qtt.mvp.model.entity.user

/**
 * Only email, mobile, backUpMobile, sign, qrCodeUrl and displayFlag may be null; all other fields
 * must be given non-null.
 */
data class UserInfoModel (
        val id:String,
        val imId:String,
        val company:Company,
        val office:Office,
        val post: Post,
        val loginName:String,
        val no:String,
        val photo:String,
        val name:String,
        val email:String?,
        val mobile:String?,
        val backUpMobile:String?,
        val sign:String?,
        val qrCodeUrl:String?,
        val displayFlag:String?,
        val phone:String,
        val admin:Boolean,
        val hrSignSetId:String,
        val imOnline:String,
        val jianpin:String,
        val loginFlag:String,
        val quanpin:String,
        val remarks:String,
        val roleIdList:List<String>,
        val roleIds:String,
        val roleNames:String,
        val sex:String,
        val sort:String,
        val backgroundImage:String,
        val sumIntegal:Int,
        val segment:String
) {

}
