package app.player.behaviour

import app.domain.media.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import tv.fenvinor.androidtv.playercore.models.PlaybackModel

/**
 * Watches the player on behalf of the server: reports playback status events (play, pause, stop,
 * position) of the item being played.
 */
interface PlayerObserver {

    /**
     * Sends one status event of [playableItem] in [scope]; null when nothing was sent.
     */
    fun sendPlaybackStatusEvent(
        scope: CoroutineScope,
        playableItem: MediaItem?,
        playbackModel: PlaybackModel?,
        positionMs: Long,
        watchedTimeMs: Long,
        event: String,
        skipStartTime: Boolean? = null
    ): Job?
}
