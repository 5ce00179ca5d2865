/*
 * Shows the user's invoice headers and a list of invoice email addresses, and lets the user copy a
 * header, or copy, add, edit and delete emails. initData wires both RecyclerViews to adapters
 * backed by listData and emailListData, then asks the presenter for the list. The presenter
 * answers through getInvoiceListSucceed and updateInfoSucceed. Every email change first edits
 * emailListData locally, then updateEmailList joins it into one comma-separated string and sends
 * it to the presenter. The server's reply then replaces the local list, so the shown emails end up
 * matching what updateInfo returned.
 */
package com.evdatix.qtt.ui.activity.my

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.my.InvoiceModel
import com.evdatix.qtt.mvp.presenter.InvoicePresenter
import com.evdatix.qtt.mvp.view.InvoiceView
import com.evdatix.qtt.ui._base.BaseMVPActivity
import com.evdatix.qtt.ui.adapter.my.InvoiceAdapter
import com.evdatix.qtt.ui.adapter.my.InvoiceEmailAdapter
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.KeyboardUtils
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.widget.dialog.HintEditDialog
import kotlinx.android.synthetic.main.ac_invoice.*

/**
 * 我的—发票抬头
 */
class InvoiceActivity : BaseMVPActivity<InvoicePresenter>(), InvoiceView {
    override fun createPresenter(): InvoicePresenter {
        return InvoicePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_invoice
    }

    override fun isWantTitleBar(): Boolean {
        return true
    }

    private lateinit var adapterInvoice: InvoiceAdapter
    private val listData: MutableList<InvoiceModel> = ArrayList()
    private lateinit var adapterInvoiceEmail: InvoiceEmailAdapter
    // Holds the emails parsed from one comma-separated string; list positions are used as edit and
    // delete indices.
    internal val emailListData: MutableList<String> = ArrayList()
    // Created lazily on the first add or edit and then reused; each showEditDialog call resets its
    // text and callback.
    internal var hintEditDialog: HintEditDialog? = null

    override fun initData() {
        val title: String? = intent.getStringExtra(IntentKey.titleName)
        title?.let { setTitleName(it) }
        rvInvoice.layoutManager = LinearLayoutManager(getMContext())
        adapterInvoice = InvoiceAdapter(getMContext(), listData)
        rvInvoice.adapter = adapterInvoice
        adapterInvoice.onCallBack=(object : InvoiceAdapter.OnCallBack {
            override fun onCopy(position: Int, data: InvoiceModel) {
                val cm: ClipboardManager? = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Builds a multi-line block with company, tax number, address, phone, bank and
                // account; the remarks line is appended only when remarks are non-empty.
                var text = "公司：${data.companyName}\n\n税号：${data.taxNo}\n\n地址：${data.address}\n\n电话：${data.mobile}\n\n银行：${data.openBank}\n\n账号：${data.bankNo}"
                if (!TextUtils.isEmpty(data.remarks)) {//备注
                    text += "\n\n备注：${data.remarks}"
                }
                // 将文本内容放到系统剪贴板里。
                val clipData = ClipData.newPlainText("Label", text)
                cm?.setPrimaryClip(clipData)
                showToast("已复制")
            }
        })

        rvInvoiceEmail.layoutManager = LinearLayoutManager(getMContext())
        adapterInvoiceEmail = InvoiceEmailAdapter(getMContext(), emailListData)
        rvInvoiceEmail.adapter = adapterInvoiceEmail
        adapterInvoiceEmail.onCallBack=(object : InvoiceEmailAdapter.OnCallBack {
            override fun onCopy(position: Int, data: String) {
                // A tap on an email opens the copy, edit and delete menu rather than copying at
                // once.
                showEmialOperDialog(position, data)
            }
        })
        ll_email_add.setOnClickListener {
            // Index -1 is never read in add mode (operation 1), because the new email is appended.
            showEditDialog(-1, 1, "")
        }
        // Both adapters must be attached before this request, since the success callback only
        // notifies them.
        presenter.getInvoiceList()
    }

    override fun getInvoiceListSucceed(list: MutableList<InvoiceModel>, email: String) {
        listData.clear()
        listData.addAll(list)
        adapterInvoice.notifyDataSetChanged()
        email_parent.visibility = if (email.isEmpty()) View.GONE else View.VISIBLE
        emailListData.clear()
        val emails = email.split(",")
        if (email.isNotEmpty()) {
            if (emails.isNotEmpty()) {
                emailListData.addAll(emails)
                adapterInvoiceEmail.notifyDataSetChanged()
            }
        }
    }

