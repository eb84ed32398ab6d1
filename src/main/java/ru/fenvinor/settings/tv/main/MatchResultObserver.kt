/*
 * Shows the observed Boolean in the match-result selector: false selects position 0 and true
 * selects position 1, matching the don't-show/show label order.
 */
package ru.fenvinor.settings.tv.main

import androidx.lifecycle.Observer
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValuesSelectorView

class MatchResultObserver<T>(private val view: FieldAndValuesSelectorView) : Observer<T> {

    override fun onChanged(value: T) {
        view.selected = if (value as Boolean) { 1 } else { 0 }
    }
}
