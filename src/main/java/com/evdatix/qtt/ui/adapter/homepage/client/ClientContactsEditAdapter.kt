/*
 * Shows a client's phone numbers or email addresses as editable rows, picked by showType, and
 * writes each edit straight back into the backing list. Each bind sets the row label and hint,
 * decides whether the add row shows, then swaps the row's text watcher so the shared list is
 * updated at the bound position. A tap on the add row is forwarded to onCallBack, and the caller
 * decides what to add.
 */
package com.evdatix.qtt.ui.adapter.homepage.client

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.evdatix.qtt.R
import com.evdatix.qtt.ui.adapter.common.BaseListAdapter
import com.evdatix.qtt.ui.adapter.common.BaseListVH

/**
 * description：ClientContactsEditAdapter
 */
class ClientContactsEditAdapter(
    mContext: Context,
    list: MutableList<String>
) : BaseListAdapter<String>(mContext, list) {

    /**
     * When false, every field is disabled, the add row is hidden and the hint is replaced with the
     * empty-hint string.
     */
    var isEditState = false
    /**
     * Value 1 selects phone labels and the phone keyboard; any other value selects email labels
     * and the email-address input type.
     */
    var showType = 1// 1电话，否则邮箱

    interface OnCallBack {
        fun onAdd()
    }

    var onCallBack: OnCallBack? = null

    override fun getLayoutId(): Int {
        return R.layout.item_client_contacts_edit
    }

    override fun convert(vh: BaseListVH, position: Int, data: String) {
        val tvName = vh.getView(R.id.tv_item_client_contacts_edit_name) as TextView
        val etContent = vh.getView(R.id.et_item_client_contacts_edit_content) as EditText
        val llAdd = vh.getView(R.id.ll_item_client_contacts_edit_add) as LinearLayout

        // The label number is position + 1, so the first row reads as number 1.
        if (1 == showType) {
            tvName.text = "电话${position + 1}"
            etContent.hint = "请输入电话"
            etContent.inputType = InputType.TYPE_CLASS_PHONE
        } else {
            tvName.text = "邮箱${position + 1}"
            etContent.hint = "请输入邮箱"
            etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        if (isEditState) {
            // The add row shows only on the last row while there are fewer than 3 entries. With 2
            // entries it shows on position 1, and with 3 it shows nowhere.
            if (list.size < 3) {
                if (position == list.size - 1) {
                    llAdd.visibility = View.VISIBLE
                } else {
                    llAdd.visibility = View.GONE
                }
            } else {
                llAdd.visibility = View.GONE
            }
        } else {
            // Both branches set the same hint, so showType makes no difference here.
            llAdd.visibility = View.GONE
            if (1 == showType) {
                etContent.hint = mContext.resources.getString(R.string.empty_hint)
            } else {
                etContent.hint = mContext.resources.getString(R.string.empty_hint)
            }
        }
        (etContent.tag as? TextWatcher)?.let {
            etContent.removeTextChangedListener(it)
        }
        etContent.isEnabled = isEditState
        etContent.setText(data)
        etContent.setSelection(data.length)
        // This watcher is added only after setText, so filling in the field does not write back.
        // It captures this bind's position, so each later keystroke overwrites list[position] with
        // the full field text.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                list[position] = s.toString()
            }
        }
        etContent.addTextChangedListener(watcher)
        // The watcher is stored in the tag so the next bind of this view can find it and remove
        // it.
        etContent.tag = watcher

        llAdd.setOnClickListener {
            onCallBack?.onAdd()
        }
    }
}
