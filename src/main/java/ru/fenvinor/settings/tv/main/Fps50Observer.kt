/*
 * Shows the observed Boolean in the 50 FPS selector: false selects position 0 and true selects
 * position 1, matching the no/yes label order the settings fragment sets.
 */
package ru.fenvinor.settings.tv.main

import androidx.lifecycle.Observer
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValuesSelectorView

class Fps50Observer<T>(private val view: FieldAndValuesSelectorView) : Observer<T> {

    override fun onChanged(value: T) {
        view.selected = if (value as Boolean) { 1 } else { 0 }
    }
}
