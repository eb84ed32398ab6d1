/*
 * Builds a horizontal row holding a field label and a value text, inflated from a shared layout,
 * whose look depends on whether it is focusable. A focusable row gets a button-style background,
 * text margins and the focused text appearances; otherwise it gets none of these. The constructor
 * reads the label and four appearance ids from styled attributes, passes the TypedArray to the
 * subclass hook parseAttributes, and then applies the look. Focus is saved and restored through
 * FocusSavedState, so the row takes focus again after state restore.
 */
package app.ui.fieldvalue

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.view.extensions.setViewMarginEnd
import app.view.extensions.setViewMarginStart
import ru.fenvinor.ui.common.models.FocusSavedState
import tv.fenvinor.androidtv.R

abstract class FieldAndValueView : LinearLayoutCompat {
    /**
     * The setter writes straight into the inflated label TextView, so it works only once the
     * constructor has inflated the layout.
     */
    var fieldText = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.fieldAndValueFieldText)!!.text = value
        }

    @StyleRes
    private var unfocusedFieldTextAppearance = 0

    @StyleRes
    private var unfocusedValueTextAppearance = 0

    @StyleRes
    private var focusedFieldTextAppearance = 0

    @StyleRes
    private var focusedValueTextAppearance = 0

    /**
     * Passes null attrs, so attribute values come only from defStyleAttr and the theme.
     */
    protected constructor(context: Context, defStyleAttr: Int) : this(context, null, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(
            R.layout.view_field_and_value,
            this,
            true,
        )
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.field_and_value_view_height)
                .toInt(),
        )
        orientation = HORIZONTAL

        context.obtainStyledAttributes(
            attrs,
            R.styleable.FieldAndValueView,
            defStyleAttr,
            0,
        ).also {
            // A missing label attribute leaves fieldText empty, and a missing appearance id stays
            // 0.
            fieldText = it!!.getString(1) ?: ""
            unfocusedFieldTextAppearance = it.getResourceId(2, 0)
            unfocusedValueTextAppearance = it.getResourceId(4, 0)
            focusedFieldTextAppearance = it.getResourceId(0, 0)
            focusedValueTextAppearance = it.getResourceId(3, 0)

            it.parseAttributes()
            // Recycled right after reading; parseAttributes must not keep the TypedArray.
            it.recycle()
            // Has to run after the four appearance ids are read, because it applies them to both
            // texts.
            updateFocusAppearance()
        }
    }

    protected abstract fun TypedArray.parseAttributes()

    /**
     * Expects the FocusSavedState written by onSaveInstanceState; any other Parcelable makes the
     * cast throw. Focus is requested only if the row was focused when its state was saved.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        (state as FocusSavedState).let {
            super.onRestoreInstanceState(it.superState)
            if (it.isFocused) {
                requestFocus()
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return FocusSavedState(isFocused, super.onSaveInstanceState())
    }

    /**
     * Resource id 0 is ignored and the current label is kept.
     */
    fun setFieldText(@StringRes stringRes: Int) {
        if (stringRes != 0) {
            fieldText = context.getString(stringRes)
        }
    }

    /**
     * Each change of focusability reapplies the background, margins and text appearances.
     */
    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        updateFocusAppearance()
    }

    /**
     * Chooses by isFocusable, not by current focus, so a focusable row always carries the focused
     * text appearances and margins.
     */
    private fun updateFocusAppearance() {
        if (isFocusable) {
            setBackgroundResource(R.drawable.selector_background_button)
            findViewById<View>(R.id.fieldAndValueFieldText)!!.setViewMarginStart(
                resources.getDimension(
                    R.dimen.field_and_value_view_text_margin,
                ),
            )
            findViewById<View>(R.id.fieldAndValueValueText)!!.setViewMarginEnd(
                resources.getDimension(
                    R.dimen.field_and_value_view_text_margin,
                ),
            )
            findViewById<TextView>(R.id.fieldAndValueFieldText).setTextAppearance(focusedFieldTextAppearance)
            findViewById<TextView>(R.id.fieldAndValueValueText).setTextAppearance(focusedValueTextAppearance)
        } else {
            // The non-focusable branch removes the background and sets both margins to zero,
            // undoing everything the focusable branch sets.
            setBackgroundResource(Resources.ID_NULL)
            findViewById<View>(R.id.fieldAndValueFieldText)!!.setViewMarginStart(0f)
            findViewById<View>(R.id.fieldAndValueValueText)!!.setViewMarginEnd(0f)
            findViewById<TextView>(R.id.fieldAndValueFieldText).setTextAppearance(unfocusedFieldTextAppearance)
            findViewById<TextView>(R.id.fieldAndValueValueText).setTextAppearance(unfocusedValueTextAppearance)
        }
    }
}
