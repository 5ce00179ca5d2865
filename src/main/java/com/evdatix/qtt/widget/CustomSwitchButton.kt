/*
 * Adapts the platform check-change callback to a nullable Kotlin lambda that receives this switch.
 */
package com.evdatix.qtt.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/** A switch that reports each change of isChecked to onCheckedChangeListener. */
class CustomSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    var onCheckedChangeListener: ((CustomSwitchButton, Boolean) -> Unit)? = null

    init {
        // Installed once in init; reassigning the property later only changes what this fixed
        // listener calls, and null silences it.
        super.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            onCheckedChangeListener?.invoke(this, isChecked)
        })
    }
}
