/*
 * Supplies a player behaviour with content: playables as a flow, an optional trailer, loaded
 * assets, and a UI model built for each playable.
 */
package app.player.behaviour;

import ru.fenvinor.sdk.domain.oldEntity.model.AssetModel;
import ru.fenvinor.sdk.domain.oldEntity.response.TrailerResponse;

import tv.fenvinor.androidtv.playercore.models.PlaybackModel;

import app.domain.media.MediaItem;
import app.player.tracks.TrackStore;

public interface PlaybackDataSource<TPlayable extends MediaItem, TUiModel extends TrackStore> {
    TUiModel createUiModel(TPlayable playable, PlaybackModel playbackModel);

    TrailerResponse getTrailer();

    kotlinx.coroutines.flow.Flow<TPlayable> getPlayableFlow();

    void onPlaybackEnded();

    /**
     * The prepared-playback handler always calls this with a null contentId.
     */
    AssetModel loadAsset(TPlayable playable, String contentId);
}
