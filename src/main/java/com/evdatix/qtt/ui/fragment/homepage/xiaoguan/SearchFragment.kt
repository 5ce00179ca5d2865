/*
 * Provides a search bar that reports its text and the currently selected type label to
 * `onCallBack`. Every edit is passed to `onSearchContentChanged`. The keyboard search action and
 * the search button both send the label and the trimmed text to `onSearchContent`. The type label
 * is picked from a lazily created `SelectSearchTypeDialog`, which is filled from `listType`. That
 * list stays empty until `setType` runs.
 */
package com.evdatix.qtt.ui.fragment.homepage.xiaoguan

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.evdatix.qtt.R
import com.evdatix.qtt.ui._base.BaseFragment
import com.evdatix.qtt.utils.Tools
import com.evdatix.qtt.widget.dialog.SelectSearchTypeDialog

class SearchFragment : BaseFragment() {

    /**
     * Created on the first click of the type label and reused afterwards.
     */
    var selectSearchTypeDialog: SelectSearchTypeDialog? = null
    /**
     * Options for the type dialog; while it is empty, tapping the label only shows a toast.
     */
    private val listType = mutableListOf<String>()

    /**
     * Receives the label text itself rather than an index, so the host must match on the displayed
     * strings.
     */
    var onCallBack: OnCallBack? = null

    override fun getLayoutId(): Int {
        return R.layout.fg_search
    }

    override fun initData() {
        requireView().findViewById<EditText>(R.id.etSearchContent)
            .addTextChangedListener(object : TextWatcher {
                // Clearing through the close icon also lands here, hiding the icon and reporting
                // an empty string.
                override fun afterTextChanged(s: Editable?) {
                    if (null != s) {
                        requireView().findViewById<ImageView>(R.id.ivSearchClose).visibility =
                            if (s.isEmpty()) View.GONE else View.VISIBLE
                        onCallBack?.onSearchContentChanged(s.toString())
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            })
        requireView().findViewById<EditText>(R.id.etSearchContent)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onCallBack?.onSearchContent(
                        requireView().findViewById<TextView>(R.id.tvSearchSelectType).text.toString(),
                        requireView().findViewById<EditText>(R.id.etSearchContent).text.toString()
                            .trim()
                    )
                    // Casts `mContext` to `Activity`, so the host context must be an activity.
                    Tools.hideSoftInput(mContext as Activity)
                }
                // Returning false leaves the action unconsumed.
                false
            }
        requireView().findViewById<TextView>(R.id.tvSearchSelectType).setOnClickListener {
            if (listType.isEmpty()) {
                showToast("类型数据为空")
                return@setOnClickListener
            }
            if (null == selectSearchTypeDialog) {
                selectSearchTypeDialog = SelectSearchTypeDialog(mContext as Activity)
            }
            selectSearchTypeDialog?.also {
                it.setData(listType)
                // Replaced on every click; choosing an item sets the label and builds the input
                // hint from it.
                it.onCallback = object : SelectSearchTypeDialog.OnCallback {
                    override fun onFinish(position: Int, content: String) {
                        requireView().findViewById<TextView>(R.id.tvSearchSelectType).text = content
                        requireView().findViewById<EditText>(R.id.etSearchContent).hint =
                            "请输入$content"
                    }
                }
                it.show(requireView().findViewById(R.id.tvSearchSelectType))
            }
        }
        requireView().findViewById<ImageView>(R.id.ivSearchClose).setOnClickListener {
            requireView().findViewById<EditText>(R.id.etSearchContent).setText("")
        }
        requireView().findViewById<Button>(R.id.btnSearch).setOnClickListener {
            onCallBack?.onSearchContent(
                requireView().findViewById<TextView>(R.id.tvSearchSelectType).text.toString(),
                requireView().findViewById<EditText>(R.id.etSearchContent).text.toString().trim()
            )
            Tools.hideSoftInput(mContext as Activity)
        }
    }

    /**
     * An empty list is ignored, keeping earlier types. The update runs after 500 ms on the
     * window's decor view and is skipped if the fragment view is gone by then. The first entry
     * becomes the default label.
     */
    fun setType(list: List<String>) {
        if (list.isEmpty()) return
        activity?.window?.decorView?.postDelayed({
            view?.findViewById<TextView>(R.id.tvSearchSelectType)?.also {
                listType.clear()
                listType.addAll(list)
                it.text = list[0]
                it.visibility = View.VISIBLE
            }
        }, 500)
    }

    /**
     * Implemented by the host to run or track searches.
     */
    interface OnCallBack {
        fun onSearchContent(type: String, content: String)
        fun onSearchContentChanged(content: String)
    }
}
