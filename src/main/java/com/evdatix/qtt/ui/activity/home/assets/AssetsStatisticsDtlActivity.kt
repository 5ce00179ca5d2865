/*
 * Shows the asset statistics detail screen: a ring pie chart with a total in its centre, six
 * status totals, and an expandable list of large asset classes, each holding its small classes.
 * The overall totals come from intent extras. The per-class figures come from AssetsManageVM,
 * whose assetsStatisticsDtl result calls initPieChart, setDtlTotal and setBigDtlListData in that
 * order. Three wheel pickers share one dialog. Changing the asset type or the unit (amount or
 * count) requests fresh data, while choosing a large class only filters the list already loaded.
 * The selected type, unit and class id are kept in fields and sent with every request, including
 * pull-to-refresh.
 */
package com.evdatix.qtt.ui.activity.home.assets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartFontWeightType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartVerticalAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAItemStyle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALegend
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AASubtitle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATitle
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.AcAssetsStatisticsDtlBinding
import com.evdatix.qtt.mvvm.model.assets.AssetsStatisticsDtlModel
import com.evdatix.qtt.mvvm.model.assets.BigDtl
import com.evdatix.qtt.mvvm.model.assets.SmallClass
import com.evdatix.qtt.mvvm.viewmodel.AssetsManageVM
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.common.BaseRVAdapter
import com.evdatix.qtt.ui.adapter.common.BaseRVVH
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @description: 资产统计明细页
 */
class AssetsStatisticsDtlActivity : BaseVMActivity<AcAssetsStatisticsDtlBinding, AssetsManageVM>() {

    /**
     * Latest response body from the view model; null until the first result arrives, and the
     * chart, status totals and class list all read from it.
     */
    private var statisticsDtlResult: AssetsStatisticsDtlModel? = null

    private var bigDtlAdapter: BigDtlAdapter? = null //大类详情Adapter

    /**
     * Created on first use and reused by all three pickers; each opening replaces its data and its
     * callback.
     */
    private var wheelDialog: SelectedWheelDialog? = null

    /**
     * Picker options for asset type; they are filled once in initData and never rebuilt.
     */
    private var typeList = arrayListOf<SelectedWheelDialog.SelectData>()
    /**
     * Picker options for the unit: value "1" selects amounts, "2" selects counts.
     */
    private var typeItemList = arrayListOf<SelectedWheelDialog.SelectData>()
    /**
     * Picker options for large class, rebuilt from each response with an all-classes entry whose
     * value is empty placed first.
     */
    private var bigTypeList = arrayListOf<SelectedWheelDialog.SelectData>()

    /**
     * initData overwrites this default with "0" before the first request.
     */
    private var type = "1" //资产类型 0--固定资产 1--非固定资产
    /**
     * initData overwrites this default with "2", so the screen opens on counts.
     */
    private var priceOrNum = "1" // 1--金额 2--数量
    /**
     * An empty id means no class filter, and setBigDtlListData then shows every class.
     */
    private var bigTypeId = "" //大类id

    /**
     * Overall totals passed in by the caller as strings, with missing extras becoming empty; the
     * one matching the current type and unit becomes the pie centre text and the divisor for the
     * legend percentages.
     */
    private var totalGdNum = ""
    private var totalGdPrice = ""
    private var totalFgdNum = ""
    private var totalFgdPrice = ""

    override fun getViewBinding(inflater: LayoutInflater): AcAssetsStatisticsDtlBinding =
        AcAssetsStatisticsDtlBinding.inflate(inflater)

    override fun getViewModelClass(): Class<AssetsManageVM> = AssetsManageVM::class.java

