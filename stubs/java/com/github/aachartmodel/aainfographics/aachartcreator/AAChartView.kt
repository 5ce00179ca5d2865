// Stand-in for AAChartModel's chart view (a web view running a JS chart library there): keeps the
// options it is given and draws them natively, a pie/donut or stacked columns from the series data,
// with the title, subtitle and a legend of series names (with values for a pie).
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle

/**
 * Unlike the library's view, a WebView running Highcharts, this stub draws on a Canvas and ignores
 * tooltips, data labels, axis styling, chart events and scrollablePlotArea, so it never scrolls.
 */
class AAChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var aaOptions: AAOptions? = null
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dp = resources.displayMetrics.density

    fun aa_drawChartWithChartOptions(options: AAOptions) {
        aaOptions = options
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val o = aaOptions ?: return
        val colors = o.colors?.map { Color.parseColor(it.toString()) }.orEmpty().ifEmpty { listOf(Color.GRAY) }
        val series = o.series.orEmpty()
        paint.textSize = 12 * dp
        val legendTop = height - 16 * dp * (if (o.chart?.type == AAChartType.Pie) series.firstOrNull()?.data?.size ?: 0 else 1)
        // Every type other than Pie is drawn as columns stacked one on another whatever the
        // stacking setting, while the library draws each chart type and stacks only when stacking
        // is set.
        if (o.chart?.type == AAChartType.Pie) {
            val points = series.firstOrNull()?.data.orEmpty().map { p -> (p as? Array<*>)?.let { it[0].toString() to num(it[1]) } ?: ("" to num(p)) }
            val total = points.sumOf { it.second }
            // The pie legend shows here unless showInLegend is false; Highcharts leaves pie points
            // out of the legend unless it is true.
            val showLegend = o.plotOptions?.pie?.showInLegend != false
            val r = minOf(width.toFloat(), if (showLegend) legendTop else height.toFloat()) / 2 - 8 * dp
            val inner = o.series?.firstOrNull()?.innerSize?.removeSuffix("%")?.toFloatOrNull()?.div(100) ?: 0f
            val ring = r * (1 - inner)
            val cy = r + 8 * dp
            val oval = RectF(width / 2f - r + ring / 2, cy - r + ring / 2, width / 2f + r - ring / 2, cy + r - ring / 2)
            paint.style = if (inner > 0) Paint.Style.STROKE else Paint.Style.FILL
            paint.strokeWidth = ring
            if (inner == 0f) oval.inset(-ring / 2, -ring / 2)
            var angle = -90f
            points.forEachIndexed { i, p ->
                val sweep = if (total > 0) (p.second / total * 360).toFloat() else 0f
                paint.color = colors[i % colors.size]
                canvas.drawArc(oval, angle, sweep, inner == 0f, paint)
                angle += sweep
            }
            paint.style = Paint.Style.FILL
            if (showLegend) points.forEachIndexed { i, p -> legend(canvas, colors[i % colors.size], "${p.first}: ${fmt(p.second)}", 8 * dp, legendTop + 16 * dp * i) }
            text(canvas, o.title?.text, o.title?.style, 16f, cy)
            text(canvas, o.subtitle?.text, o.subtitle?.style, 12f, cy + 20 * dp)
        } else {
            // Columns, each category's series values stacked on one another.
            val n = o.xAxis?.categories?.size ?: series.maxOfOrNull { it.data?.size ?: 0 } ?: 0
            val sums = (0 until n).map { i -> series.sumOf { s -> s.data?.getOrNull(i)?.let(::num) ?: 0.0 } }
            val max = sums.maxOrNull()?.takeIf { it > 0 } ?: 1.0
            val top = 24 * dp
            val bottom = height - 20 * dp
            val slot = width / n.coerceAtLeast(1).toFloat()
            val pad = slot * (o.plotOptions?.column?.groupPadding ?: .2f)
            for (i in 0 until n) {
                var y = bottom
                series.forEachIndexed { k, s ->
                    val h = ((s.data?.getOrNull(i)?.let(::num) ?: 0.0) / max * (bottom - top)).toFloat()
                    paint.color = colors[k % colors.size]
                    canvas.drawRect(slot * i + pad, y - h, slot * (i + 1) - pad, y, paint)
                    y -= h
                }
                paint.color = Color.DKGRAY
                paint.textAlign = Paint.Align.CENTER
                canvas.drawText(o.xAxis?.categories?.getOrNull(i) ?: "", slot * (i + 0.5f), height - 4 * dp, paint)
                paint.textAlign = Paint.Align.LEFT
            }
            var x = 8 * dp
            series.forEachIndexed { k, s -> x = legend(canvas, colors[k % colors.size], s.name ?: "", x, 16 * dp) + 12 * dp }
            text(canvas, o.title?.text, o.title?.style, 16f, top)
        }
    }

    private fun num(v: Any?) = (v as? Number)?.toDouble() ?: v?.toString()?.toDoubleOrNull() ?: 0.0

    private fun fmt(v: Double) = if (v % 1 == 0.0) v.toLong().toString() else "%.2f".format(v)

    /** A colour dot and a label at (x, y); returns where the label ends. */
    private fun legend(canvas: Canvas, color: Int, label: String, x: Float, y: Float): Float {
        paint.color = color
        canvas.drawCircle(x + 4 * dp, y - 4 * dp, 4 * dp, paint)
        paint.color = Color.DKGRAY
        canvas.drawText(label, x + 12 * dp, y, paint)
        return x + 12 * dp + paint.measureText(label)
    }

    private fun text(canvas: Canvas, text: String?, style: AAStyle?, size: Float, y: Float) {
        if (text.isNullOrEmpty()) return
        paint.color = style?.color?.let(Color::parseColor) ?: Color.DKGRAY
        paint.textSize = (style?.fontSize ?: size) * dp
        paint.typeface = if (style?.fontWeight == AAChartFontWeightType.Bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(text, width / 2f, y, paint)
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Typeface.DEFAULT
        paint.textSize = 12 * dp
    }
}
