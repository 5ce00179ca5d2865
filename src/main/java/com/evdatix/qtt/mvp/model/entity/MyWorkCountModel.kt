package com.evdatix.qtt.mvp.model.entity

/** Only named as a type; no caller reads a field. */
class MyWorkCountModel
