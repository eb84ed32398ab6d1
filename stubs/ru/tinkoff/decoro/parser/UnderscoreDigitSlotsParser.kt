// Stand-in for ru.tinkoff.decoro (the decoro input-mask library), which no registry serves.
// Written from this app's callers only: parses a mask pattern where '_' is a digit slot and every
// other character is a hardcoded slot, e.g. "_ (___) ___-__-__".
package ru.tinkoff.decoro.parser

import ru.tinkoff.decoro.slots.Slot

class UnderscoreDigitSlotsParser {
    fun parseSlots(rawMask: CharSequence): Array<Slot> =
        Array(rawMask.length) { i ->
            val c = rawMask[i]
            if (c == '_') Slot() else Slot(hardcodedValue = c)
        }
}
