/*
 * Builds an asset statistics screen with three parts: a ring chart that splits fixed from
 * non-fixed assets, a grid of six activity totals, and a stacked column chart per department.
 * initData registers the listeners and the observer, then requests data from the view model. Each
 * response is stored in statisticsTotalResult, and all three views are rebuilt from it. The
 * amount/quantity picker flips the shared isMoney flag and redraws only the ring chart and the
 * totals. The column chart reads per-department counts and never looks at isMoney. The picker's
 * choices in typeList must be filled before the dialog can offer them.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartFontWeightType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartStackingType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartVerticalAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAChartEvents
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAItemStyle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALegend
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAScrollablePlotArea
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AASubtitle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATitle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip
import com.github.aachartmodel.aainfographics.aatools.AAColor
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcAssetsStatisticsBinding
import com.evdatix.qtt.mvvm.model.assets.AssetsStaticticsTotalModel
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog
import java.math.BigDecimal

/**
 * Screen controller bound to AcAssetsStatisticsBinding (mVB) and AssetsManageVM (mVM), both
 * supplied through the base activity.
 */
class AssetsStatisticsActivity : BaseVMActivity<AcAssetsStatisticsBinding, AssetsManageVM>() {

    override fun getViewModelClass(): Class<AssetsManageVM> = AssetsManageVM::class.java

    override fun getViewBinding(inflater: LayoutInflater) = AcAssetsStatisticsBinding.inflate(inflater)

    /**
     * The listeners and the observer are registered before the first request, so the first
     * response is never missed. The picker starts on index 1 ("数量", quantity), so isMoney is
     * forced to false and overrides the field's default of true before anything is drawn.
     */
    override fun initData() {
        mVB.topbar.tvTitleBarTitle.text = "资产种类"
        mVB.topbar.viewTitleBarLine.visibility = View.GONE

        mImmersionBar.reset().fitsSystemWindows(true).statusBarColor(android.R.color.white).statusBarDarkFont(true).keyboardEnable(true).init()

        initListener()
        initObserver()


        // The value "0" marks the amount choice and "1" the quantity choice. showWheelDialog
        // compares against "0" to set isMoney.
        typeList.add(SelectedWheelDialog.SelectData("金额","0"))
        typeList.add(SelectedWheelDialog.SelectData("数量","1"))
        mVB.tvType.text = typeList[1].content
        mVB.tvType.tag = typeList[1].value
        isMoney = false
        // Load-more is turned off because the screen shows a single aggregate response, not a
        // paged list.
        mVB.smartRefreshLayout.setEnableLoadMore(false)

        mVM.getAssetsStatisticsTotal_2()

    }

    private fun initListener() {
        // Pull-to-refresh sends the request again and ends the refresh animation after 500 ms
        // without waiting for the reply. The observer redraws whenever the data arrives.
        mVB.smartRefreshLayout.setOnRefreshListener {
            mVM.getAssetsStatisticsTotal_2()
            it.finishRefresh(500)
        }

        // Passes the four fixed/non-fixed counts and prices to the detail screen as strings. If no
        // response has arrived yet, or a key is absent from proportion, that extra is an empty
        // string.
        mVB.tvDtl.setOnClickListener {
            val bundle = Bundle()
            val proportion = statisticsTotalResult?.proportion
            bundle.putString("gdNum",if (proportion?.containsKey("fixedAssetsNum") == true) proportion?.get("fixedAssetsNum")?.toString() ?: "" else "")
            bundle.putString("gdPrice",if (proportion?.containsKey("fixedAssetsPrice") == true) proportion?.get("fixedAssetsPrice")?.toString() ?: "" else "")
            bundle.putString("fgdNum",if (proportion?.containsKey("NonFixedAssetsNum") == true) proportion?.get("NonFixedAssetsNum")?.toString() ?: "" else "")
            bundle.putString("fgdPrice",if (proportion?.containsKey("NonFixedAssetsPrice") == true) proportion?.get("NonFixedAssetsPrice")?.toString() ?: "" else "")
            startActivityCustom(AssetsStatisticsDtlActivity::class.java, bundle)
        }

        mVB.tvType.setOnClickListener {
            showWheelDialog(mVB.tvType)
        }

    }

    private fun initObserver() {
        // Every emission replaces the stored result and redraws all three views. If data is null,
        // the ring gets two zero slices, every total is blank, and the column chart is hidden
        // behind its empty text.
        mVM.assetsStatisticsTotal.observe(this){ result ->
            statisticsTotalResult = result.data
            initPieChart()
            setDtlTotal()
            initBarChart()
        }
    }


