/*
 * Defines the contract a player screen uses to drive one playback session: lifecycle calls, track
 * and quality selection, key handling, and LiveData streams for UI state, errors, position and
 * loading. It is generic over the playable item and the UI track model, the same pair
 * PlaybackDataSource uses, so a delegate and its data source must agree on both types.
 */
package app.player.behaviour;

import android.view.KeyEvent;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.android.exoplayer2.Player;

import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.oldEntity.model.Quality;

import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel;
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel;

import kotlinx.coroutines.CoroutineScope;

import app.core.viewmodel.rx.LiveEvent;
import app.domain.download.ResumePolicy;
import app.domain.media.MediaItem;
import app.feature.api.track.TrackType;
import app.player.tracks.PreRollParams;
import app.player.tracks.TrackStore;

/**
 * Most state accessors return MutableLiveData, so holders can post values directly; only the
 * playable and loading streams are exposed read-only.
 */
public interface PlayerDelegate<TPlayable extends MediaItem, TUiModel extends TrackStore> {
    void onStart();

    String getContentId();

    void resetState();

    LiveData<TPlayable> getPlayableLiveData();

    ConsumptionMode getConsumptionMode();

    /**
     * Receives a raw key code, while onKeyEvent receives the full KeyEvent and returns a boolean.
     */
    void onDispatchMediaKeys(int keyCode);

    boolean isReady();

    void onAudioSelectorClick();

    void onTextSelectorClick();

    void selectTextTrack(PlaybackTextTrackModel track);

    void release();

    void reportEvent(String id, ElementType type);

    /**
     * Exposes the Player instance itself through mutable LiveData, so observers get the player
     * object to act on.
     */
    MutableLiveData<Player> getUiEvents();

    String getTitle();

    /**
     * Supplies every input for a session in one call. The data source parameter is typed with the
     * delegate's own type arguments, so a source with other playable or UI model types fails to
     * compile.
     */
    void updatePlaybackState(CoroutineScope scope, String elementId, ElementType elementType, boolean isTrailer, boolean isFreeContent, String episodeId,
            ConsumptionMode consumptionMode, ResumePolicy continueWatchMode, boolean isLive, boolean isLiveFromStart,
            PlaybackDataSource<TPlayable, TUiModel> dataProvider, PreRollParams preRollParams, SavedStateHandle state, String subscriptionId);

    LiveData<Boolean> getLoadingState();

    boolean isLive();

    void onTimeBarScrub(boolean isScrubbing);

    void selectQualityTrack(Quality quality);

    void setPosition(long position);

    void selectAudioTrack(PlaybackAudioTrackModel track);

    void stopPlayback();

    void setFullscreen(boolean fullscreen);

    void onVideoSelectorClick();

    TPlayable getPlayable();

    void onPlaybackEnded();

    void onPlaybackReady(Function0<Unit> listener);

    boolean isPlaybackActive();

    MutableLiveData<Long> getPositionLiveData();

    void retry();

    void prepare();

    void pausePlayback();

    void setLoading(boolean loading);

    MutableLiveData<Boolean> getControlsVisible();

    MutableLiveData<LiveEvent> getErrorLiveData();

    MutableLiveData<TrackType> getTrackListLiveData();

    void onStop();

    void setPlaying(boolean playing);

    void onContinueWatchDialogResult(boolean watchFromStart);

    boolean onKeyEvent(KeyEvent event);

    MutableLiveData<TUiModel> getUiState();

    ElementType getElementType();

    String getSubtitle();
}
