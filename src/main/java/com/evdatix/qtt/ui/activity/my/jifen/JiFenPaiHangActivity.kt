/*
 * Shows two lists on one screen, the points ranking and the user's own points entries, switched by
 * two tab labels, plus a rules dialog. Both lists are requested once in initData, the ranking with
 * true and the entries with false as the presenter's last argument. Each success callback replaces
 * only its own list and notifies only its own adapter. showTab changes only visibility and colors,
 * so switching tabs never reloads data. The rules text is fetched again on every tap of the title
 * bar's right button.
 */
package com.evdatix.qtt.ui.activity.my.jifen

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.base.PageModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenDetailsModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenPaiHangData
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenPaiHangModel
import com.evdatix.qtt.mvp.model.entity.jifen.SaveJiFenModel
import com.evdatix.qtt.mvp.presenter.JiFenPresenter
import com.evdatix.qtt.mvp.view.JiFenView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.my.JiFenDetailsAdapter
import com.evdatix.qtt.ui.adapter.my.JiFenPaiHangAdapter
import kotlinx.android.synthetic.main.ac_ji_fen_pai_hang.*

/**
 * 积分: the points ranking, the user's own points entries and the rules (title bar "规则").
 */
class JiFenPaiHangActivity : BaseMVPActivity<JiFenPresenter>(), JiFenView {
    // Ranking rows, refilled in place by getJiFenListPaiHangSucceed.
    private val listPaiHang = mutableListOf<JiFenPaiHangData>()
    // Points entries, refilled in place by getJiFenDetailsListSucceed.
    private val listDetails = mutableListOf<JiFenDetailsModel>()
    private lateinit var adapterPaiHang: JiFenPaiHangAdapter
    private lateinit var adapterDetails: JiFenDetailsAdapter

    override fun createPresenter() = JiFenPresenter(this)

    override fun getLayoutId() = R.layout.ac_ji_fen_pai_hang

    override fun isWantTitleBar() = true

    override fun initData() {
        setTitleName("积分")
        // The title bar's right text view is looked up by id, since the title bar comes from the
        // base class's layout.
        findViewById<TextView>(R.id.tvTitleBarRight).apply {
            text = "规则"
            visibility = View.VISIBLE
            setOnClickListener { presenter.getJiFenGuiZe() }
        }
        adapterPaiHang = JiFenPaiHangAdapter(mContext, listPaiHang)
        rvJiFenPaiHang.layoutManager = LinearLayoutManager(mContext)
        rvJiFenPaiHang.adapter = adapterPaiHang
        adapterDetails = JiFenDetailsAdapter(mContext, listDetails)
        rvJiFenDetails.layoutManager = LinearLayoutManager(mContext)
        rvJiFenDetails.adapter = adapterDetails
        tvJiFenPaiHangTab.setOnClickListener { showTab(false) }
        tvJiFenDetailsTab.setOnClickListener { showTab(true) }
        // The screen opens on the ranking tab.
        showTab(false)
        // Each list asks only for page 1 with up to 100 items, and nothing loads more.
        presenter.getJiFenPaiMingList(mapOf("pageNo" to "1", "pageSize" to "100"), true)
        presenter.getJiFenDetails(linkedMapOf("pageNo" to "1", "pageSize" to "100"), false)
    }

    // With details true, the entries list is shown and its tab gets the theme color; with false,
    // the ranking is shown. Exactly one list is visible after each call.
    private fun showTab(details: Boolean) {
        rvJiFenPaiHang.visibility = if (details) View.GONE else View.VISIBLE
        rvJiFenDetails.visibility = if (details) View.VISIBLE else View.GONE
        val on = ContextCompat.getColor(mContext, R.color.color_theme_blue_purple)
        val off = ContextCompat.getColor(mContext, R.color.color_theme_text_black)
        tvJiFenPaiHangTab.setTextColor(if (details) off else on)
        tvJiFenDetailsTab.setTextColor(if (details) on else off)
    }

    // The ranking arrives in data.list and replaces the previous rows.
    override fun getJiFenListPaiHangSucceed(data: JiFenPaiHangModel) {
        listPaiHang.clear()
        listPaiHang.addAll(data.list)
        adapterPaiHang.notifyDataSetChanged()
    }

    // The rules text from the server is shown as the dialog message as it is.
    override fun getJiFenGuiZeSucceed(data: String) {
        AlertDialog.Builder(mContext).setTitle("积分规则").setMessage(data).setPositiveButton("知道了", null).show()
    }

    // Entries are nested in data.page.list, unlike the ranking's data.list.
    override fun getJiFenDetailsListSucceed(data: PageModel<JiFenDetailsModel>) {
        listDetails.clear()
        listDetails.addAll(data.page.list)
        adapterDetails.notifyDataSetChanged()
    }

    // Unused; this screen never adds points.
    override fun addJiFenSucceed(data: SaveJiFenModel) {}
}