    /**
     * The dialog is created once and reused. Each opening reloads typeList and installs a new
     * callback. On selection, the chosen text and value are written to the passed TextView and
     * isMoney is set. The column chart is left as it is because it does not depend on the unit.
     */
    private fun showWheelDialog(item: TextView) {
        // The soft keyboard is closed first so that it does not cover the wheel.
        if (KeyboardUtils.isSoftShowing(this)) {
            KeyboardUtils.showKeyBoard(this, false)
        }
        if (wheelDialog == null) {
            wheelDialog = SelectedWheelDialog(mContext as Activity?)
        }
        wheelDialog?.let { dtl ->
            dtl.setData(typeList)
            dtl.show()
            dtl.setOnCallback(object : SelectedWheelDialog.OnCallback {
                override fun onFinish(position: Int, data: SelectedWheelDialog.SelectData) {
                    item.setText(data.content)
                    item.setTag(data.value)
                    isMoney = data.value == "0"
                    initPieChart()
                    setDtlTotal()
                }
            })
        }
    }


    /**
     * The latest response from the view model. It is null until the first one arrives, and every
     * drawing method tolerates that.
     */
    private var statisticsTotalResult: AssetsStaticticsTotalModel? = null
    private var wheelDialog: SelectedWheelDialog? = null
    private val typeList = mutableListOf<SelectedWheelDialog.SelectData>()
    /**
     * When true, the price keys are read and shown with the ￥…元 format. When false, the count keys
     * are read and shown with the 件 suffix.
     */
    var isMoney = true
    /**
     * Builds six rows: inventory, transfer, receive, borrow, repair and scrap. Each row reads the
     * price key or the count key from particulars. For example, inventoryNum = 12 in quantity mode
     * gives "12件", and inventoryPrice = 300 in amount mode gives "￥300元". A missing key or a null
     * particulars map gives an empty string.
     */
    fun setDtlTotal() {
        val particulars = statisticsTotalResult?.particulars
        val yk = if (isMoney) {
            if (particulars?.containsKey("inventoryPrice") == true) "￥${particulars?.get("inventoryPrice")}元" else ""
        } else {
            if (particulars?.containsKey("inventoryNum") == true) "${particulars?.get("inventoryNum")}件" else ""
        }
        val db = if (isMoney) {
            if (particulars?.containsKey("allotPrice") == true) "￥${particulars?.get("allotPrice")}元" else ""
        } else {
            if (particulars?.containsKey("allotNum") == true) "${particulars?.get("allotNum")}件" else ""
        }

        val ly = if (isMoney) {
            if (particulars?.containsKey("receivePrice") == true) "￥${particulars?.get("receivePrice")}元" else ""
        } else {
            if (particulars?.containsKey("receiveNum") == true) "${particulars?.get("receiveNum")}件" else ""
        }
        val jy = if (isMoney) {
            if (particulars?.containsKey("borrowPrice") == true) "￥${particulars?.get("borrowPrice")}元" else ""
        } else {
            if (particulars?.containsKey("borrowNum") == true) "${particulars?.get("borrowNum")}件" else ""
        }
        val sx = if (isMoney) {
            if (particulars?.containsKey("sendToRepairPrice") == true) "￥${particulars?.get("sendToRepairPrice")}元" else ""
        } else {
            if (particulars?.containsKey("sendToRepairNum") == true) "${particulars?.get("sendToRepairNum")}件" else ""
        }
        val bf = if (isMoney) {
            if (particulars?.containsKey("scrapPrice") == true) "￥${particulars?.get("scrapPrice")}元" else ""
        } else {
            if (particulars?.containsKey("scrapNum") == true) "${particulars?.get("scrapNum")}件" else ""
        }

        // The order of this list is the display order of the grid. Each map carries exactly the
        // four keys that TotalDtlAdapter reads. bgRes and ivRes must stay Int resource ids because
        // the adapter casts them.
        val list = mutableListOf<Map<String, Any>>()
        list.add(mapOf("name" to "库余", "value" to yk, "bgRes" to R.drawable.bg_assets_statictics_ky, "ivRes" to R.mipmap.ic_assets_statictics_ky))
        list.add(mapOf("name" to "调拨", "value" to db, "bgRes" to R.drawable.bg_assets_statictics_db, "ivRes" to R.mipmap.ic_assets_statictics_db))
        list.add(mapOf("name" to "领用", "value" to ly, "bgRes" to R.drawable.bg_assets_statictics_ly, "ivRes" to R.mipmap.ic_assets_statictics_ly))
        list.add(mapOf("name" to "借用", "value" to jy, "bgRes" to R.drawable.bg_assets_statictics_jy, "ivRes" to R.mipmap.ic_assets_statictics_jy))
        list.add(mapOf("name" to "送修", "value" to sx, "bgRes" to R.drawable.bg_assets_statictics_sx, "ivRes" to R.mipmap.ic_assets_statictics_sx))
        list.add(mapOf("name" to "报废", "value" to bf, "bgRes" to R.drawable.bg_assets_statictics_bf, "ivRes" to R.mipmap.ic_assets_statictics_bf))

        // A new adapter is built on every call, so the old rows are replaced rather than updated.
        val adapter = TotalDtlAdapter(mContext, list)
        mVB.llTotalDtl.rcvTotalDtl.adapter = adapter
    }

