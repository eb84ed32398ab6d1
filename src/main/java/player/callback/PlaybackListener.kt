package player.callback

import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * Base callback for playback events: subclasses must implement onCompleted, and every other hook
 * defaults to a no-op. Most hooks receive a position, and some also receive a duration and watched
 * time.
 */
abstract class PlaybackListener {

    open fun onPrepared() {
    }

    open fun onWatchedTimeUpdate(position: Long, duration: Long, watchedTime: Long) {
    }

    open fun onPlay(position: Long) {
    }

    open fun onPause(position: Long) {
    }

    open fun onStop() {
    }

    abstract fun onCompleted()

    open fun onError(position: Long, error: Throwable) {
    }

    open fun onProgress(position: Long, watchedTime: Long) {
    }

    open fun onTimeUpdate(position: Long, duration: Long, watchedTime: Long) {
    }

    open fun onTrackSelectionsChanged(trackSelections: TrackSelectionArray?) {
    }

    open fun onSeekStarted(position: Long) {
    }

    open fun onSeekCompleted(position: Long) {
    }
}
