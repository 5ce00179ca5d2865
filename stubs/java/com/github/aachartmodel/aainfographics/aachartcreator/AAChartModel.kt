// Stand-in for AAChartModel's chart model, series, options and enums: plain holders of what the app
// sets; aa_toAAOptions turns a model into the options AAChartView draws.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.*

enum class AAChartType { Pie, Column }
/**
 * These enums hold only the values the app uses; the library's also have, among others, percent
 * stacking, a regular font weight, bottom vertical alignment and left and right alignment.
 */
enum class AAChartStackingType { Normal }
enum class AAChartFontWeightType { Thin, Bold }
enum class AAChartVerticalAlignType { Middle, Top }
enum class AAChartAlignType { Center }

class AASeriesElement {
    var name: String? = null
    /** Numbers, or [name, number] pairs for a pie. */
    var data: Array<Any>? = null
    var innerSize: String? = null
    var allowPointSelect: Boolean? = null
    fun name(v: String) = apply { name = v }
    fun data(v: Array<Any>) = apply { data = v }
    fun innerSize(v: String) = apply { innerSize = v }
    fun allowPointSelect(v: Boolean) = apply { allowPointSelect = v }
}

class AAChartModel {
    var chartType: AAChartType? = null
    var backgroundColor: Any? = null
    var colorsTheme: Array<Any>? = null
    var series: Array<AASeriesElement>? = null
    var yAxisTitle: String? = null
    var stacking: AAChartStackingType? = null
    var categories: Array<String>? = null
    var scrollablePlotArea: AAScrollablePlotArea? = null
    fun chartType(v: AAChartType) = apply { chartType = v }
    fun backgroundColor(v: Any) = apply { backgroundColor = v }
    fun colorsTheme(v: Array<Any>) = apply { colorsTheme = v }
    fun series(v: Array<AASeriesElement>) = apply { series = v }
    fun yAxisTitle(v: String) = apply { yAxisTitle = v }
    fun stacking(v: AAChartStackingType) = apply { stacking = v }
    fun categories(v: Array<String>) = apply { categories = v }
    fun scrollablePlotArea(v: AAScrollablePlotArea) = apply { scrollablePlotArea = v }
}

class AAOptions {
    var chart: AAChart? = null
    var colors: Array<Any>? = null
    var series: Array<AASeriesElement>? = null
    var plotOptions: AAPlotOptions? = null
    var xAxis: AAXAxis? = null
    var yAxis: AAYAxis? = null
    var tooltip: AATooltip? = null
    var legend: AALegend? = null
    var title: AATitle? = null
    var subtitle: AASubtitle? = null
    fun tooltip(v: AATooltip) = apply { tooltip = v }
    fun legend(v: AALegend) = apply { legend = v }
    fun title(v: AATitle) = apply { title = v }
    fun subtitle(v: AASubtitle) = apply { subtitle = v }
}

/**
 * Copies only these fields; the library's conversion also sets titles, data labels and many other
 * defaults.
 */
fun AAChartModel.aa_toAAOptions() = AAOptions().also {
    it.chart = AAChart().apply { type = chartType; backgroundColor = this@aa_toAAOptions.backgroundColor; scrollablePlotArea = this@aa_toAAOptions.scrollablePlotArea }
    it.colors = colorsTheme
    it.series = series
    it.plotOptions = AAPlotOptions().apply { pie = AAPie(); column = AAColumn().apply { stacking = this@aa_toAAOptions.stacking } }
    it.xAxis = AAXAxis().apply { categories = this@aa_toAAOptions.categories }
    it.yAxis = AAYAxis().apply { title = yAxisTitle }
    it.tooltip = AATooltip()
    it.legend = AALegend()
}