    /**
     * total_temp stays "" when there is no response or the total key is missing. The title then
     * shows an empty string instead of a number.
     */
    fun initPieChart() {
        var total_temp = ""
        statisticsTotalResult?.proportion?.let {
            total_temp = if (isMoney) {
                if (it.containsKey("totalAssetsPrice")) "${it["totalAssetsPrice"]}" else ""
            } else {
                if (it.containsKey("totalAssetsNum")) "${it["totalAssetsNum"]}" else ""
            }
        }
        val total = total_temp
        val totalDesc = if (isMoney) "资产总金额/万元" else "资产总数量/件"

        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Pie)
            .backgroundColor(Color.TRANSPARENT)
            .colorsTheme(if (isMoney) arrayOf( "#1C76FD","#FF5C00") else arrayOf( "#4200FF","#34DABC"))

        // An 85% inner size turns the pie into a ring, which leaves the centre free for the title
        // and subtitle placed at y 135 and 155. Point selection is off, so tapping a slice does
        // not pull it out.
        val seriesElement = AASeriesElement().innerSize("85%").allowPointSelect(false)
            .data(
                arrayOf(
                    arrayOf("固定资产", statisticsTotalResult?.proportion.let {
                        // The slice takes whatever value the map holds for the current mode and
                        // passes it to the chart unconverted. A missing key falls back to 0, so
                        // the slice disappears instead of failing.
                        if (it?.containsKey(if (isMoney) "fixedAssetsPrice" else "fixedAssetsNum") == true) it?.get(if (isMoney) "fixedAssetsPrice" else "fixedAssetsNum") else 0
                    }),
                    arrayOf("非固定资产", statisticsTotalResult?.proportion.let {
                        if (it?.containsKey(if (isMoney) "NonFixedAssetsPrice" else "NonFixedAssetsNum") == true) it?.get(if (isMoney) "NonFixedAssetsPrice" else "NonFixedAssetsNum") else 0
                    }),
                )
            )

        val aaOptions = aaChartModel
            .series(arrayOf(seriesElement))
            .aa_toAAOptions()
        // Slice labels are disabled; the legend below carries the name, percentage and value
        // instead.
        val plotOptions = aaOptions.plotOptions
        plotOptions?.pie?.dataLabels(
            AADataLabels().enabled(false)
        )

        // Amount mode uses format strings with two decimals, for example "￥1234.50元". Quantity
        // mode uses a JavaScript formatter that prints the point name, a line break and "y 件".
        // Both legends show the percentage to two decimals next to the raw value.
        if (isMoney) {
            aaOptions.tooltip?.shared(false)?.run {
                headerFormat("<span style='font-size:12px'>{point.key}</span><br/>")
                    ?.pointFormat("<b>￥{point.y:.2f}元</b>")
            }
            aaOptions.legend(
                AALegend()
                    .itemStyle(
                        AAItemStyle()
                            .fontWeight(AAChartFontWeightType.Thin)
                            .fontSize(12f)
                    )
                    .labelFormat("{name}：<b>{percentage:.2f}%（￥{y:.2f}元）</b>")
            )
        } else {
            aaOptions.tooltip?.shared(false)?.formatter("function () {\n" +
                        "     return '' +\n" +
                        "      this.point.name\n" +
                        "     + '<br/><b>'\n" +
                        "     + this.y\n" +
                        "     +' 件</b>';\n" +
                        "    }")
            aaOptions.legend(
                    AALegend()
                        .itemStyle(
                            AAItemStyle()
                                .fontWeight(AAChartFontWeightType.Thin)
                                .fontSize(12F)
                        )
                        .labelFormat("{name}：<b>{percentage:.2f}%（{y} 件）</b>")
                )
        }


