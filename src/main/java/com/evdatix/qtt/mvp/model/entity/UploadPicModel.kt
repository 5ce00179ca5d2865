package com.evdatix.qtt.mvp.model.entity

import com.evdatix.qtt.mvp.model.base.BaseModel

/**
 * 上传图片返回对象
 */
data class UploadPicModel (
    val id: String,
    val url: String, //返回具体的图片地址
    val baseUrl: String
): BaseModel()
