package com.evdatix.qtt.mvp.model.entity.callon

/** The visit list page of the older screens; no caller reads its content. */
class CallOnInfoListModel
