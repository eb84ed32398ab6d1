/*
 * Button whose focus survives saving and restoring view state: the saved state wraps the parent's
 * state with the focus flag, and restoring hands the parent its own state back, then requests
 * focus again if the button had it.
 */
package ru.fenvinor.ui.tv.widget.okkoButton

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import app.ui.widget.button.FocusAwareButton
import ru.fenvinor.ui.common.models.FocusSavedState

open class OkkoButton : FocusAwareButton {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSaveInstanceState(): Parcelable? {
        return FocusSavedState(isFocused, super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as FocusSavedState
        super.onRestoreInstanceState(state.superState)
        if (savedState.isFocused) requestFocus()
    }
}
