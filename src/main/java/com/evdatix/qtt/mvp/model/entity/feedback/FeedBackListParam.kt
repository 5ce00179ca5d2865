package com.evdatix.qtt.mvp.model.entity.feedback

/** JSON filter of the feedback list; the list is the user's own, so no field is needed. */
class FeedBackListParam
