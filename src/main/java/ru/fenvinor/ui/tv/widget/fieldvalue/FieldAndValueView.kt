/*
 * Adds a value line to the base field-and-value view, held in a property that writes through to
 * the value TextView every time it is set. The value can come from the styled attribute at index
 * 4, from a plain string that can also hide the view when empty, or from a string resource.
 */
package ru.fenvinor.ui.tv.widget.fieldvalue

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.fieldvalue.FieldAndValueView as FieldAndValueBaseView
import tv.fenvinor.androidtv.R

/**
 * Simple field value view.
 */
open class FieldAndValueView : FieldAndValueBaseView {

    open var valueText: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.fieldAndValueValueText).apply {
                text = value
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.fieldAndValueStyle) : super(context, attrs, defStyleAttr)

    override fun TypedArray.parseAttributes() {
        // A missing attribute gives an empty value rather than null.
        valueText = getString(4) ?: ""
    }

    open fun setValueTextOrGone(text: String) {
        visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        valueText = text
    }

    open fun setValueText(@StringRes resId: Int) {
        // A resource id of 0 leaves the current value unchanged.
        if (resId != 0) {
            valueText = context.getString(resId)
        }
    }
}
