/*
 * Renders an editable list of strings as either phone rows or email rows, depending on
 * contentType. Each edit writes the new text into the backing list at that row's position, then
 * reports the whole list through listDataChange. The add icon only calls add(), so the host must
 * grow the list and refresh the rows. convert reads contentType on every bind, so setContentType
 * should be called before the adapter is attached.
 */
package com.evdatix.qtt.ui.adapter.homepage.client

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdatix.qtt.databinding.ItemClientEditContactsPhoneBinding
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH

class ClientEditContactsPhoneAdapter(mContext: Context, list: MutableList<String>) :
    BaseVBRVAdapter<String, ItemClientEditContactsPhoneBinding>(mContext, list) {

    /**
     * add is raised by the add icon; listDataChange is raised after every text edit with the
     * updated backing list.
     */
    interface OnCallBack {
        fun add()
        fun listDataChange(newList: MutableList<String>)
    }

    private var onCallBack: OnCallBack? = null
    public fun getOnCallBack(): OnCallBack? {
        return onCallBack
    }

    public fun setOnCallBack(onCallBack: OnCallBack?) {
        this.onCallBack = onCallBack
    }

    /**
     * 1 selects the phone layout; every other value falls into the email branch.
     */
    private var contentType: Int = 1
    public fun getContentType(): Int {
        return contentType
    }

    public fun setContentType(contentType: Int) {
        this.contentType = contentType
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemClientEditContactsPhoneBinding {
        return ItemClientEditContactsPhoneBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun convert(vh: BaseVBRVVH<ItemClientEditContactsPhoneBinding>, position: Int, data: String) {
        // Titles number from 1: position 0 shows 电话1 or 邮箱1.
        if (1 == contentType) {
            vh.vb.tvTitle.text = "电话" + (position + 1)
            vh.vb.etContent.hint = "请输入联系人电话"
            vh.vb.etContent.inputType = InputType.TYPE_CLASS_PHONE
        } else {
            vh.vb.tvTitle.text = "邮箱" + (position + 1)
            vh.vb.etContent.hint = "请输入联系人邮箱"
            vh.vb.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        // The previous bind's watcher is removed before setText, so refilling a recycled row does
        // not overwrite the string it showed before.
        if (vh.vb.etContent.tag is TextWatcher) {
            vh.vb.etContent.removeTextChangedListener(vh.vb.etContent.tag as TextWatcher)
        }
        vh.vb.etContent.setText(data)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                (list as MutableList<String>)[position] = s.toString()
                // The backing list has already been changed in place before it is handed out.
                onCallBack?.listDataChange(list as MutableList<String>)
            }
        }
        vh.vb.etContent.addTextChangedListener(watcher)
        vh.vb.etContent.tag = watcher

        // The add icon appears only on the last row, and only while there are fewer than 3
        // entries. With 2 entries, only position 1 shows it; with 3 entries, no row does.
        if (list.size < 3) {
            vh.vb.ivAdd.visibility = if (position == list.size - 1) View.VISIBLE else View.GONE
        } else {
            vh.vb.ivAdd.visibility = View.GONE
        }
        vh.vb.ivAdd.setOnClickListener {
            onCallBack?.add()
        }

    }
}
