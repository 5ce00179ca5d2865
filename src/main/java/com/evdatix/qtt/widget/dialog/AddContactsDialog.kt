/*
 * Shows a full-screen popup form for entering one contact: name, position, a list of phone numbers
 * and a list of email addresses. Text watchers and the two list adapters write edits straight into
 * the shared contacts object, which the confirm button then checks, joins into comma-separated
 * phone and email strings and hands to onCallBack. Choosing a photo or an existing contact is left
 * to the caller through onCallBack; after changing contacts, the caller calls notifyDataSetChanged
 * to push its values back into the views. Every event is dropped while onCallBack is null, so set
 * it before showing.
 */
package com.evdatix.qtt.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.library.YLCircleImageView
import com.evdatix.qtt.R
import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.ui.adapter.homepage.client.ClientEditContactsPhoneAdapter
import com.evdatix.qtt.utils.ImageLoadUtil
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.utils.sharedpreferences.UserShared

/**
 * mActivity inflates the layout, builds the list layout managers and supplies the decor view that
 * show anchors to.
 */
class AddContactsDialog(private val mActivity: Activity) : PopupWindow() {
    /** For callers holding the activity as a Context. */
    constructor(context: Context) : this(context as Activity)

    val ivHeadPic: YLCircleImageView
    val etName: EditText
    val ivSelectContacts: ImageView
    val etPost: EditText
    val rvPhone: RecyclerView
    val rvEmail: RecyclerView
    val tvCancel: TextView
    val tvConfirm: TextView
    /**
     * contacts is the one object every listener edits and onConfirm receives; being a val it is
     * never replaced, so values from an earlier cancel or confirm remain in it.
     */
    val contacts: ClientDetailEntity.Contact

    /**
     * Both adapters are assigned in initListener, which init calls, so they are set before
     * construction returns.
     */
    lateinit var adapterPhone: ClientEditContactsPhoneAdapter
    lateinit var adapterEmail: ClientEditContactsPhoneAdapter

    init {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.l_add_contacts_dialog, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        // A non-null background lets the focusable popup react to outside touches and the back
        // key.
        this.setBackgroundDrawable(BitmapDrawable())
        setOnDismissListener {}
        ivHeadPic = view.findViewById(R.id.ivHeadPic)
        etName = view.findViewById(R.id.etName)
        ivSelectContacts = view.findViewById(R.id.ivSelectContacts)
        etPost = view.findViewById(R.id.etPost)
        rvPhone = view.findViewById(R.id.rvPhone)
        rvEmail = view.findViewById(R.id.rvEmail)
        tvCancel = view.findViewById(R.id.tvCancel)
        tvConfirm = view.findViewById(R.id.tvConfirm)

        contacts = ClientDetailEntity.Contact("", "", "", "", "", "")
        // One blank entry per list makes each RecyclerView show a single empty input row at first.
        contacts.listPhone.add("")
        contacts.listEmail.add("")

        // Must run after the view lookups and contacts are set, because the listeners and adapters
        // read both.
        initListener()
    }

    var onCallBack: OnCallBack? = null

