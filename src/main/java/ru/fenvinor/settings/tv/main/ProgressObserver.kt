/*
 * Reflects each LiveEvent on the settings screen. The progress bar is visible only while the
 * latest event is a loading event and is hidden for every other kind. An error event also passes
 * its throwable to the shared error display, with the fragment as host.
 */
package ru.fenvinor.settings.tv.main

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.core.viewmodel.rx.LiveEvent
import app.ui.error.display.ErrorDisplayUtils
import tv.fenvinor.androidtv.R

class ProgressObserver<T>(private val fragment: SettingsMainFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as LiveEvent
        val progress = fragment.requireView().findViewById<ProgressBar>(R.id.settingsMainProgressBar)
        progress.visibility = if (event is LiveEvent.LoadingEvent) View.VISIBLE else View.GONE
        if (event is LiveEvent.ErrorEvent) {
            ErrorDisplayUtils.displayError(fragment, event.throwable)
        }
    }
}