    override fun initData() {
        mVB.topbar.tvTitleBarTitle.text = "资产大类"
        mImmersionBar.reset()
            .fitsSystemWindows(true)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()

        initListener()
        initObserver()

        totalGdNum = intent.getStringExtra("gdNum") ?: ""
        totalGdPrice = intent.getStringExtra("gdPrice") ?: ""
        totalFgdNum = intent.getStringExtra("fgdNum") ?: ""
        totalFgdPrice = intent.getStringExtra("fgdPrice") ?: ""

        typeList.add(SelectedWheelDialog.SelectData("固定资产", "0"))
        typeList.add(SelectedWheelDialog.SelectData("非固定资产", "1"))
        // Opens on fixed assets, the first option, overriding the field default.
        type = typeList[0].value
        mVB.tvTypeBig.text = typeList[0].content

        typeItemList.add(SelectedWheelDialog.SelectData("金额", "1"))
        typeItemList.add(SelectedWheelDialog.SelectData("数量", "2"))
        // Opens on counts, the second option.
        priceOrNum = typeItemList[1].value
        mVB.tvTypeBigItem.text = typeItemList[1].content

        // The observer is already registered, so the result is handled whenever it arrives.
        mVM.getAssetsStatisticsDtl(type, priceOrNum, bigTypeId)
        bigDtlAdapter = BigDtlAdapter(mContext, bigDtlList)
        bigDtlAdapter?.setIsGd(type == "0")
        mVB.rcv.adapter = bigDtlAdapter
        // The list is still empty at this point, so the empty hint shows until data is loaded.
        mVB.tvEmptyHint.visibility = if (bigDtlList.isEmpty()) View.VISIBLE else View.GONE
        // Only pull-to-refresh is enabled for this layout.
        mVB.smartRefreshLayout.setEnableLoadMore(false)
    }

    private fun initListener() {
        //刷新布局
        mVB.smartRefreshLayout.setOnRefreshListener {
            // Re-requests with the current type, unit and class id; the observer then resets the
            // class filter to all classes.
            mVM.getAssetsStatisticsDtl(type, priceOrNum, bigTypeId)
            // The refresh indicator is closed after a fixed delay, not when the response arrives.
            it.finishRefresh(500)
        }
        //资产类型--固定资产/非固定资产
        mVB.llTypeBig.setOnClickListener {
            // Flag 1 picks from typeList; a choice triggers a new request.
            showWheelDialog(1, mVB.tvTypeBig)
        }
        //单位
        mVB.llTypeBigItem.setOnClickListener {
            // Flag 2 picks from typeItemList; a choice triggers a new request.
            showWheelDialog(2, mVB.tvTypeBigItem)
        }
        //资产大类
        mVB.tvTypeSamll.setOnClickListener {
            // Flag 3 picks from bigTypeList; a choice only filters the loaded list.
            showWheelDialog(3, mVB.tvTypeSamll)
        }

    }

    private fun initObserver() {
        mVM.assetsStatisticsDtl.observe(this) {
            statisticsDtlResult = it.data
            // The chart and status totals depend only on the new result and the current type and
            // unit, so they are redrawn before the class list.
            initPieChart()
            setDtlTotal()
            // Rebuilding the options on every response resets the class filter and its label to
            // all classes, so a refresh or a type or unit change drops an earlier class choice.
            bigTypeList.clear()
            bigTypeList.add(SelectedWheelDialog.SelectData("所有类别", ""))
            bigTypeId = bigTypeList[0].value
            mVB.tvTypeSamll.text = bigTypeList[0].content
            // Classes with a null name or id are still offered, with empty text or value; an empty
            // id makes that entry act like the all-classes option.
            statisticsDtlResult?.classBigList?.let { list ->
                list.forEach { item ->
                    bigTypeList.add(
                        SelectedWheelDialog.SelectData(
                            item.officeAssetsClassBigName ?: "",
                            item.officeAssetsClassBigId ?: ""
                        )
                    )
                }
            }
            // Runs last so the filter reads the bigTypeId reset above.
            setBigDtlListData()
        }
    }

