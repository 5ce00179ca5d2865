/*
 * Shows one saved card's fields as label/value rows and lets the user delete it. initData reads
 * the id and type, wires the list, the show/hide toggle and the delete dialog, and subscribes to
 * the view model's three card streams and its edit state. The card request is sent last, after
 * every observer is attached. Each card stream sends its fields through show, which rebuilds the
 * listData the adapter reads.
 */
package com.evdatix.qtt.ui.activity.my.card_bag

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.KeyValueEntity
import com.evdatix.qtt.mvvm.viewmodel.CardBagViewModel
import com.evdatix.qtt.ui._base_new.BaseVMActivity
import com.evdatix.qtt.ui.adapter.my.card_bag.CardDetailAdapter
import com.evdatix.qtt.utils.IntentKey
import kotlinx.android.synthetic.main.ac_card_detail.*
import kotlinx.android.synthetic.main.l_common_title_bar.*

/**
 * One card of the card bag (extras dataId and card_type "idCard", "bank" or "driving"): its
 * fields, numbers masked until "显示" is tapped, and deleting it.
 */
class CardDetailActivity : BaseVMActivity<ViewBinding, CardBagViewModel>() {
    // Rows the adapter reads; show clears and refills this list in place and never reassigns it.
    private val listData = mutableListOf<KeyValueEntity>()
    private lateinit var adapter: CardDetailAdapter

    // The layout is inflated without a parent and wrapped in a ViewBinding whose root is that
    // view, so views are reached through the synthetic imports rather than generated binding
    // fields.
    override fun getViewBinding(inflater: LayoutInflater): ViewBinding =
        inflater.inflate(R.layout.ac_card_detail, null).let { ViewBinding { it } }

    override fun getViewModelClass() = CardBagViewModel::class.java

    override fun initData() {
        // A missing id becomes an empty string, which is still sent to getCard and deleteCard.
        val id = intent.getStringExtra(IntentKey.dataId) ?: ""
        val type = intent.getStringExtra(IntentKey.card_type)
        // Any type other than "bank" or "driving", including a missing one, gets the identity-card
        // title, but the raw type, null included, is what getCard and deleteCard receive.
        tv_title_bar_title.text = when (type) {
            "bank" -> "银行卡"
            "driving" -> "驾驶证"
            else -> "身份证"
        }
        adapter = CardDetailAdapter(mContext, listData)
        rvCardDetail.layoutManager = LinearLayoutManager(mContext)
        rvCardDetail.adapter = adapter
        // The label names what the next tap does: once a tap sets isShow to true, it reads "隐藏".
        tv_title_bar_right.text = "显示"
        tv_title_bar_right.visibility = View.VISIBLE
        tv_title_bar_right.setOnClickListener {
            adapter.isShow = !adapter.isShow
            tv_title_bar_right.text = if (adapter.isShow) "隐藏" else "显示"
            // Every row is rebound so the adapter redraws with the new isShow.
            adapter.notifyDataSetChanged()
        }
        btnCardDetailDelete.setOnClickListener {
            // Nothing is deleted until the user confirms; the result comes back through editState.
            AlertDialog.Builder(mContext).setMessage("确定删除该证件？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除") { _, _ -> mVM.deleteCard(type, id) }
                .show()
        }

        // Each observer turns its card into ordered label/value pairs, and that order is the row
        // order on screen.
        mVM.idCardData.observe(this) {
            it.data.run {
                show("姓名" to name, "身份证" to number, "出生日期" to birthday, "住址" to address,
                    "签发机关" to visaOffice, "有效期限" to expiryDate)
            }
        }
        mVM.bankCardData.observe(this) {
            it.data.run { show("姓名" to name, "银行" to bankName, "银行卡号" to number) }
        }
        mVM.drivingCardData.observe(this) {
            it.data.run {
                show("证号" to number, "姓名" to name, "性别" to six, "国籍" to nationality, "住址" to address,
                    "出生日期" to birthday, "初次领证日期" to firstHave, "准驾车型" to drivingCar, "有效期限" to inDate)
            }
        }
        // Any editState emission is treated as a successful delete: the value is not read, and the
        // screen shows a toast and closes.
        mVM.editState.observe(this) {
            showToast("删除成功")
            finishActivityCustom()
        }
        // Requested last, after all observers are attached.
        mVM.getCard(type, id)
    }

    // Replaces all rows with the given pairs, and a null value shows as an empty string; for
    // example, a bank card with no bankName gives three rows with an empty 银行 row.
    private fun show(vararg rows: Pair<String, String?>) {
        listData.clear()
        rows.forEach { listData.add(KeyValueEntity(it.first, it.second ?: "")) }
        adapter.notifyDataSetChanged()
    }
}
