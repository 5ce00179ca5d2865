package com.evdatix.qtt.mvvm.model.circle

/**
 * @Described 消息实体类
 */
class MsgBean(
        val applyUser:String,
        val createDate:String,
        val date:String,
        val id:String,
        val photo:String,
        val photos:String,
        val position:String,
        val sendContent:String,
        val video:String,
        val videoImage:String,
        val replyComment:String,
        var type:String="",
        val replyUser:String
)
