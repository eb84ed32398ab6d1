/*
 * Default for enableRowsUnderFocused: counts zero rows, so only the focused position and those
 * after it stay enabled.
 */
package ru.fenvinor.ui.tv.hover.rail.row.adapter

import app.ui.list.ItemList

internal object DefaultEnabledRowsFunction : (ItemList<*>) -> Int {
	override fun invoke(row: ItemList<*>) = 0
}
