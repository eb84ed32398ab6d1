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
 * Contract for a player bound to one playable type and one UI model type; init must come before
 * any playback call.
 */
public interface PlayerDelegate<TPlayable extends MediaItem, TUiModel extends TrackStore> {
    void play();

    String getContentId();

    void pause();

    LiveData<MediaItem> getPlayableLiveData();

    ConsumptionMode getConsumptionMode2();

    void seekBy(int offset);

    boolean isPlaying();

    void stop();

    void selectTextTrack(PlaybackTextTrackModel track);

    void release();

    void loadContent(String id, ElementType type);

    MutableLiveData<Player> getUiEvents();

    String getTitle();

    /**
     * The scope and lifecycle owner given here bound all work the delegate starts; the
     * dataProvider is also used for preparing playback, so it must not be left unset.
     */
    void init(CoroutineScope scope, String id, ElementType type, boolean isTrailer, boolean watchFromStart, String title,
            ConsumptionMode consumptionMode, ResumePolicy resumePolicy, boolean isMuted, boolean isFullscreen,
            PlaybackDataSource<TPlayable, TUiModel> dataProvider, PreRollParams preRollParams, SavedStateHandle owner, String subtitle);

    LiveData<Boolean> getBufferingLiveData();

    boolean isMuted();

    void setMuted(boolean muted);

    void selectQuality(Quality quality);

    void seekTo(long position);

    void selectAudioTrack(PlaybackAudioTrackModel track);

    void resume();

    void setControlsVisible(boolean visible);

    void restart();

    TPlayable getPlayable();

    void onPlaybackEnded();

    /**
     * The listener fires when a movie without autoStart is prepared instead of starting playback.
     */
    void setOnReadyListener(Function0<Unit> listener);

    /**
     * When true, preparing playback takes the trailer path instead of loading the asset.
     */
    boolean isPlaybackActive();

    MutableLiveData<Long> getPositionLiveData();

    void retry();

    void togglePlayPause();

    void setPlayWhenReady(boolean playWhenReady);

    MutableLiveData<Boolean> getPlayingLiveData();

    MutableLiveData<LiveEvent> getEvents();

    MutableLiveData<TrackType> getTrackTypeLiveData();

    void reset();

    void setWatchFromStart(boolean fromStart);

    boolean onKeyEvent(KeyEvent event);

    MutableLiveData<TUiModel> getUiModelLiveData();

    ElementType getElementType();

    String getSubtitle();
}
