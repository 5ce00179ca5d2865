package com.evdatix.qtt.mvvm.model.client

/**
 * @ClassName ClientProjectEntity
 */
data class ClientProjectEntity(val id: String,val projectName:String)
