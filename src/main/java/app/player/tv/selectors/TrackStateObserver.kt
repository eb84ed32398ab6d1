/*
 * Opens or closes panels on a TrackSelectorView as TrackType values arrive, acting as a LiveData
 * observer.
 */
package app.player.tv.selectors

import androidx.lifecycle.Observer
import app.feature.api.track.TrackType
import ru.fenvinor.feature.player.tv.presentation.views.TrackSelectorView

class TrackStateObserver(
    private val view: TrackSelectorView
) : Observer<TrackType> {

    /**
     * A null value is ignored. NONE hides whichever panel is open, and each other type toggles its
     * own panel.
     */
    override fun onChanged(trackType: TrackType?) {
        trackType?.also {
            when (it) {
                TrackType.AUDIO -> view.toggleAudioPanel()
                TrackType.VIDEO -> view.toggleVideoPanel()
                TrackType.TEXT -> view.toggleTextPanel()
                TrackType.NONE -> view.hideOpenPanel()
            }
        }
    }
}
