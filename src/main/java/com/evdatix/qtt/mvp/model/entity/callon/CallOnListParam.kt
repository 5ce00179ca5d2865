package com.evdatix.qtt.mvp.model.entity.callon

/** JSON filter of the older visit list; no caller sets a field. */
class CallOnListParam