        // amounts are shown in units of ten thousand
        val totalView = if (isMoney) total.toBigDecimalOrNull()?.divide(BigDecimal(10000), 4, BigDecimal.ROUND_HALF_UP)?.toString() ?: "" else total
        // In amount mode, totalAssetsPrice 123456 becomes 123456 / 10000 rounded half-up to 4
        // places, which is "12.3456". A non-numeric total gives "". In quantity mode the count is
        // shown unchanged, for example "58", with the 件 subtitle.
        aaOptions.title(
                AATitle()
                    .text(totalView)
                    .style(
                        AAStyle()
                            .fontWeight(AAChartFontWeightType.Bold)
                            .color("#454545")
                    )
                    .verticalAlign(AAChartVerticalAlignType.Middle)
                    .y(135)
            )
            .subtitle(
                AASubtitle()
                    .text(totalDesc)
                    .style(
                        AAStyle().fontSize(12F).color("#454545")
                    )
                    .y(155)
            )

        mVB.aaChartPie.aa_drawChartWithChartOptions(aaOptions)
    }

    /**
     * Each entry in use adds one category and one value to each of five series. Despite the list
     * names, the values are receive, borrow, sendToRepair, allot and scrap, in that order. This
     * order must match seriesNames below. A null departName becomes an empty label.
     */
    private fun initBarChart() {
        val scheduledData = ArrayList<Double>()
        val realData = ArrayList<Double>()
        val preGradeData = ArrayList<Double>()
        val currentGradeData = ArrayList<Double>()
        val outData = ArrayList<Double>()
        val departNameList = ArrayList<String>()

        statisticsTotalResult?.use?.let {
            it.forEach { item ->
                scheduledData.add(item.receive)
                realData.add(item.borrow)
                preGradeData.add(item.sendToRepair)
                currentGradeData.add(item.allot)
                outData.add(item.scrap)
                departNameList.add(item.departName ?: "")
            }
        }

        val names = departNameList.toTypedArray()
        val seriesNames = mutableListOf("领用","借用","送修","调拨","报废")
        // With normal stacking, each department shows one column whose five segments add up to
        // that department's total.
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .yAxisTitle("")
            .stacking(AAChartStackingType.Normal)
            .backgroundColor(Color.TRANSPARENT)
            .colorsTheme(arrayOf( "#59D2B1","#2C6FFF","#32C6CF", "#FFBD6E","#F78B73"))
            .categories(names)
        val aaOptions = aaChartModel
            .series(
                arrayOf(
                    AASeriesElement()
                        .name(seriesNames[0])
                        .data(
                            scheduledData.toTypedArray()
                        ),
                    AASeriesElement()
                        .name(seriesNames[1])
                        .data(
                            realData.toTypedArray()
                        ),
                    AASeriesElement()
                        .name(seriesNames[2])
                        .data(
                            preGradeData.toTypedArray()
                        ),
                    AASeriesElement()
                        .name(seriesNames[3])
                        .data(
                            currentGradeData.toTypedArray()
                        ),
                    AASeriesElement()
                        .name(seriesNames[4])
                        .data(
                            outData.toTypedArray()
                        ),
                )
            )
        // More than ten departments would crowd the columns, so the plot becomes horizontally
        // scrollable with a minimum width of the chart view's current width minus 100 px.
        if (departNameList.size > 10) {
            aaOptions.scrollablePlotArea(
                AAScrollablePlotArea()
                    .minWidth(mVB.aaChartBar.width - 100)
            )
        }

        // aaOptions is still the chart model at this point, so the scroll area must be set before
        // this conversion. The axis, legend, tooltip and column tweaks below only exist on the
        // converted options.
        val aaOptions_aj = aaOptions.aa_toAAOptions()
        // A 315° rotation tilts the department labels diagonally so that long names do not
        // overlap.
        aaOptions_aj.xAxis?.labels(
            AALabels()
                .rotation(315)
        )
        // The y axis gets a thin light-gray line, a dashed grid, no tick marks and unpadded
        // labels.
        aaOptions_aj.yAxis?.run {
            lineWidth(1)
            lineColor(AAColor.lightGray)
            gridLineWidth(1)
            gridLineDashStyle("ShortDash")
            tickWidth(0)
            labels(
                AALabels()
                    .padding(0)
            )
        }

        // The tooltip script looks up the department name from an embedded array, using the index
        // of the first hovered point. It then adds one coloured dot line per series, such as "领用：3
        // 件". The names are embedded through aa_toJSArray so that quotes or angle brackets in a
        // name cannot break the script.
        val xxx = """
                function () {
                    let wholeContentStr = '<span style=\"font-size:12px\"><b>' +${aa_toJSArray(
            names
        )}[this.points[0].point.index] + '</b><br/>';
                    let length = this.points.length;
                    for (let i = 0; i < length; i++) {
                        let thisPoint = this.points[i];
                        let prefixStr = '<span style=\"' + 'color:'+ thisPoint.color + '; font-size:13px\"' + '>● </span>';
                        wholeContentStr += prefixStr +  thisPoint.series.name + '：' + thisPoint.y + ' 件<br/>';
                    }
                    return wholeContentStr +'</span>';
                 }
            """.trimIndent()

        aaOptions_aj.legend(
            AALegend()
                .verticalAlign(AAChartVerticalAlignType.Top)
                .align(AAChartAlignType.Center)
                .itemStyle(
                    AAItemStyle()
                        .fontWeight(AAChartFontWeightType.Thin)
                        .fontSize(11F)
                )
        )
        // hide the tooltip two seconds after it is shown
        aaOptions_aj.chart?.events(
            AAChartEvents().load("""
                    function() {
                        const chart = this;
                        Highcharts.addEvent(
                            chart.tooltip,
                            'refresh',
                            function () {
                                chart.tooltip.hide(2000);
                        });
                    }
                    """)
        )
        aaOptions_aj.tooltip(
                AATooltip()
                    .style(AAStyle())
                    .formatter(xxx)
            )

        // fewer departments get more space between column groups
        aaOptions_aj.plotOptions?.column.let {
            // For example, two departments give groupPadding 0.38, which narrows the columns. Four
            // or more use 0.3. The safe call leaves the padding unset if the column options are
            // absent.
            when(departNameList .size) {
                1 -> { it?.groupPadding = .46f }
                2 -> { it?.groupPadding = .38f }
                3 -> { it?.groupPadding = .32f }
                else -> { it?.groupPadding = .3f }
            }
        }

        // The chart is drawn even when there are no departments. The two visibility lines then
        // decide whether the chart or the empty-state text is shown.
        mVB.aaChartBar.aa_drawChartWithChartOptions(aaOptions_aj)

        mVB.aaChartBar.visibility = if (departNameList.isEmpty()) View.GONE else View.VISIBLE
        mVB.tvBarEmpty.visibility  = if (departNameList.isEmpty()) View.VISIBLE else View.GONE

    }

    // builds a JavaScript array literal of quoted items
    private fun aa_toJSArray(array: Array<out Any>): String {
        // Every element is converted with toString, escaped and quoted, and each is followed by a
        // comma, including the last one. For example, ["A", "B"] becomes "['A','B',]", which
        // JavaScript accepts. An empty array gives "[]".
        var s = ""
        array.forEach {
            s += "'${aa_toJSString(it.toString())}'"
            s += ","
        }
        return "[$s]"
    }

    // escapes text for use inside a single-quoted JavaScript string literal
    private fun aa_toJSString(value: String): String {
        val sb = StringBuilder()
        value.forEach { c ->
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c < ' ' || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029' ->
                    sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Binds each map row to a label, a value text, a background drawable and an icon. bgRes and
     * ivRes must be present and of type Int, otherwise the casts in convert throw.
     */
    class TotalDtlAdapter(
        mContext: Context,
        list: List<Map<String, Any>>
    ): BaseRVAdapter<Map<String, Any>>(mContext, list) {

        override fun getLayoutId(viewType: Int): Int = R.layout.item_assets_statistics_total_dtl

        override fun convert(vh: BaseRVVH, position: Int, data: Map<String, Any>) {
            val v1 = vh.getView(R.id.tv_label) as TextView
            val v2 = vh.getView<TextView>(R.id.tv_num) as TextView
            val iv_bg = vh.getView<ImageView>(R.id.iv_bg) as ImageView

            v1.text = data["name"]?.toString()
            v2.text = data["value"]?.toString()
            // The background goes on the whole row view, while ivRes sets the image inside the
            // row.
            vh.itemView.setBackgroundResource(data["bgRes"] as Int)
            iv_bg.setImageResource(data["ivRes"] as Int)
        }
    }
}
