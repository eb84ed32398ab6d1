/*
 * Keeps the player's audio, quality and text track holders, each replaceable through its setter.
 */
package app.player.tracks

import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel

interface TrackStore {
    var audioTracks: TrackHolder<PlaybackAudioTrackModel>

    /**
     * Unlike the other two holders, qualities may be null.
     */
    var qualities: TrackHolder<Quality>?

    var textTracks: TrackHolder<PlaybackTextTrackModel>
}
