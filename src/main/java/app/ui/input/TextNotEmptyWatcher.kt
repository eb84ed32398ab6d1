package app.ui.input

import android.text.Editable
import android.text.TextWatcher

/**
 * Reports after each change whether the text is not empty, e.g. to enable a dialog's buttons only
 * while something is entered.
 */
class TextNotEmptyWatcher(private val onNotEmptyChanged: (Boolean) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onNotEmptyChanged(!s.isNullOrEmpty())
    }
}
