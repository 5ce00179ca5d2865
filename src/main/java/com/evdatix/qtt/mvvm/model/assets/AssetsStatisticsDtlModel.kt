package com.evdatix.qtt.mvvm.model.assets

/**
 * The lists themselves are non-null, but any element in nums, prices or classBigList may be null.
 */
class AssetsStatisticsDtlModel(val nums: List<DtlTotal?>, val prices: List<DtlTotal?>,
                               val classBigList: List<BigDtl?>,
                               val numParticulars: NumDtl, val pirceParticulars: PriceDtl)
