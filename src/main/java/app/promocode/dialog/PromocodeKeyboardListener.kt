/*
 * Turns key events from the Russian/English keyboard into edits of the promo code dialog's text.
 * Key clicks and delete pass the trimmed current text through the dialog's editText helper. Clear
 * empties the field, done triggers cancelAction, and the other callbacks do nothing.
 */
package app.promocode.dialog

import app.tv.keyboard.settings.KeyboardListener
import ui.keyboard.model.RusEngKeyboardModel

/**
 * Слушатель клавиатуры для промокода
 */
class PromocodeKeyboardListener(
    private val dialog: EnterPromocodeDialog,
    model: RusEngKeyboardModel
) : KeyboardListener {

    override fun onKeyClick(letter: String) {
        // Trimming comes first, so " AB " plus "C" becomes "ABC".
        with(dialog) { editText(editText.text.toString().trim(), true, letter).also { editText.setText(it) } }
    }

    override fun onKeyLongClick(suggestion: String) {
        // empty
    }

    override fun onShift() {
        // empty
    }

    override fun onSpace() {
        // empty
    }

    override fun onDelete() {
        with(dialog) { editText(editText.text.toString().trim(), false, "").also { editText.setText(it) } }
    }

    override fun onClear() {
        dialog.editText.setText("")
    }

    override fun onTextInput(suggestion: String) {
        // empty
    }

    override fun onDone() {
        dialog.cancelAction()
    }
}
