// Stand-in for AAChartModel's option models: plain holders of the settings the app makes.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

import com.github.aachartmodel.aainfographics.aachartcreator.*

class AAChart {
    var type: AAChartType? = null
    var backgroundColor: Any? = null
    var scrollablePlotArea: AAScrollablePlotArea? = null
    // In the library this load handler is JavaScript run when the chart loads; AAChartView here
    // never reads it.
    var events: AAChartEvents? = null
    fun events(v: AAChartEvents) = apply { events = v }
}

class AAChartEvents {
    var load: String? = null
    fun load(v: String) = apply { load = v }
}

class AAScrollablePlotArea {
    var minWidth: Int? = null
    fun minWidth(v: Int) = apply { minWidth = v }
}

class AAPlotOptions {
    var pie: AAPie? = null
    var column: AAColumn? = null
}

class AAPie {
    var dataLabels: AADataLabels? = null
    var showInLegend: Boolean? = null
    fun dataLabels(v: AADataLabels) = apply { dataLabels = v }
    fun showInLegend(v: Boolean) = apply { showInLegend = v }
}

class AAColumn {
    var stacking: AAChartStackingType? = null
    var groupPadding: Float? = null
}

class AADataLabels {
    var enabled: Boolean? = null
    fun enabled(v: Boolean) = apply { enabled = v }
}

class AAXAxis {
    var categories: Array<String>? = null
    var labels: AALabels? = null
    fun labels(v: AALabels) = apply { labels = v }
}

class AAYAxis {
    var title: String? = null
    var lineWidth: Int? = null
    var lineColor: String? = null
    var gridLineWidth: Int? = null
    var gridLineDashStyle: String? = null
    var tickWidth: Int? = null
    var labels: AALabels? = null
    fun lineWidth(v: Int) = apply { lineWidth = v }
    fun lineColor(v: String) = apply { lineColor = v }
    fun gridLineWidth(v: Int) = apply { gridLineWidth = v }
    fun gridLineDashStyle(v: String) = apply { gridLineDashStyle = v }
    fun tickWidth(v: Int) = apply { tickWidth = v }
    fun labels(v: AALabels) = apply { labels = v }
}

class AALabels {
    var rotation: Int? = null
    var padding: Int? = null
    fun rotation(v: Int) = apply { rotation = v }
    fun padding(v: Int) = apply { padding = v }
}

class AATooltip {
    var shared: Boolean? = null
    var headerFormat: String? = null
    var pointFormat: String? = null
    /**
     * In the library this is a JavaScript tooltip formatter; the stub's view draws no tooltips and
     * never reads it.
     */
    var formatter: String? = null
    var style: AAStyle? = null
    fun shared(v: Boolean) = apply { shared = v }
    fun headerFormat(v: String) = apply { headerFormat = v }
    fun pointFormat(v: String) = apply { pointFormat = v }
    fun formatter(v: String) = apply { formatter = v }
    fun style(v: AAStyle) = apply { style = v }
}

class AALegend {
    var itemStyle: AAItemStyle? = null
    /**
     * Highcharts builds each legend label from labelFormat; the stub's view ignores it and writes
     * the series or point name, with its value for a pie.
     */
    var labelFormat: String? = null
    var verticalAlign: AAChartVerticalAlignType? = null
    var align: AAChartAlignType? = null
    fun itemStyle(v: AAItemStyle) = apply { itemStyle = v }
    fun labelFormat(v: String) = apply { labelFormat = v }
    fun verticalAlign(v: AAChartVerticalAlignType) = apply { verticalAlign = v }
    fun align(v: AAChartAlignType) = apply { align = v }
}

class AAItemStyle {
    var fontWeight: AAChartFontWeightType? = null
    var fontSize: Float? = null
    fun fontWeight(v: AAChartFontWeightType) = apply { fontWeight = v }
    fun fontSize(v: Float) = apply { fontSize = v }
}

class AAStyle {
    var fontWeight: AAChartFontWeightType? = null
    var fontSize: Float? = null
    var color: String? = null
    fun fontWeight(v: AAChartFontWeightType) = apply { fontWeight = v }
    fun fontSize(v: Float) = apply { fontSize = v }
    fun color(v: String) = apply { color = v }
}

class AATitle {
    var text: String? = null
    var style: AAStyle? = null
    var verticalAlign: AAChartVerticalAlignType? = null
    var y: Int? = null
    fun text(v: String) = apply { text = v }
    fun style(v: AAStyle) = apply { style = v }
    fun verticalAlign(v: AAChartVerticalAlignType) = apply { verticalAlign = v }
    fun y(v: Int) = apply { y = v }
}

class AASubtitle {
    var text: String? = null
    var style: AAStyle? = null
    var y: Int? = null
    fun text(v: String) = apply { text = v }
    fun style(v: AAStyle) = apply { style = v }
    fun y(v: Int) = apply { y = v }
}
