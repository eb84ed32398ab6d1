// Stand-in for ru.tinkoff.decoro (the decoro input-mask library), which no registry serves.
// Written from this app's callers only: a mask slot that either holds a fixed (hardcoded)
// character or accepts one digit typed by the user.
package ru.tinkoff.decoro.slots

class Slot(
    /** The fixed character of a hardcoded slot, or null for a slot the user fills. */
    val hardcodedValue: Char? = null,
) {
    /** The character the slot holds now; a hardcoded slot always holds its fixed character. */
    var value: Char? = hardcodedValue
        private set

    val isHardcoded: Boolean get() = hardcodedValue != null

    val isEmpty: Boolean get() = value == null

    /** A user slot takes digits only. */
    fun canInsert(c: Char): Boolean = !isHardcoded && c.isDigit()

    fun setValue(c: Char?) {
        if (!isHardcoded) value = c
    }

    fun copy(): Slot = Slot(hardcodedValue).also { it.value = value }
}
