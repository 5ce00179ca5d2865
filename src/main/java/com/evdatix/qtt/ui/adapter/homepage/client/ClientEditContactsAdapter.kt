/*
 * Binds each contact in an editable contact list: a numbered header, an avatar, name and position
 * fields, and two nested lists for phones and emails. Edits flow back into the entries of the
 * shared list through text watchers and the nested adapters' callbacks. Actions the row cannot
 * finish itself are forwarded through OnCallBack: adding a phone or email, deleting, uploading a
 * picture and picking a contact. If no callback is set, those clicks do nothing. On each bind, the
 * watcher stored in each field's tag is swapped, so a recycled row stops writing into the contact
 * it showed before.
 */
package com.evdatix.qtt.ui.adapter.homepage.client

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.ItemClientEditContactsBinding
import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.sharedpreferences.UserShared

/**
 * 编辑联系人
 */
class ClientEditContactsAdapter(mContext: Context, list: MutableList<ClientDetailEntity.Contact>) :
    BaseVBRVAdapter<ClientDetailEntity.Contact, ItemClientEditContactsBinding>(mContext, list) {

    /**
     * Host-side actions for a row; the contentType passed to addPhoneOrEmail is 1 for phone and 2
     * for email, the same codes the nested adapters use.
     */
    interface OnCallBack {
        fun addPhoneOrEmail(position: Int, contentType: Int)
        fun delete(data: ClientDetailEntity.Contact)
        fun uploadPic(position: Int)
        fun selectContacts(position: Int)
    }

    private var onCallBack: OnCallBack? = null
    public fun getOnCallBack(): OnCallBack? {
        return onCallBack
    }

    public fun setOnCallBack(onCallBack: OnCallBack?) {
        this.onCallBack = onCallBack
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemClientEditContactsBinding {
        return ItemClientEditContactsBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(vh: BaseVBRVVH<ItemClientEditContactsBinding>, position: Int, data: ClientDetailEntity.Contact) {
        // Numbering counts down from the list size: with 3 contacts, positions 0, 1 and 2 show
        // 联系人(3), (2) and (1). A lone contact gets no number.
        if (list.size > 1) {
            vh.vb.tvNumber.text = "联系人(" + (list.size - position) + ")"
        } else {
            vh.vb.tvNumber.text = "联系人"
        }

        // A non-empty photoUrl is treated as a path and prefixed with the base URL from
        // UserShared; null or empty falls back to the default head drawable.
        if (!data.photoUrl.isNullOrEmpty()) {
            ImageLoadUtil.loading(
                mContext, UserShared.getPicBaseUrl() + data.photoUrl,
                R.drawable.ic_default_head_pic, vh.vb.ivHeadPic
            )
        } else {
            ImageLoadUtil.loading(mContext, R.drawable.ic_default_head_pic, vh.vb.ivHeadPic)
        }
        // These listeners capture the position and data of this bind, and each rebind replaces
        // them.
        vh.vb.ivHeadPic.setOnClickListener {
            onCallBack?.uploadPic(position)
        }
        vh.vb.ivDelete.setOnClickListener {
            onCallBack?.delete(data)
        }
        vh.vb.ivSelectContacts.setOnClickListener {
            onCallBack?.selectContacts(position)
        }
        // The watcher from the previous bind is kept in the view's tag. Removing it before setText
        // stops the old watcher from writing this contact's name into the entry the row showed
        // before. Because the new watcher is only added after setText, filling the field triggers
        // no write either.
        if (vh.vb.etName.tag is TextWatcher) {
            vh.vb.etName.removeTextChangedListener(vh.vb.etName.tag as TextWatcher)
        }
        vh.vb.etName.setText(data.customerContactName)
        val nameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Writes straight into the shared list entry, so the list always holds the latest
                // typed text without a separate save step.
                list[position].customerContactName = s.toString()
            }
        }
        vh.vb.etName.addTextChangedListener(nameWatcher)
        vh.vb.etName.tag = nameWatcher

        // Same watcher swap as the name field, for the position text.
        if (vh.vb.etPost.tag is TextWatcher) {
            vh.vb.etPost.removeTextChangedListener(vh.vb.etPost.tag as TextWatcher)
        }
        vh.vb.etPost.setText(data.customerContactPosition)
        val postWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                list[position].customerContactPosition = s.toString()
            }
        }
        vh.vb.etPost.addTextChangedListener(postWatcher)
        vh.vb.etPost.tag = postWatcher

        // A new nested adapter is built on every bind around this contact's own listPhone;
        // contentType 1 selects phone titles and phone input.
        vh.vb.rvPhone.layoutManager = LinearLayoutManager(mContext)
        val clientEditContactsPhoneAdapter =
            ClientEditContactsPhoneAdapter(mContext, data.listPhone)
        clientEditContactsPhoneAdapter.setContentType(1)
        vh.vb.rvPhone.adapter = clientEditContactsPhoneAdapter
        clientEditContactsPhoneAdapter.setOnCallBack(object : ClientEditContactsPhoneAdapter.OnCallBack {
            override fun listDataChange(newList: MutableList<String>) {
                // The nested adapter hands back the list after each edit, and assigning it keeps
                // the contact's field pointing at the edited list.
                list[position].listPhone = newList
            }

            override fun add() {
                // The add icon in a phone row asks the host to add a phone entry to this contact.
                onCallBack?.addPhoneOrEmail(position, 1)
            }

        })

        // The email list reuses the same nested adapter class with contentType 2, so it gets email
        // titles and email input.
        vh.vb.rvEmail.layoutManager = LinearLayoutManager(mContext)
        val clientEditContactsEmailAdapter =
            ClientEditContactsPhoneAdapter(mContext, data.listEmail)
        clientEditContactsEmailAdapter.setContentType(2)
        vh.vb.rvEmail.adapter = clientEditContactsEmailAdapter
        clientEditContactsEmailAdapter.setOnCallBack(object : ClientEditContactsPhoneAdapter.OnCallBack {
            override fun listDataChange(newList: MutableList<String>) {
                list[position].listEmail = newList
            }

            override fun add() {
                onCallBack?.addPhoneOrEmail(position, 2)
            }

        })
    }


}
