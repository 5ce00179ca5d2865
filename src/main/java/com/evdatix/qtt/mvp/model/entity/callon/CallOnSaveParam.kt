package com.evdatix.qtt.mvp.model.entity.callon

/** JSON body of the older visit save; no caller builds one. */
class CallOnSaveParam
