package com.evdatix.qtt.mvp.model.entity.work_bench

/** Only named as a type; no caller reads a field. */
class FlowMenuInfo