    // Replaces the local list with the saved value returned for the update and closes the edit
    // dialog if it is open.
    override fun updateInfoSucceed(updateType: Int, value: String) {
        hintEditDialog?.dismiss()
        emailListData.clear()
        if (value.isNotEmpty()) {
            val emails = value.split(",")
            emailListData.addAll(emails)
        }
        adapterInvoiceEmail.notifyDataSetChanged()
    }

    /**
     * 复制、编辑、删除
     */
    private fun showEmialOperDialog(editEmailIndex: Int, email: String) {
        // With a single email, delete is not offered, so deleting can never empty the list.
        val items = if (emailListData.size == 1) {
            arrayOf("复制", "编辑")
        } else {
            arrayOf("复制", "编辑", "删除")
        }
        AlertDialog.Builder(getMContext()).setItems(items) { _, which ->
            val checkType = items[which]
            when (checkType) {
                "复制" -> {//复制
                    val cm: ClipboardManager? = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val text = email
                    val clipData = ClipData.newPlainText("Label", text)
                    cm?.setPrimaryClip(clipData)
                    showToast("已复制")
                }
                "编辑" -> {//编辑
                    showEditDialog(editEmailIndex, 2, email)
                }
                "删除" -> {//删除
                    // Removes the entry locally first, so the joined string that updateEmailList
                    // sends no longer contains it.
                    emailListData.removeAt(editEmailIndex)
                    adapterInvoiceEmail.notifyDataSetChanged()
                    updateEmailList()
                }
            }
        }.create().show()
    }

    /**
     * 添加邮箱 emailOperation
     * 1 表示添加
     * 2 表示编辑
     */
    private fun showEditDialog(editEmailIndex: Int, emailOperation: Int, email: String) {
        // Reusing one instance avoids stacking dialogs; its fields are overwritten below for the
        // current operation.
        if (hintEditDialog == null) {
            hintEditDialog = HintEditDialog(getMContext() as Activity?)
        }
        val title = if (emailOperation == 1) "添加邮箱" else "编辑邮箱"
        var content = if (emailOperation == 1) "" else email

        hintEditDialog?.apply {
            etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            tvTitle.text = title
            etContent.setText(content)
            etContent.setSelection(etContent.text.toString().length)
            etContent.hint = "请输入邮箱"
            show()
            // The callback is replaced on each call, so onConfirm sees the index and operation of
            // this call only.
            setOnCallback(object : HintEditDialog.OnCallback() {
                override fun onConfirm() {
                    //修改个人信息
                    super.onConfirm()
                    // Reads the field again at confirm time, because the user may have changed the
                    // prefilled content.
                    content = hintEditDialog!!.etContent.text.toString()
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入邮箱")
                        return
                    }
                    //校验邮箱
                    val verifyEmail = Tools.verifyEmail(content)
                    if (verifyEmail) {
                        showToast("邮箱格式不正确")
                        return
                    }
                    if (emailOperation == 1) {//添加
                        emailListData.add(content)
                    } else {//编辑
                        // editEmailIndex comes from the adapter position passed to
                        // showEmialOperDialog.
                        emailListData[editEmailIndex] = content
                    }
                    updateEmailList()
                }

                override fun onDismiss() {
                    super.onDismiss()
                    // The keyboard helper is called with false only when isSoftShowing reports the
                    // soft keyboard as visible.
                    val isShow = KeyboardUtils.isSoftShowing(getMContext() as Activity)
                    if (isShow) {
                        KeyboardUtils.showKeyBoard(getMContext() as Activity, false)
                    }
                }
            })
        }
    }

    /**
     * 更新邮箱列表
     */
    internal fun updateEmailList() {
        val sb = StringBuilder()
        for (item in emailListData) {
            if (item.isBlank()) {
                continue
            }
            if (sb.isEmpty()) {
                sb.append(item)
            } else {
                sb.append(",").append(item)
            }
        }
        // The list is sent whole, not as a change, and updateInfoSucceed later rebuilds
        // emailListData from the value the presenter returns.
        presenter.updateInfo(3, "email", sb.toString(), null)
    }
}
