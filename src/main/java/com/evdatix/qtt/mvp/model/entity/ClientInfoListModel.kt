package com.evdatix.qtt.mvp.model.entity

/** The client list page of the older screens; no caller reads its content. */
class ClientInfoListModel