    private fun initListener() {
        ivHeadPic.setOnClickListener {
            onCallBack?.onSelectPic()
        }
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                contacts.customerContactName = s.toString()
            }
        })
        ivSelectContacts.setOnClickListener {
            onCallBack?.onSelectContacts()

        }
        etPost.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                contacts.customerContactPosition = s.toString()
            }
        })

        rvPhone.overScrollMode = View.OVER_SCROLL_NEVER
        rvPhone.layoutManager = LinearLayoutManager(mActivity)
        adapterPhone = ClientEditContactsPhoneAdapter(mActivity, contacts.listPhone)
        // Both lists use the same adapter class, told apart only by setContentType: 1 here, 2 for
        // email.
        adapterPhone.setContentType(1)
        rvPhone.adapter = adapterPhone
        adapterPhone.setOnCallBack(object : ClientEditContactsPhoneAdapter.OnCallBack {
            // Swaps in the adapter's list so contacts holds whatever the adapter last reported.
            override fun listDataChange(dataList: MutableList<String>) {
                contacts.listPhone = dataList
            }

            // Appends a blank row and redraws so the user gets a new input field.
            override fun add() {
                contacts.listPhone.add("")
                adapterPhone.notifyDataSetChanged()
            }
        })



        rvEmail.overScrollMode = View.OVER_SCROLL_NEVER
        rvEmail.layoutManager = LinearLayoutManager(mActivity)
        adapterEmail = ClientEditContactsPhoneAdapter(mActivity, contacts.listEmail)
        adapterEmail.setContentType(2)
        rvEmail.adapter = adapterEmail
        adapterEmail.setOnCallBack(object : ClientEditContactsPhoneAdapter.OnCallBack {
            override fun listDataChange(dataList: MutableList<String>) {
                contacts.listEmail = dataList
            }

            override fun add() {
                contacts.listEmail.add("")
                adapterEmail.notifyDataSetChanged()
            }
        })

        // The popup is dismissed before onCancel, so the callback runs with it already closed.
        tvCancel.setOnClickListener {
            dismiss()
            onCallBack?.onCancel()
        }

        tvConfirm.setOnClickListener {
            // A name is required; confirm stops with a hint when it is null or empty.
            if (contacts.customerContactName == null || contacts.customerContactName!!.isEmpty()) {
                onCallBack?.onShowToastHint("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u59d3\u540d")
                return@setOnClickListener
            }
            contacts.customerContactTel = ""
            // telIndex counts every row, blanks included, so the position in the hint matches the
            // row the user sees.
            var telIndex = 0
            for (s in contacts.listPhone) {
                telIndex++
                if (s.isEmpty())
                    continue
                // When Tools.verifyTelephone returns true for an entry, the hint carries its
                // 1-based position and confirm stops.
                if (Tools.verifyTelephone(s)) {
                    onCallBack?.onShowToastHint("\u8054\u7cfb\u4eba\u7535\u8bdd${telIndex}\u683c\u5f0f\u4e0d\u6b63\u786e")
                    return@setOnClickListener
                }
                // Non-blank entries are joined with commas, so ["", "a", "b"] becomes "a,b".
                if (contacts.customerContactTel.isNullOrEmpty()) {
                    contacts.customerContactTel = s
                } else
                    contacts.customerContactTel += ",$s"
            }
            // At least one phone is required; emails have no such check, so all-blank email rows
            // leave customerContactEmail as "".
            if (contacts.customerContactTel.isNullOrEmpty()) {
                onCallBack?.onShowToastHint("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u7535\u8bdd")
                return@setOnClickListener
            }
            contacts.customerContactEmail = ""
            var emailIndex = 0
            for (s in contacts.listEmail) {
                emailIndex++
                if (s.isEmpty())
                    continue
                // Same rule as phones: a true result from Tools.verifyEmail stops confirm with the
                // row's position.
                if (Tools.verifyEmail(s)) {
                    onCallBack?.onShowToastHint("\u8054\u7cfb\u4eba\u90ae\u7bb1${emailIndex}\u683c\u5f0f\u4e0d\u6b63\u786e")
                    return@setOnClickListener
                }
                if (contacts.customerContactEmail.isNullOrEmpty()) {
                    contacts.customerContactEmail = s
                } else
                    contacts.customerContactEmail += ",$s"
            }

            // onConfirm gets the dialog's own contacts object, after the popup is closed.
            dismiss()
            onCallBack?.onConfirm(contacts)
        }
    }

    /**
     * Redraws every field from contacts; the caller calls this after changing contacts, for
     * example once a photo or contact has been picked.
     */
    fun notifyDataSetChanged() {
        if (contacts.photoUrl == null || contacts.photoUrl!!.isEmpty()) {
            ImageLoadUtil.loading(mActivity, R.drawable.ic_default_head_pic, ivHeadPic)
        } else {
            // A non-empty photoUrl is appended to the base URL from UserShared; otherwise the
            // default head picture is shown.
            ImageLoadUtil.loading(mActivity, UserShared.getPicBaseUrl() + contacts.photoUrl, R.drawable.ic_default_head_pic, ivHeadPic)
        }
        // setText fires the watchers above, which write the same values back into contacts.
        etName.setText(contacts.customerContactName)
        etPost.setText(contacts.customerContactPosition)

        adapterPhone.notifyDataSetChanged()
        adapterEmail.notifyDataSetChanged()
    }

    /**
     * Fills the whole window, placed at the decor view's top-left corner.
     */
    fun show() {
        showAtLocation(mActivity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
    }

    interface OnCallBack {
        fun onSelectPic()
        fun onSelectContacts()
        fun onShowToastHint(hint: String)
        fun onCancel()
        fun onConfirm(contacts:ClientDetailEntity.Contact)
    }
}
