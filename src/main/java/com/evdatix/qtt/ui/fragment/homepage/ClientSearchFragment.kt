/*
 * Provides a search-bar fragment with an optional type selector. The host sets hint, listType and
 * onCallBack, and hint and listType are read during initData. Every text change in the field,
 * after '*' and '?' are stripped, calls onSearchContentChanged with the type label and the
 * untrimmed text. The keyboard search action and the search icon both call onSearchContent with
 * the trimmed text and hide the keyboard. When listType has entries, the first one becomes the
 * shown type and hint. Tapping the type opens a dialog whose choice updates the label and hint and
 * reports the trimmed text again.
 */
package com.evdatix.qtt.ui.fragment.homepage

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.evdatix.qtt.databinding.FgSearchNewBinding
import com.evdatix.qtt.ui._base_new.BaseVBFragment
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.widget.dialog.SelectSearchTypeDialog

class ClientSearchFragment : BaseVBFragment<FgSearchNewBinding>() {
    /**
     * Every call goes through ?., so while this is null all search events are dropped without
     * error.
     */
    var onCallBack: OnCallBack? = null
    var selectSearchTypeDialog: SelectSearchTypeDialog? = null
    /**
     * This hint is overwritten with "请输入<type>搜索" when listType is non-empty.
     */
    var hint: String = ""
    /**
     * Entry 0 is the initial type. The list is read again on each tap of tvType, so entries added
     * after initData still reach the dialog.
     */
    val listType = mutableListOf<String>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) = FgSearchNewBinding.inflate(inflater, container, attachToRoot)

    override fun initData() {
        mVB.etContent.hint = hint

        //屏蔽 米字键和 问号
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            val sub = source.subSequence(start, end)
            // Returning the filtered text replaces the insertion, and returning null accepts the
            // source unchanged; for example, pasting "a*b?" inserts "ab".
            if (sub.any { it == '*' || it == '?' }) sub.filterNot { it == '*' || it == '?' } else null
        }
        mVB.etContent.filters = arrayOf(filter)
        mVB.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    mVB.ivClose.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                    // tvType's current text is sent as the type even when listType is empty and
                    // the label stays hidden.
                    onCallBack?.onSearchContentChanged(mVB.tvType.text.toString(), s.toString())
                }

            }
        })
        mVB.etContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onCallBack?.onSearchContent(mVB.etContent.text.toString().trim())
                Tools.hideSoftInput(mContext as Activity?)
            }
            false
        }

        mVB.ivClose.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this icon and reports empty
            // content with the current type.
            mVB.etContent.setText("")
        }
        mVB.ivSearch.setOnClickListener {
            onCallBack?.onSearchContent(mVB.etContent.text.toString().trim())
            Tools.hideSoftInput(mContext as Activity?)
        }

        if (listType.isNotEmpty()) {
            mVB.tvType.visibility = View.VISIBLE
            mVB.tvType.text = listType[0]
            mVB.etContent.hint = "请输入${listType[0]}搜索"
        }
        mVB.tvType.setOnClickListener {
            if (listType.isEmpty()) {
                showToast("类型数据为空")
                return@setOnClickListener
            }
            // The dialog is created once and reused, but its data and callback are reset on every
            // tap, so it always shows the current listType.
            if (selectSearchTypeDialog == null) {
                selectSearchTypeDialog = SelectSearchTypeDialog(mContext as Activity)
            }
            selectSearchTypeDialog?.let {
                it.setData(listType)
                it.onCallback = object : SelectSearchTypeDialog.OnCallback {
                    override fun onFinish(position: Int, type: String) {
                        mVB.tvType.text = type
                        mVB.etContent.hint = "请输入${type}搜索"
                        // The text is trimmed here, unlike in the text watcher, so the same input
                        // can be reported with or without surrounding spaces depending on which
                        // event fired.
                        onCallBack?.onSearchContentChanged(type, mVB.etContent.text.toString().trim())
                    }
                }
                it.show(mVB.tvType)
            }
        }
    }

    /**
     * onSearchContent signals a submitted search, while onSearchContentChanged fires on each edit
     * or type change.
     */
    public interface OnCallBack {
        fun onSearchContent(content: String)
        fun onSearchContentChanged(type: String, content: String)
    }
}
