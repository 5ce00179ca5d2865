package com.evdatix.qtt.ui.activity.home.assets

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

fun addTextWatcher(editText: EditText) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val trim: String = s.toString().trim()
            /**如果第一个字符如果是“.”，就动态补“0”*/
            if (!TextUtils.isEmpty(trim) && trim.substring(0, 1) == ".") {
                // setText re-runs this watcher with the new text, so the cursor is moved back to
                // the end afterwards; ".5" becomes "0.5".
                editText.setText("0${editText.text.toString().trim()}")
                editText.setSelection(editText.text.toString().length)
            }

            /**小数点后最多保留两位*/
            if (trim.contains(".") && (trim.length - 1 - trim.indexOf(".")) > 2) {
                val substring: String = trim.substring(0, trim.indexOf(".") + 3)
                editText.setText(substring)
                editText.setSelection(substring.length)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}
