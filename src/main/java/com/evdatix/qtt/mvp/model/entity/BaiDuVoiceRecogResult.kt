package com.evdatix.qtt.mvp.model.entity

/** The JSON params of a speech-recognition event ("asr.partial", "asr.volume"). */
data class BaiDuVoiceRecogResult(val result_type: String? = null, val best_result: String = "", val volume: Int = 0)
