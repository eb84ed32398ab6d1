package app.dialogs.base

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModel
import app.ui.dialog.FooterDialog
import app.ui.dialog.KeyboardCallback
import app.ui.keyboard.handlers.KeyHandler
import ru.fenvinor.ui.common.views.DigitsInputCompoundView
import tv.fenvinor.androidtv.R

/**
 * Footer dialog with a digit input typed on the on-screen keyboard (phone or SMS code), an error
 * line under the body and a loading indicator. Texts are set before onViewCreated; the keyboard
 * reports the filled input to [keyboardCallback].
 */
abstract class BaseDialogFragment : FooterDialog() {

    /** The screen's view model, kept for subclasses that set it in onAttach. */
    lateinit var viewModel: ViewModel

    /** Gives the keyboard layout and gets the finished input. */
    var keyboardCallback: KeyboardCallback? = null

    @IdRes
    @JvmField
    val errorViewId: Int = R.id.dialogErrorText

    @IdRes
    @JvmField
    val inputViewId: Int = R.id.dialogEditText

    /** Shown in the footer line. */
    var footerText: String
        get() = footer
        set(value) {
            footer = value
        }

    /** The support contacts, shown in the footer line. */
    var supportText: String
        get() = footer
        set(value) {
            footer = value
        }

    /** The phone number put into the input when the view is created. */
    var phoneText: String? = null

    /** The code typed into the digit cells so far; null while the keys go to the text field. */
    private var typedCode: String? = null

    fun setTitleText(text: String) {
        title = text
    }

    fun setMessageText(text: String) {
        description = text
    }

    /** Retries the failed request; nothing to retry by default. */
    open fun onRetry() {}

    /** The confirm action: hands the entered text to the keyboard callback. */
    open fun performAction() {
        val input = typedCode ?: view?.findViewById<EditText>(inputViewId)?.text?.toString().orEmpty()
        keyboardCallback?.onFillUpFinished(input)
    }

    /** The error line goes in after the body, before the buttons and the footer. */
    override fun inflateLayouts() {
        with(layoutInflater) {
            inflate(titleLayoutRes, rootLayout, true)
            inflate(bodyLayoutRes, rootLayout, true)
            inflate(R.layout.dialog_default_error, rootLayout, true)
            inflate(buttonsLayoutRes, rootLayout, true)
            inflate(R.layout.dialog_default_footer, rootLayout, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneText?.let { view.findViewById<EditText>(inputViewId)?.setText(it) }
    }

    /** Replaces the dialog's buttons. */
    fun setButtons(vararg buttons: Pair<String, () -> Unit>) {
        view?.findViewById<android.view.ViewGroup>(R.id.dialogButtonsRoot)?.removeAllViews()
        addButtons(*buttons)
    }

    /**
     * Loads the digits keyboard from the callback's assets. A dialog with a phone field
     * ([phoneText] set) has its keys typed into that field, whose text goes to the callback as it
     * changes; otherwise the keys fill the digit cells (a code; the layout hides them until then)
     * in place of the field, and the filled code goes to the callback.
     */
    fun setupKeyboard() {
        val callback = keyboardCallback ?: return
        keyboardView.keyboard = callback.content.loadEditDigitsKeyboard()
        val cells = findCachedViewById(R.id.dialogCodeInputView) as? DigitsInputCompoundView
        val input = requireView().findViewById<EditText>(inputViewId)
        if (phoneText != null) {
            keyboardView.setupWithEditText(input)
            input.doAfterTextChanged { callback.onFillUpFinished(it.toString()) }
            callback.onFillUpFinished(input.text.toString())
        } else {
            input.isVisible = false
            cells?.isVisible = true
            keyboardView.onKeyClickListener = KeyHandler(keyboardView, this)
            cells?.setOnTextChanged { typedCode = it }
            cells?.setOnFillUpFinished(callback::onFillUpFinished)
        }
        keyboardView.requestFocus()
    }

    /** While loading, the indicator shows and the input and buttons are disabled. */
    fun showLoading(isLoading: Boolean?) {
        val loading = isLoading == true
        view?.findViewById<View>(R.id.dialogPhoneLoadingView)?.isVisible = loading
        view?.findViewById<View>(inputViewId)?.isEnabled = !loading
        setButtonsEnabled(!loading)
    }

    /** Shows [message] in the error line (hides it when null); optionally moves focus to the buttons. */
    fun showError(message: String?, focusButtons: Boolean = false) {
        view?.findViewById<TextView>(errorViewId)?.apply {
            text = message
            isVisible = message != null
        }
        if (focusButtons) requestFirstEnabledFocus()
    }

    fun findCachedViewById(@IdRes id: Int): View? = view?.findViewById(id)
}
