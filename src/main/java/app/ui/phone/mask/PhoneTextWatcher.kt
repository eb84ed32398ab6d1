/*
 * Formats a phone number EditText while it is being typed, using two decoro masks. Text starting
 * with "+7" goes through the Russian pattern, and any other text through a pattern of fifteen
 * digit slots. On each change the watcher detaches itself, rebuilds the text from its digits,
 * rewrites the field and reattaches, so its own setText calls do not re-enter it. Callbacks report
 * whether entry may be confirmed and whether a mask is full, and beforeTextChanged sets a flag
 * that changes how the Russian mask is refilled.
 */
package app.ui.phone.mask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser as MaskSlotBuilder
import ru.tinkoff.decoro.MaskImpl

class PhoneTextWatcher(
    private val editText: EditText,
    private val maxLengthListener: (() -> Unit)? = null,
    private val blockEnterListener: (() -> Unit)? = null,
    private val unlockEnterListener: (() -> Unit)? = null,
    private val onlyRusPhone: Boolean = false
) : TextWatcher {

    private var maskRu = MaskSlotBuilder()
        .parseSlots(MASK_RU)
        .let { slots ->
            MaskImpl(
                slots,
                true,
            ).apply {
                // Unfilled slots are shown, so the full template with placeholders appears as soon
                // as "+7" is present.
                isShowingEmptySlots = true
            }
        }
    private var maskOther = MaskSlotBuilder()
        .parseSlots(OTHER_MASK)
        .let { slots ->
            MaskImpl(
                slots,
                true
            )
        }

    /**
     * Set in beforeTextChanged and read by the afterTextChanged call that follows.
     */
    private var ruMaskActive = false

    override fun afterTextChanged(s: Editable?) {
        s ?: return
        editText.removeTextChangedListener(this)
        // Fills the free mask with every digit of s and prefixes "+"; nine or more digits unlock
        // entry, and fewer block it.
        fun formatWithOtherMask(s: Editable) {
            editText.setText("+")
            formatWithMask(maskOther, s)
            editText.setText("+$maskOther")
            editText.setSelection(editText.length())
            if (maskOther.toUnformattedString().length >= 9) {
                unlockEnterListener?.invoke()
            } else {
                blockEnterListener?.invoke()
            }
        }

        if (s.startsWith("+7")) {
           if (s.length > 1) {
                if (ruMaskActive) {
                    maskRu.run {
                        clear()
                        // Inserts every digit except the first. For example, "+7 (912) 345" gives
                        // the digits 7912345, and 912345 is inserted.
                        val line = Regex("\\D+").replace(s.toString(), "").drop(1)
                        insertFront(line)
                    }
                } else {
                    formatWithMask(maskRu, s)
                }
                // When no digit fills the Russian mask, the text is formatted with the free mask
                // instead.
                if (maskRu.toUnformattedString().isNotEmpty()) {
                    editText.setText("+$maskRu")
                    // Puts the caret just after the last digit rather than at the end, for example
                    // after 1 in "+7 (91_) ___-__-__", so the placeholders stay ahead of it.
                    editText.setSelection("+$maskRu".indexOfLast { it.isDigit() } + 1)
                } else {
                    formatWithOtherMask(s)
                }
                // Entry is unlocked only once every Russian slot is filled.
                if (!maskRu.isFilled()) {
                    blockEnterListener?.invoke()
                } else {
                    unlockEnterListener?.invoke()
                }
            }
        } else {
            // Clears the Russian mask so that an earlier fill cannot trigger maxLengthListener
            // below.
            maskRu.clear()
            formatWithOtherMask(s)
        }
        editText.addTextChangedListener(this)
        // Checked after the watcher is reattached, on every change: a full mask of either kind
        // reports max length.
        if (maskRu.isFilled() || maskOther.isFilled()) {
            maxLengthListener?.invoke()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        ruMaskActive = shouldBlockRuMask(s, count, after)
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    private fun formatWithMask(mask: MaskImpl, s: Editable): Int {
        mask.clear()
        return mask.insertFront(Regex("\\D+").replace(s.toString(), ""))
    }

    private fun shouldBlockRuMask(s: CharSequence?, count: Int, after: Int): Boolean {
        // With onlyRusPhone, deleting one character from the empty Russian template returns false,
        // so the next refill uses all of the digits.
        return if (onlyRusPhone && count == 1 && after == 0 && s != null && s.contains("+7\u00A0(___)\u00A0___-__-__")) {
            false
        } else if (after <= count) {
            // For deletions and same-length replacements, the flag is true when the old text ends
            // in a character that appears in the Russian pattern.
            s != null && MASK_RU.contains(s.last())
        } else {
            false
        }
    }

    private companion object {
        const val MASK_RU = "_\u00A0(___)\u00A0___-__-__"
        /**
         * Fifteen underscores, each parsed as one digit slot.
         */
        const val OTHER_MASK = "_______________"
    }
}
