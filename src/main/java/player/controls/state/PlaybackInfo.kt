/*
 * Models each kind of playback item as a PlaybackInfo subclass that passes a fixed UiPlaybackState
 * to the base class when it is built, and holds a title, subtitle and track holders for the
 * TrackStore interface. The config is a val chosen by the subclass's constructor call, while
 * title, subtitle and the three track holders are vars that can be replaced later without touching
 * the config.
 */
package player.controls.state

import app.player.tracks.TrackHolder
import app.player.tracks.TrackStore
import app.player.tracks.UiPlaybackState
import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel

/**
 * The config is set once here by each subclass and cannot change afterwards; to change it, a new
 * PlaybackInfo must be built.
 */
sealed class PlaybackInfo(val config: UiPlaybackState) : TrackStore {

    abstract val title: String
    abstract val subtitle: String

    /**
     * Only hasAction varies this config, as its eighth flag; trailerActionButtonText is nullable
     * and kept apart from hasAction, so there can be text while the flag is false.
     */
    class TrailerInfo(
        override var title: String,
        override var subtitle: String,
        audioTrackInfo: TrackHolder<PlaybackAudioTrackModel>,
        textTrackInfo: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackInfo: TrackHolder<Quality>?,
        val trailerActionButtonText: String?,
        hasAction: Boolean
    ) : PlaybackInfo(
        UiPlaybackState(false, false, false, false, true, true, true, hasAction, false, false, true)
    ) {

        /**
         * The holders are vars, so the track lists can be swapped after construction; qualities
         * may be null.
         */
        override var audioTracks = audioTrackInfo
        override var textTracks = textTrackInfo
        override var qualities = qualityTrackInfo

    }

    /**
     * Every VodInfo gets the same config, which differs from a trailer's only in the eighth flag,
     * always false here, and the tenth flag, true here.
     */
    class VodInfo(
        override var title: String,
        override var subtitle: String,
        audioTrackInfo: TrackHolder<PlaybackAudioTrackModel>,
        textTrackInfo: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackInfo: TrackHolder<Quality>?
    ) : PlaybackInfo(
        UiPlaybackState(false, false, false, false, true, true, true, false, false, true, true)
    ) {

        override var audioTracks = audioTrackInfo
        override var textTracks = textTrackInfo
        override var qualities = qualityTrackInfo

    }

    /**
     * hasNext and hasPrevious feed the third and fourth flags, and the first flag is true only in
     * this class.
     */
    class NavigableInfo(
        override var title: String,
        override var subtitle: String,
        audioTrackInfo: TrackHolder<PlaybackAudioTrackModel>,
        textTrackInfo: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackInfo: TrackHolder<Quality>?,
        hasNext: Boolean,
        hasPrevious: Boolean
    ) : PlaybackInfo(
            UiPlaybackState(true, true, hasNext, hasPrevious, true, true, true, true, false, true, true)
        ) {

        override var audioTracks = audioTrackInfo
        override var textTracks = textTrackInfo
        override var qualities = qualityTrackInfo

    }

    /**
     * isLive sets the second and fourth flags and clears the fifth and sixth, so true gives false,
     * true, false, true, false, false in the first six places and false gives false, false, false,
     * false, true, true.
     */
    class LiveInfo(
        override var title: String,
        override var subtitle: String,
        audioTrackInfo: TrackHolder<PlaybackAudioTrackModel>,
        textTrackInfo: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackInfo: TrackHolder<Quality>?,
        isLive: Boolean
    ) : PlaybackInfo(
            UiPlaybackState(false, isLive, false, isLive, !isLive, !isLive, true, false, true, true, true)
        ) {

        override var audioTracks = audioTrackInfo
        override var textTracks = textTrackInfo
        override var qualities = qualityTrackInfo

    }

    /**
     * Every flag is false except the tenth.
     */
    class MinimalInfo(
        override var title: String,
        override var subtitle: String,
        audioTrackInfo: TrackHolder<PlaybackAudioTrackModel>,
        textTrackInfo: TrackHolder<PlaybackTextTrackModel>,
        qualityTrackInfo: TrackHolder<Quality>?
    ) : PlaybackInfo(
        UiPlaybackState(false, false, false, false, false, false, false, false, false, true, false)
    ) {

        override var audioTracks = audioTrackInfo
        override var textTracks = textTrackInfo
        override var qualities = qualityTrackInfo

    }

}
