// Stand-in for ru.tinkoff.decoro (the decoro input-mask library), which no registry serves.
// Written from this app's callers only (phone masks): MaskImpl keeps the digits typed into a row
// of slots and renders them with the mask's hardcoded characters.
package ru.tinkoff.decoro

import ru.tinkoff.decoro.slots.Slot

class MaskImpl(
    slots: Array<Slot>,
    /** A terminated mask drops input beyond its last slot; a non-terminated one grows with it. */
    private val terminated: Boolean,
) {
    private val slots: MutableList<Slot> = slots.map { it.copy() }.toMutableList()
    private val templateSize = this.slots.size

    /** When true, toString shows every slot, the empty ones as [placeholder]. */
    var isShowingEmptySlots: Boolean = false

    var placeholder: Char = '_'

    /**
     * Inserts [input] from the first slot on: each character goes to the next slot that takes
     * it, hardcoded slots are stepped over, and characters that fit no slot are dropped.
     * Returns the cursor position after the last inserted character.
     */
    fun insertFront(input: CharSequence?): Int = insertAt(0, input)

    fun insertAt(position: Int, input: CharSequence?): Int {
        var cursor = position.coerceIn(0, slots.size)
        input ?: return cursor
        for (c in input) {
            var i = cursor
            while (i < slots.size && !slots[i].canInsert(c)) {
                // A typed character equal to a hardcoded one is absorbed by it.
                if (slots[i].isHardcoded && slots[i].hardcodedValue == c) break
                i++
            }
            if (i >= slots.size) {
                if (terminated || !c.isDigit()) continue
                slots.add(Slot())
                i = slots.size - 1
            }
            slots[i].setValue(c)
            cursor = i + 1
        }
        return cursor
    }

    fun clear() {
        while (slots.size > templateSize) slots.removeAt(slots.size - 1)
        slots.forEach { it.setValue(null) }
    }

    /** True when every slot the user fills holds a character. */
    fun isFilled(): Boolean = slots.none { !it.isHardcoded && it.isEmpty }

    /** Only the typed characters, without the hardcoded ones. */
    fun toUnformattedString(): String =
        slots.filter { !it.isHardcoded }.mapNotNull { it.value }.joinToString("")

    override fun toString(): String {
        if (isShowingEmptySlots) {
            return slots.joinToString("") { (it.value ?: placeholder).toString() }
        }
        // Up to the last typed character, then the hardcoded characters that follow it.
        val lastFilled = slots.indexOfLast { !it.isHardcoded && !it.isEmpty }
        if (lastFilled < 0) return ""
        var end = lastFilled + 1
        while (end < slots.size && slots[end].isHardcoded) end++
        return slots.subList(0, end).joinToString("") { (it.value ?: placeholder).toString() }
    }
}
