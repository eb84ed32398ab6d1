package app.player.tracks;

import ru.fenvinor.sdk.domain.oldEntity.model.Quality;

import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel;
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel;

/**
 * Holds the audio, quality and text track lists for the player, each wrapped in a TrackHolder and
 * set and read separately.
 */
public interface TrackStore {
    void setAudioTracks(TrackHolder<PlaybackAudioTrackModel> audioTracks);

    void setQualities(TrackHolder<Quality> qualities);

    TrackHolder<PlaybackAudioTrackModel> getAudioTracks();

    TrackHolder<Quality> getQualities();

    TrackHolder<PlaybackTextTrackModel> getTextTracks();

    void setTextTracks(TrackHolder<PlaybackTextTrackModel> textTracks);
}
