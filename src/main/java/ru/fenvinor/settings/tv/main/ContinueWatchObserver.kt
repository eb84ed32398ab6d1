/*
 * Shows the resume policy emitted by the view model in the continue-watch selector, using the
 * policy's value as the selected position.
 */
package ru.fenvinor.settings.tv.main

import androidx.lifecycle.Observer
import app.domain.download.ResumePolicy
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValuesSelectorView

class ContinueWatchObserver<T>(private val view: FieldAndValuesSelectorView) : Observer<T> {

    override fun onChanged(value: T) {
        view.selected = (value as ResumePolicy).value
    }
}