    private val bigDtlList = arrayListOf<BigDtl>()
    /**
     * Refills the row list from the current result. With no class id it keeps every class;
     * otherwise it keeps only classes whose id equals it, in response order. E.g. classes A (id
     * 1), B (id 2) and C (id 1) filtered by "1" leave A and C.
     */
    fun setBigDtlListData() {
        bigDtlList.clear()
        statisticsDtlResult?.classBigList?.let { list ->
            bigDtlAdapter?.setIsGd(type == "0")
            if (TextUtils.isEmpty(bigTypeId)) {
                bigDtlList.addAll(list)
            } else {
                val newList = arrayListOf<BigDtl>()
                list.forEach { item ->
                    if (item.officeAssetsClassBigId == bigTypeId) newList.add(item)
                }
                bigDtlList.addAll(newList)
            }
            bigDtlAdapter?.notifyDataSetChanged()
            mVB.tvEmptyHint.visibility = if (bigDtlList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun showWheelDialog(flag: Int, textView: TextView) {
        // Hides the soft keyboard so it does not cover the picker.
        if (KeyboardUtils.isSoftShowing(this)) {
            KeyboardUtils.showKeyBoard(this, false)
        }
        if (wheelDialog == null) wheelDialog = SelectedWheelDialog(mContext as Activity)
        wheelDialog?.apply {
            // An unknown flag shows an empty picker.
            val newList = when (flag) {
                1 -> typeList
                2 -> typeItemList
                3 -> bigTypeList
                else -> arrayListOf()
            }
            setData(newList)
            show()
            // The callback is set on every opening, so it captures this call's flag and text view
            // and replaces the previous callback.
            setOnCallback(object : SelectedWheelDialog.OnCallback {
                override fun onFinish(position: Int, data: SelectedWheelDialog.SelectData) {
                    textView.text = data.content
                    // The option value is also stored in the view's tag; requests use the fields
                    // set below.
                    textView.tag = data.value
                    when (flag) {
                        1 -> type = data.value
                        2 -> priceOrNum = data.value
                        // A class choice only filters data already loaded and returns before the
                        // request below.
                        3 -> {
                            bigTypeId = data.value
                            setBigDtlListData()
                            return
                        }
                    }
                    // A type or unit change clears the class filter and fetches data for the new
                    // selection; the observer then rebuilds the class options.
                    bigTypeId = ""
                    mVM.getAssetsStatisticsDtl(type, priceOrNum, bigTypeId)
                }
            })
        }
    }


    /**
     * Draws the ring chart and its custom legend for the current type and unit. Slices come from
     * prices or nums, skipping entries with an empty name. Legend percentages divide each slice by
     * the intent total rather than by the sum of the slices, so they can differ from the chart's
     * own percentages.
     */
    private fun initPieChart() {
        // E.g. type "0" with unit "1" uses totalGdPrice, and type "1" with unit "2" uses
        // totalFgdNum.
        val total = if (type == "0") {
            if (priceOrNum == "1") totalGdPrice else totalGdNum
        } else {
            if (priceOrNum == "1") totalFgdPrice else totalFgdNum
        }
        val totalTip = if (priceOrNum == "1") "资产总金额/万元" else "资产总数量/件"
        val data = arrayListOf<Array<Any>>()
        if (priceOrNum == "1") {
            statisticsDtlResult?.prices?.let { list ->
                list.forEach {
                    if (!TextUtils.isEmpty(it.assetsBigName))
                        data.add(arrayOf(it.assetsBigName ?: "", it.assetsBigPrice))
                }
            }
        } else {
            statisticsDtlResult?.nums?.let { list ->
                list.forEach {
                    if (!TextUtils.isEmpty(it.assetsBigName))
                        data.add(arrayOf(it.assetsBigName ?: "", it.assetsBigNum))
                }
            }
        }

        // Ten slice colours used in slice order; the legend picks its colours in the same order.
        val chartColors = arrayListOf(
            "#8F75FF",
            "#6DCBFF",
            "#1C76FD",
            "#BCEBA0",
            "#4200FF",
            "#29C354",
            "#DAB326",
            "#E56E3B",
            "#3BE5DB",
            "#B93BE5"
        )
        // Pads the palette with a fallback colour so it is at least as long as the slice list. The
        // inclusive range adds data.size - 10 + 1 entries, e.g. 12 slices add 3 entries, giving 13
        // colours.
        if (chartColors.size < data.size) {
            for (i in 0..data.size - chartColors.size) {
                chartColors.add("#6058fd")
            }
        }
        // An 85% inner size draws the pie as a ring, leaving room for the centre title.
        val aaChartModel = AAChartModel()
            .chartType(AAChartType.Pie)
            .backgroundColor(Color.TRANSPARENT)
            .colorsTheme(chartColors.toTypedArray<Any>())
            .series(
                arrayOf(
                    AASeriesElement()
                        .innerSize("85%")
                        .allowPointSelect(false)
                        .data(data.toTypedArray<Any>())
                )
            )

        // The model is converted to full options so the pie, legend, title and tooltip settings
        // can be set directly.
        val aaOptions: AAOptions = aaChartModel.aa_toAAOptions()
        // Slice labels and the pie's own legend entries are switched off; the list in rcvPieLegend
        // shows names and percentages instead.
        aaOptions.plotOptions?.pie?.apply {
            dataLabels(
                AADataLabels().enabled(false)
            )
            showInLegend(false)
        }

        aaOptions.legend(
            AALegend()
                .itemStyle(
                    AAItemStyle()
                        .fontWeight(AAChartFontWeightType.Thin)
                        .fontSize(11f)
                )
                .labelFormat("{name}:{percentage:.2f}%")
        )
        // For amounts the total is shown in ten-thousands to match the subtitle. It is divided by
        // 10000 to four decimals with rounding mode 4 (half-up), e.g. "123456.78" gives 12.3457,
        // and an unparseable total shows nothing. For counts the total text is shown unchanged.
        aaOptions.title(
            AATitle()
                .text(if (priceOrNum == "1") total.toBigDecimalOrNull()?.divide(BigDecimal(10000), 4, 4)?.toString() ?: "" else total)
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
                    .text(totalTip)
                    .style(
                        AAStyle()
                            .fontSize(12f)
                            .color("#454545")
                    ).y(155)
            )

        // Amount tooltips use format strings with two decimals; count tooltips use a JavaScript
        // formatter that prints the point name and value followed by 件.
        if (priceOrNum == "1") {
            aaOptions.tooltip?.shared(false)?.headerFormat("<span style='font-size:12px'>{point.key}</span><br/>")?.pointFormat("<b>￥{point.y:.2f}元</b>")
        } else {
            aaOptions.tooltip?.shared(false)?.formatter(
                """
                function () {
                     return '' +
                      this.point.name
                     + '<br/><b>'
                     + this.y
                     +' 件</b>';
                    }
            """.trimIndent()
            )
        }

        mVB.aaChartPie.aa_drawChartWithChartOptions(aaOptions)

        // Built in the same order and with the same empty-name skip as the chart data, so
        // legendList.size at each add equals that slice's index.
        val legendList = arrayListOf<LegendModel>()
        if (priceOrNum == "1") {
            statisticsDtlResult?.prices?.let { list ->
                list.forEachIndexed { index, it ->
                    if (!TextUtils.isEmpty(it.assetsBigName)) {
                        // A total that is zero or not a number yields 0.00. Otherwise the result
                        // is value × 100 ÷ total to two decimals, half-up, e.g. 2500 of 10000
                        // gives 25.00.
                        val percentage = if ((total.toBigDecimalOrNull()?.signum() ?: 0) == 0) BigDecimal("0.00") else BigDecimal(it.assetsBigPrice.toString())
                            .multiply(BigDecimal(100)).divide(BigDecimal(total), 2, RoundingMode.HALF_UP)
                        // The colour is looked up by the slice's position among the charted entries.
                        // Beyond the palette it falls back to the first colour.
                        val color =
                            if (legendList.size < chartColors.size) chartColors[legendList.size] else chartColors[0]
                        legendList.add(
                            LegendModel(
                                color,
                                it.assetsBigName,
                                percentage.toString()
                            )
                        )
                    }
                }
            }
        } else {
            statisticsDtlResult?.nums?.let { list ->
                list.forEachIndexed { index, it ->
                    if (!TextUtils.isEmpty(it.assetsBigName)) {
                        // Same percentage rule as for amounts, applied to counts, e.g. 3 of 8
                        // items gives 37.50.
                        val percentage = if ((total.toBigDecimalOrNull()?.signum() ?: 0) == 0) BigDecimal("0.00") else BigDecimal(it.assetsBigNum.toString())
                            .multiply(BigDecimal(100)).divide(BigDecimal(total), 2, RoundingMode.HALF_UP)
                        legendList.add(
                            LegendModel(
                                if (legendList.size < chartColors.size) chartColors[legendList.size] else chartColors[0],
                                it.assetsBigName,
                                percentage.toString()
                            )
                        )
                    }
                }
            }
        }
        // A new adapter is set on each redraw, replacing the previous legend.
        mVB.rcvPieLegend.adapter = LegendAdapter(mContext, legendList)
    }

    /**
     * Builds six status cards in a fixed order. Each map carries a name, a formatted value and two
     * drawable ids for the shared TotalDtlAdapter. Values come from the amount or count
     * particulars according to the unit; a missing result or field shows ￥0.00元 or 0件.
     */
    private fun setDtlTotal() {
        //各状态汇总数据设置
        val totalList = arrayListOf<Map<String, Any>>()
        val kyAS = LinkedHashMap<String, Any>()
        kyAS["name"] = "库余"
        kyAS["value"] = if (priceOrNum == "1") "￥${statisticsDtlResult?.pirceParticulars?.inventoryPrice ?: "0.00"}元" else "${statisticsDtlResult?.numParticulars?.inventoryNum ?: "0"}件"
        kyAS["bgRes"] = R.drawable.bg_assets_statictics_ky
        kyAS["ivRes"] = R.mipmap.ic_assets_statictics_ky
        totalList.add(kyAS)
        val dbAS = LinkedHashMap<String, Any>()
        dbAS["name"] = "调拨"
        dbAS["value"] = if (priceOrNum == "1") "￥${statisticsDtlResult?.pirceParticulars?.allotPrice ?: "0.00"}元" else "${statisticsDtlResult?.numParticulars?.allotNum ?: "0"}件"
        dbAS["bgRes"] = R.drawable.bg_assets_statictics_db
        dbAS["ivRes"] = R.mipmap.ic_assets_statictics_db
        totalList.add(dbAS)

        val lyAS = LinkedHashMap<String, Any>()
        lyAS["name"] = "领用"
        lyAS["value"] = if (priceOrNum == "1") "￥${statisticsDtlResult?.pirceParticulars?.receivePrice ?: "0.00"}元" else "${statisticsDtlResult?.numParticulars?.receiveNum ?: "0"}件"
        lyAS["bgRes"] = R.drawable.bg_assets_statictics_ly
        lyAS["ivRes"] = R.mipmap.ic_assets_statictics_ly
        totalList.add(lyAS)

        val jyAS = LinkedHashMap<String, Any>()
        jyAS["name"] = "借用"
        jyAS["value"] = if (priceOrNum == "1") "￥${statisticsDtlResult?.pirceParticulars?.borrowPrice ?: "0.00"}元" else "${statisticsDtlResult?.numParticulars?.borrowNum ?: "0"}件"
        jyAS["bgRes"] = R.drawable.bg_assets_statictics_jy
        jyAS["ivRes"] = R.mipmap.ic_assets_statictics_jy
        totalList.add(jyAS)

        val sxAS = LinkedHashMap<String, Any>()
        sxAS["name"] = "送修"
        sxAS["value"] = if (priceOrNum == "1") "￥${statisticsDtlResult?.pirceParticulars?.sendToRepairPrice ?: "0.00"}元" else "${statisticsDtlResult?.numParticulars?.sendToRepairNum ?: "0"}件"
        sxAS["bgRes"] = R.drawable.bg_assets_statictics_sx
        sxAS["ivRes"] = R.mipmap.ic_assets_statictics_sx
        totalList.add(sxAS)

        val bfAS = LinkedHashMap<String, Any>()
        bfAS["name"] = "报废"
        bfAS["value"] = if (priceOrNum == "1") "￥${statisticsDtlResult?.pirceParticulars?.scrapPrice ?: "0.00"}元" else "${statisticsDtlResult?.numParticulars?.scrapNum ?: "0"}件"
        bfAS["bgRes"] = R.drawable.bg_assets_statictics_bf
        bfAS["ivRes"] = R.mipmap.ic_assets_statictics_bf
        totalList.add(bfAS)

        // The adapter comes from AssetsStatisticsActivity and is replaced on every response.
        mVB.llTotalDtl.rcvTotalDtl.adapter = AssetsStatisticsActivity.TotalDtlAdapter(mContext, totalList)
    }

    /**
     * Binds one row per large class: its name, its amount and count totals, and a nested,
     * collapsible list of its small classes. The expanded state is not stored per item, so each
     * bind expands only the first row and collapses the rest.
     */
    class BigDtlAdapter(mContext: Context, list: MutableList<BigDtl>) :
        BaseRVAdapter<BigDtl>(mContext, list) {

        private val context: Context = mContext

        /**
         * True for fixed assets, which get purple colours; otherwise the colours are blue.
         */
        private var mIsGd: Boolean = true

        fun setIsGd(isGd: Boolean) {
            mIsGd = isGd
        }

        override fun convert(vh: BaseRVVH, position: Int, data: BigDtl) {
            val llLarge = vh.getView<LinearLayout>(R.id.ll_type_large)
            val tvName = vh.getView<TextView>(R.id.tv_name)
            val tvTotal = vh.getView<TextView>(R.id.tv_total)
            // A RadioButton's own click can only check it, never uncheck it, so the listeners
            // below set its state by hand.
            val rbShow = vh.getView<RadioButton>(R.id.rb_show)
            val rcvItem = vh.getView<RecyclerView>(R.id.rcv_item)

            tvName.text = data.officeAssetsClassBigName ?: ""
            tvTotal.text = "￥${data.officeAssetsClassBigPrice}元/${data.officeAssetsClassBigSum}件"
            // Only the first row starts expanded, and this is applied again each time a row is
            // bound.
            rbShow.isChecked = position == 0
            rcvItem.visibility =
                if (rbShow.isChecked) View.VISIBLE else View.GONE

            // The nested adapter receives the inverted flag; a true value there picks the blue
            // item background, so non-fixed classes get blue items to match their blue header.
            rcvItem.adapter = DtlItemAdapter(
                context,
                data.smallClass,
                !mIsGd
            )

            llLarge.setBackgroundResource(
                if (!mIsGd) R.drawable.bg_assets_statictics_type_small_group_blue
                else R.drawable.bg_assets_statictics_type_small_group
            )
            rbShow.setBackgroundResource(
                if (!mIsGd) R.drawable.ic_assets_statictics_dtl_type_arrow_selector_blue
                else R.drawable.ic_assets_statictics_dtl_type_arrow_selector
            )
            tvName.setTextColor(Color.parseColor(if (!mIsGd) "#0053F9" else "#654AFA"))
            tvTotal.setTextColor(Color.parseColor(if (mIsGd) "#654AFA" else "#0053F9"))

            // Tapping the header flips the arrow's check state and shows or hides the small-class
            // list to match.
            llLarge.setOnClickListener {
                rbShow.isChecked = !rbShow.isChecked
                rcvItem.visibility =
                    if (rbShow.isChecked) View.VISIBLE else View.GONE
            }

            rbShow.setOnClickListener {
                // The check state is set opposite to the list's visibility before the click, and
                // the list visibility follows the new state.
                rbShow.isChecked = rcvItem.visibility != View.VISIBLE
                rcvItem.visibility =
                    if (rbShow.isChecked) View.VISIBLE else View.GONE
            }
        }

        override fun getLayoutId(viewType: Int): Int =
            R.layout.item_assets_statictics_dtl_type_small

    }

    /**
     * Binds one small class: its name, its amount and count text, and a background chosen by the
     * flag given at construction.
     */
    class DtlItemAdapter(
        mContext: Context,
        list: List<SmallClass>,
        isGd: Boolean
    ) :
        BaseRVAdapter<SmallClass>(mContext, list) {

        private var mIsGd: Boolean = true

        /**
         * The constructor flag replaces the default; it never changes afterwards, because a new
         * adapter is made on each parent bind.
         */
        init {
            mIsGd = isGd
        }

        override fun convert(vh: BaseRVVH, position: Int, data: SmallClass) {
            val tvName = vh.getView<TextView>(R.id.tv_name)
            val tvTotal = vh.getView<TextView>(R.id.tv_total)
            tvName.text = data.officeAssetsClassSmallName ?: ""
            tvTotal.text = "￥${data.officeAssetsClassSmallPrice}元/${data.officeAssetsClassSmallNum}件"
            vh.itemView.setBackgroundResource(
                if (mIsGd) R.drawable.bg_assets_statictics_type_small_group_blue_item
                else R.drawable.bg_assets_statictics_type_small_group_item
            )
        }

        override fun getLayoutId(viewType: Int): Int =
            R.layout.item_assets_statictics_dtl_type_small_list
    }

    /**
     * A colour hex string, a class name and percentage text for one legend row; the colour must be
     * parseable by Color.parseColor.
     */
    class LegendModel(var color: String, var name: String, var percentage: String) {}

    class LegendAdapter(mContext: Context, list: MutableList<LegendModel>) :
        BaseRVAdapter<LegendModel>(mContext, list) {
        /**
         * Each entry shows a coloured dot, drawn through the text colour of the point view,
         * followed by the name, a full-width colon, and the percentage with a percent sign.
         */
        override fun convert(vh: BaseRVVH, position: Int, data: LegendModel) {
            val tvCircle = vh.getView<TextView>(R.id.tv_point)
            val tvName = vh.getView<TextView>(R.id.tv_name)

            tvCircle.setTextColor(Color.parseColor(data.color))
            tvName.text = "${data.name}：${data.percentage}%"
        }

        override fun getLayoutId(viewType: Int): Int = R.layout.item_assets_statistics_legend

    }
}
