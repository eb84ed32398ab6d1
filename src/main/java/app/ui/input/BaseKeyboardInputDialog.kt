package app.ui.input

import androidx.annotation.IdRes
import app.ui.dialog.FooterDialog
import app.ui.dialog.KeyboardCallback
import tv.fenvinor.androidtv.R

/**
 * Footer dialog whose value is typed on the on-screen keyboard into [editText]. The screen's view
 * model is the [callback]: it gives the keyboard assets and gets the finished input.
 */
abstract class BaseKeyboardInputDialog : FooterDialog() {

    lateinit var callback: KeyboardCallback

    /**
     * The line under the input (the footer text), which a dialog without support info hides.
     */
    @IdRes
    protected val subInfoId: Int = R.id.dialogFooterText

    val inputText: String
        get() = editText.text.toString()

    /**
     * The confirm action: hands the entered text to the callback.
     */
    open fun performAction() {
        callback.onFillUpFinished(inputText)
    }

    /**
     * The keyboard's cancel key leaves the keyboard for the dialog's buttons.
     */
    open fun cancelAction() {
        requestFirstEnabledFocus()
    }

    /**
     * Cancels the dialog as the back key does, so onCancel runs before it is dismissed.
     */
    fun cancel() {
        dialog?.cancel() ?: dismiss()
    }
}
