/*
 * Statistics summary: proportion maps keys to BigDecimal values, and particulars maps strings to
 * strings.
 */
package com.evdatix.qtt.mvvm.model.assets

import java.math.BigDecimal

class AssetsStaticticsTotalModel(val proportion: Map<String, BigDecimal>, val use: List<Use>, val particulars: Map<String, String>)
