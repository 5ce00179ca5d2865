package com.evdatix.qtt.mvp.model.entity

/** A menu item of the old home view; no caller reads its content. */
class HomeModel
