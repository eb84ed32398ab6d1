package player.controls.state

import app.player.tracks.TrackHolder
import app.player.tracks.TrackStore
import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel

/**
 * Seek, time and duration visibility are per-state values here, not read from PlaybackInfo's
 * UiPlaybackState.
 */
sealed class ControlsState : TrackStore {

    abstract val isCurrentTimeVisible: Boolean
    abstract val isDurationVisible: Boolean

    abstract val isSeekEnabled: Boolean

    class MatchControlsState(
        val homeTeamCoverUrl: String,
        val awayTeamCoverUrl: String,
        val homeTeamName: String,
        val awayTeamName: String,
        val subTitle: String?,
        audioTrackInfo: TrackHolder<PlaybackAudioTrackModel>,
        textTrackInfo: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackInfo: TrackHolder<Quality>?,
        val isTrailer: Boolean,
        override val isCurrentTimeVisible: Boolean,
        override val isDurationVisible: Boolean,
    ) : ControlsState() {

        override var audioTracks = audioTrackInfo
        override var textTracks = textTrackInfo
        override var qualities = qualityTrackInfo

        /**
         * Seeking is disabled exactly when isTrailer is true.
         */
        override val isSeekEnabled: Boolean
            get() = isTrailer.not()

    }

    /**
     * isTrailer is a var here, and isSeekEnabled is a getter, so changing isTrailer later flips
     * seeking at once.
     */
    class SimpleControlsState(
        val name: String,
        audioTrackInfo: TrackHolder<PlaybackAudioTrackModel>,
        textTrackInfo: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackInfo: TrackHolder<Quality>?,
        var isTrailer: Boolean,
        override val isCurrentTimeVisible: Boolean,
        override val isDurationVisible: Boolean,
    ) : ControlsState() {

        override var audioTracks = audioTrackInfo
        override var textTracks = textTrackInfo
        override var qualities = qualityTrackInfo

        override val isSeekEnabled: Boolean
            get() = isTrailer.not()

    }

    /**
     * Time and duration are always shown here, whatever isTrailer says; only seeking depends on
     * it.
     */
    class TrailerControlsState(
        val name: String,
        val subTitle: String,
        audioTrackInfo: TrackHolder<PlaybackAudioTrackModel>,
        textTrackInfo: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackInfo: TrackHolder<Quality>?,
        val isTrailer: Boolean,
    ) : ControlsState() {

        /**
         * Fixed true, unlike the other states, where the caller passes both flags.
         */
        override val isCurrentTimeVisible: Boolean = true
        override val isDurationVisible: Boolean = true

        override var audioTracks = audioTrackInfo
        override var textTracks = textTrackInfo
        override var qualities = qualityTrackInfo

        override val isSeekEnabled: Boolean
            get() = isTrailer.not()

    }

}
