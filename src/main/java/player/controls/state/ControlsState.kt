package player.controls.state

import app.player.tracks.TrackHolder
import app.player.tracks.TrackStore
import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel

/**
 * What the sport player's controls show for the item that plays: a match with its teams, a plain
 * channel, or a trailer. Time and duration are shown only for a trailer (a live broadcast has no
 * fixed length); the track selector is shown when it has a button to offer.
 */
sealed class ControlsState : TrackStore {

    abstract val isPlaying: Boolean

    abstract val isPositionVisible: Boolean
    abstract val isDurationVisible: Boolean

    abstract val isTrackSelectorVisible: Boolean

    class MatchControlsState(
        val firstTeamLogo: String,
        val secondTeamLogo: String,
        val firstTeamTitle: String,
        val secondTeamTitle: String,
        val commentator: String?,
        audioTrackHolder: TrackHolder<PlaybackAudioTrackModel>,
        textTrackHolder: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackHolder: TrackHolder<Quality>?,
        override val isPlaying: Boolean,
        val volumeButtonIsVisible: Boolean,
        val subtitleButtonIsVisible: Boolean,
    ) : ControlsState() {

        override var audioTracks = audioTrackHolder
        override var textTracks = textTrackHolder
        override var qualities = qualityTrackHolder

        override val isPositionVisible: Boolean = false
        override val isDurationVisible: Boolean = false

        override val isTrackSelectorVisible: Boolean
            get() = volumeButtonIsVisible || subtitleButtonIsVisible
    }

    class SimpleControlsState(
        val title: String,
        audioTrackHolder: TrackHolder<PlaybackAudioTrackModel>,
        textTrackHolder: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackHolder: TrackHolder<Quality>?,
        override val isPlaying: Boolean,
        val volumeButtonIsVisible: Boolean,
        val subtitleButtonIsVisible: Boolean,
    ) : ControlsState() {

        override var audioTracks = audioTrackHolder
        override var textTracks = textTrackHolder
        override var qualities = qualityTrackHolder

        override val isPositionVisible: Boolean = false
        override val isDurationVisible: Boolean = false

        override val isTrackSelectorVisible: Boolean
            get() = volumeButtonIsVisible || subtitleButtonIsVisible
    }

    /**
     * Time and duration are always shown for a trailer.
     */
    class TrailerControlsState(
        val title: String,
        val channelName: String,
        audioTrackHolder: TrackHolder<PlaybackAudioTrackModel>,
        textTrackHolder: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackHolder: TrackHolder<Quality>?,
        override val isPlaying: Boolean,
    ) : ControlsState() {

        override val isPositionVisible: Boolean = true
        override val isDurationVisible: Boolean = true

        override val isTrackSelectorVisible: Boolean = true

        override var audioTracks = audioTrackHolder
        override var textTracks = textTrackHolder
        override var qualities = qualityTrackHolder
    }

}
