/*
 * Singleton factory whose every call builds a new DefaultTrackSelector with adaptive track
 * selection, so callers never share selector state.
 */
package player.callback

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection

object TrackSelectorProvider : Function0<DefaultTrackSelector> {
    override fun invoke(): DefaultTrackSelector {
        return DefaultTrackSelector(AdaptiveTrackSelection.Factory())
    }
}
