package com.evdatix.qtt.mvvm.model.assets

/**
 * The lists and their elements are non-null.
 */
class AssetsStatisticsDtlModel(val nums: List<DtlTotal>, val prices: List<DtlTotal>,
                               val classBigList: List<BigDtl>,
                               val numParticulars: NumDtl, val pirceParticulars: PriceDtl)
