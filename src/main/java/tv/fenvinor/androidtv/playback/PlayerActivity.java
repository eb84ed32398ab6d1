/*
 * Runs one video screen. The element from the launch intent is loaded, directly for trailers and
 * test launches and otherwise through a background task, then turned into a playback session and
 * handed to a media player bound to the player view. The session is shared state: the asset, audio
 * and subtitle callbacks, the bag button and the command results all read it or replace it during
 * playback. Start, watch-date, pause, stop and progress records all go through one reporting
 * method to the command layer and the analytics tracker. Stopping the screen cancels pending
 * loads, reports a stop, sends an element command and releases the player. Errors and navigation
 * end the screen with a result code.
 */
package tv.fenvinor.androidtv.playback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.analytics.AnalyticsTracker;
import tv.fenvinor.androidtv.commands.ElementCommand;
import tv.fenvinor.androidtv.commands.WatchDateCommand;
import tv.fenvinor.androidtv.controller.CommandManager;
import tv.fenvinor.androidtv.controller.CommandService;
import tv.fenvinor.androidtv.controller.PurchaseCommands;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.androidtv.ui.util.CarouselUtils;
import tv.fenvinor.androidtv.ui.views.CustomButton;
import tv.fenvinor.androidtv.ui.views.CustomExoPlayerView;
import tv.fenvinor.androidtv.ui.views.OptionsCallback;
import tv.fenvinor.androidtv.ui.views.PlaybackCallbacks;
import tv.fenvinor.androidtv.util.ElementUtils;
import tv.fenvinor.common.CommandException;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Asset;
import tv.fenvinor.data.AudioTrack;
import tv.fenvinor.data.ContentLanguage;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementProp;
import tv.fenvinor.data.MediaQuality;
import tv.fenvinor.data.MimeType;
import tv.fenvinor.data.PlaybackEvent;
import tv.fenvinor.data.Subtitles;

/**
 * Receives option and playback callbacks, so asset, track and episode changes arrive here and act
 * on the shared session and player.
 */
public class PlayerActivity extends BaseActivity implements OptionsCallback, PlaybackCallbacks {

    /**
     * Sentinel for no pending resume seek. It differs from ExoPlayer's unset time, which
     * startPlayback stores when playback should not resume from a mark.
     */
    private static final long C_NO_POSITION = -1L;

    /**
     * Comes from the intent. onStop sets it to CONTINUE, so a later restart resumes from the saved
     * mark, and episode switching sets FROM_BEGINNING.
     */
    private PlaybackRestoreType restoreType;
    /**
     * When true, startPlayback skips the element load task and the resume seek, and
     * reportPlaybackEvent sends no start, watch-date or progress records.
     */
    boolean playTrailer = false;
    boolean isActive = false;
    Element subscriptionElement;

    CustomExoPlayerView playerView;
    private View loadingView;

    AssetLoadTask assetLoadTask;
    /**
     * When set, startPlayback plays a plain URL through prepareFallbackSource instead of a source
     * built from the session.
     */
    boolean useFallbackSource;

    /**
     * Null until the first startPlayback. onCommandData replaces it whole, so other code should
     * not keep a reference to an old session.
     */
    PlaybackData playbackSession;
    /**
     * Passed to each PlaybackData.create. setAsset updates it, so rebuilt sessions keep the
     * quality the user picked.
     */
    private MediaQuality mediaQuality;

    private long resumePosition = C_NO_POSITION;
    MediaPlayerController player;
    private PlayerListener playerListener;

    /**
     * Reset by preparePlayer, so each prepared source gets its own start event and its own
     * watch-date record.
     */
    private boolean startTracked;
    private boolean watchDateRecorded;
    /**
     * Player position at the last progress report, or the resume point after a seek. Progress time
     * is measured from here.
     */
    long watchedPosition;
    /**
     * Wall-clock time of the last progress report. It starts at 0, so the time check always passes
     * for the first report.
     */
    private long watchedTime;
    /**
     * Id of the latest bag add or remove request. The command callbacks act only on responses
     * carrying this id.
     */
    private String pendingRequestId;

    private ElementLoadTask elementLoadTask;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        playTrailer = intent.getBooleanExtra("extra.play_trailer", false);
        restoreType = intent.getParcelableExtra("extra.restore_type");
        subscriptionElement = intent.getParcelableExtra("extra.subscription");

        playerView = (CustomExoPlayerView) findViewById(R.id.player_view);
        loadingView = findViewById(R.id.loading);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Initialised on each start, before loading, because bag and playback commands report back
        // to this receiver.
        commandReceiver.init();
        Element element = getIntent().getParcelableExtra("extra.element");
        if (element != null) {
            loadElement(element);
        } else {
            // A launch without an element ends the screen at once through showError.
            showError(CommandException.create("has no element"));
        }
    }

    @Override
    public void onStop() {
        // Both loads are cancelled with interruption allowed.
        if (elementLoadTask != null) {
            elementLoadTask.cancel(true);
        }
        if (assetLoadTask != null) {
            assetLoadTask.cancel(true);
        }
        // Any restart of this instance now resumes from the saved time mark, whatever the launch
        // intent asked for.
        restoreType = PlaybackRestoreType.CONTINUE;
        // Must run before releasePlayer, because reportPlaybackEvent returns early once the player
        // is null and the stop would never be sent.
        reportPlaybackEvent(PlaybackEvent.STOP);
        if (playbackSession != null) {
            PurchaseCommands.init();
            ElementCommand command = new ElementCommand(playbackSession.getElement(), subscriptionElement);
            command.prepare();
            // The element command is executed with no callback, so its result is not awaited.
            CommandService.execute(command, null);
        }
        releasePlayer();
        super.onStop();
    }

    /**
     * Returns true only when the fallback flag is set and a source was built. A CommandException
     * while getting the URL or building the source is printed and gives false, so startPlayback
     * goes on to preparePlayer.
     */
    private boolean prepareFallbackSource() {
        try {
            if (useFallbackSource) {
                // Fixed ratio of roughly 16:9, because no session aspect ratio is applied on this
                // path.
                playerView.setAspectRatio(1.77F);
                String videoUrl = playTrailer ? CommandManager.getTrailerUrl() : CommandManager.getMovieUrl();
                MediaSource source = MediaSourceFactory.create(this, player, videoUrl, MimeType.MP4_TS);
                if (source != null) {
                    player.setMediaSource(source);
                    return true;
                }
            }
        } catch (CommandException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void loadElement(Element element) {
        // Trailers and test launches play the element as given. Other launches cancel any earlier
        // load and start a fresh ElementLoadTask.
        if (playTrailer || getIntent().getBooleanExtra("extra.test", false)) {
            startPlayback(element);
        } else {
            if (elementLoadTask != null) {
                elementLoadTask.cancel(true);
            }
            elementLoadTask = new ElementLoadTask(this);
            elementLoadTask.execute(element);
        }
    }

    private void startPlayback(Element element) {
        playbackSession = PlaybackData.create(element, mediaQuality, playTrailer);

        // Resumes only for a non-trailer CONTINUE start that has a mark. For example, a mark of
        // 600000 ms gives resumePosition 600000, while a trailer or a FROM_BEGINNING start gets
        // ExoPlayer's unset time.
        if (!playTrailer && restoreType == PlaybackRestoreType.CONTINUE &&
                playbackSession.getElement().getPlaybackTimeMark() != null) {
            resumePosition = playbackSession.getElement().getPlaybackTimeMark();
        } else {
            // ExoPlayer's "time unset" value
            resumePosition = -9223372036854775807L;
        }

        // The tracker is reset before the new trailer or play is tracked, so analytics start fresh
        // for each session.
        AnalyticsTracker.getInstance().reset();
        if (playbackSession.isTrailer()) {
            AnalyticsTracker.getInstance().trackTrailer(element);
        } else {
            AnalyticsTracker.getInstance().trackPlay(element);
        }

        final boolean hasSubtitles = TrackUtils.hasTrack(element, false);
        final boolean hasAudioTracks = TrackUtils.hasTrack(element, true);
        // Options show only when at least one subtitle or audio track exists and the element is
        // not free to play. For example, an element with audio tracks that is free to play shows
        // none.
        final boolean showOptions = (hasSubtitles || hasAudioTracks) && !element.isAvailableForFreePlayback();

        playerView.getController().setPlaybackData(playbackSession);
        playerView.getController().setOptions(showOptions, hasSubtitles, hasAudioTracks);
        playerView.getController().setTrailerMode(playTrailer);
        playerView.getController().set3dMode(TrackUtils.hasQuality(playbackSession.getMediaInfo(), MediaQuality.Q_3D));
        playerView.getController().reset();
        playerView.getController().setControlsEnabled(false);

        // Any previous player is released, with its listener removed, before a new one is created
        // for the session's asset.
        releasePlayer();

        try {
            // A DRM scheme the device does not support ends the screen through showError with a
            // fixed error.
            player = MediaPlayerController.create(this, playbackSession.getAsset());

            playerListener = new PlayerListener(this);
            player.addListener(playerListener);

            playerView.setPlayer(player);
            // Set before the source is prepared, so playback starts as soon as the player is
            // ready.
            player.setPlayWhenReady(true);

            if (playbackSession != null) {
                Logger.debug(32, playbackSession.toString());
            }


            if (!prepareFallbackSource()) {
                // Passing true allows the one-time resume seek.
                preparePlayer(true);
            }
        } catch (UnsupportedDrmException e) {
            showError(CommandException.create(22, 107));
        }
    }

    /**
     * Resets the per-source counters, gives the view a fresh surface and session aspect ratio,
     * then builds and sets a source. A null source or a CommandException ends the screen through
     * showError.
     */
    private void preparePlayer(boolean playWhenReady) {
        try {
            startTracked = false;
            watchDateRecorded = false;
            watchedPosition = 0;
            watchedTime = 0;

            player.reset();
            playerView.resetSurface();
            playerView.setAspectRatio(playbackSession.getAspectRatio());

            MediaSource mediaSource = MediaSourceFactory.create(this, player, playbackSession);
            if (mediaSource == null) {
                throw CommandException.create(getString(R.string.playback_error_media_source_isnull));
            }
            player.setMediaSource(mediaSource, playWhenReady, true);

            // The resume seek runs only on a playing start. Asset switches from setAsset pass
            // false and so skip it. Clearing the value afterwards makes the seek happen at most
            // once per startPlayback. Progress is counted from the resumed position (0 for
            // ExoPlayer's unset time), so the skipped part is not reported as watched.
            if (playWhenReady && resumePosition != C_NO_POSITION) {
                player.seekTo(resumePosition);
                watchedPosition = Math.max(resumePosition, 0);
                resumePosition = C_NO_POSITION;
            }
            setLoadingVisible(true);
        } catch (CommandException e) {
            showError(e);
        }
    }

    /**
     * Detaches the view first and does nothing more when there is no player. Nulling the field
     * afterwards turns later reportPlaybackEvent calls into no-ops.
     */
    private void releasePlayer() {
        playerView.setPlayer(null);
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keys go to the player view only while a player exists. Anything the view does not
        // consume falls back to the default handling.
        return (player != null && playerView != null && playerView.dispatchKeyEvent(event)) || super.dispatchKeyEvent(event);
    }

    @Override
    public final void setAsset(Asset asset) {
        Logger.debug(32, "set asset: " + asset);

        // Picking the asset already playing does nothing. A different asset keeps the current
        // language, records its quality for later sessions, and is prepared without autoplay, so
        // the resume seek is skipped.
        if (!asset.getId().equals(playbackSession.getAsset().getId())) {
            ContentLanguage currentLanguage = playbackSession.getLanguage();

            mediaQuality = asset.getInfo().getQuality();

            playerView.getController().reset();
            playbackSession.updateAsset(asset, currentLanguage);
            playerView.getController().resetOptions();
            playerView.getController().setPlaybackData(playbackSession);

            preparePlayer(false);
            playerView.getController().setBufferingVisible(true);
        }
    }

    @Override
    public final void setAudioTrack(AudioTrack audioTrack) {
        Logger.debug(32, "set audio track: " + audioTrack);
        // Languages are compared with !=, so only a different language object counts as a change.
        final boolean languageChanged = audioTrack.getLanguage() != playbackSession.getLanguage();
        if (languageChanged) {
            playbackSession.selectAudioTrack(audioTrack);
            // Switch language
            Logger.debug(32);
            if (audioTrack != null) {
                player.setAudioTrackIndex(audioTrack.getIndex());
            }
            // Switch subtitles
            Subtitles subtitles = playbackSession.getSubtitles();
            // Forced subtitles belong to the old language, so they are cleared. The session's
            // remaining subtitles are then reselected, and nothing happens if there are none.
            if (subtitles != null && subtitles.getForced()) {
                playbackSession.resetSubtitles();
            }
            selectSubtitles(playbackSession.getSubtitles());
        }
    }

    @Override
    public final void setSubtitles(Subtitles subtitles) {
        // Subtitles are reapplied when none are set, when the current ones are forced, or when the
        // language differs. Otherwise a repeat selection, or a lookup that found none, is ignored.
        if (playbackSession.getSubtitles() == null || playbackSession.getSubtitles().getForced() ||
                (subtitles != null && subtitles.getLanguage() != playbackSession.getSubtitles().getLanguage())) {
            Logger.debug(32, "set subtitles: " + subtitles);
            playbackSession.updateSubtitles(subtitles);
            selectSubtitles(subtitles);
        }
    }

    /**
     * If the chosen subtitles have no URL and the asset has an additional subtitle entry for the
     * session language, that entry is used instead. The player track index is the entry's position
     * in the asset's subtitle list, and indexOf gives -1 when it is absent.
     */
    private void selectSubtitles(Subtitles subtitles) {
        Logger.debug(32);
        if (subtitles != null) {
            Subtitles additional = TrackUtils.findSubtitles(playbackSession.getAsset(), playbackSession.getLanguage(), true);
            if (TextUtils.isEmpty(subtitles.getUrl()) && additional != null) {
                subtitles = additional;
            }
            int index = TrackUtils.getSubtitles(playbackSession.getAsset()).indexOf(subtitles);
            player.selectTrack(index);
        }
    }

    @Override
    public final void onBagButtonClicked(CustomButton button) {
        Logger.debug(32, button.getText() + " in bag for asset " + playbackSession.getAsset());
        Element element = playbackSession.getElement();
        // The request id is stored both in pendingRequestId and as the button tag. The button
        // stays disabled here while the request is pending.
        if (ElementUtils.canAddToBag(element)) {
            PurchaseCommands.init();
            pendingRequestId = PurchaseCommands.addToBag(commandReceiver, element, null);
            AnalyticsTracker.getInstance().trackAddToBag(element);
            button.setText(R.string.button_add);
        } else {
            PurchaseCommands.init();
            pendingRequestId = PurchaseCommands.removeFromBag(commandReceiver, element, null);
            AnalyticsTracker.getInstance().trackRemoveFromBag(element);
            button.setText(R.string.button_remove);
        }
        button.setTag(pendingRequestId);
        button.setEnabled(false);
    }

    @Override
    public final void refreshBottomMenu() {
        // Ends the screen with result code 3 and the unchanged launch intent.
        finishWithResult(3, getIntent());
    }

    @Override
    public final void finishToBack() {
        finishWithResult(Activity.RESULT_OK, getIntent());
    }

    @Override
    public final void showSubscriptionTooltip() {
        // Moves on to the next episode; passing false means not the previous one.
        playAdjacentEpisode(false);
    }

    @Override
    public final void playPrevious() {
        playAdjacentEpisode(true);
    }

    @Override
    public final void reportStop() {
        // A null event sends a progress report, which is throttled by the watch threshold.
        reportPlaybackEvent(null);
    }

    @Override
    public final void onPlayPauseChanged(boolean isPlaying) {
        // Looks up subtitles by element with no language, using the playing flag. setSubtitles may
        // ignore the result if nothing needs to change.
        setSubtitles(TrackUtils.findSubtitles(playbackSession.getElement(), null, isPlaying));
        playerView.getController().setPlaying(isPlaying);
    }

    /**
     * Finds the neighbouring season and, within it, the next or previous episode. The intent extra
     * is replaced so a restart reloads that episode, and a stop is reported for the current one
     * before loading. Returns false when there is no element or no neighbour.
     */
    final boolean playAdjacentEpisode(boolean isPrev) {
        Logger.verbose(32);
        Element element = playbackSession.getElement();
        if (element != null) {
            Element seasonElement = ElementUtils.findNeighbor(element, false);
            Element next = ElementUtils.findNext(seasonElement, element, isPrev);
            if (next != null) {
                getIntent().putExtra("extra.element", next);
                restoreType = PlaybackRestoreType.FROM_BEGINNING;
                reportPlaybackEvent(PlaybackEvent.STOP);
                loadElement(next);
                return true;
            }
        }
        return false;
    }

    private void showError(CommandException e) {
        // The player is released first, so the stop report inside finishWithResult returns early
        // and no stop is sent on the error path.
        releasePlayer();
        if (playbackSession != null) {
            if (playbackSession.isTrailer()) {
                AnalyticsTracker.getInstance().trackTrailerError(e, playbackSession.getElement());
            } else {
                AnalyticsTracker.getInstance().trackError(e, playbackSession.getElement());
            }
        }
        try {
            throw e;
        } catch (CommandException e1) {
            Logger.debug(32, e.toString());
            final Intent intent = getIntent();
            Bundle extras = new Bundle();
            // The error travels back in the result intent under "error_code_key" with result code
            // 2.
            extras.putSerializable("error_code_key", e);
            intent.putExtras(extras);
            finishWithResult(2, intent);
        }
    }

    public final void finishWithResult(int resultCode, Intent data) {
        // On paths that still have a player, the stop is reported before finish while the position
        // can still be read.
        reportPlaybackEvent(PlaybackEvent.STOP);
        setResult(resultCode, data);
        finish();
    }

    @Override
    public final void onCommandData(String requestId, Object commandData) {
        super.onCommandData(requestId, commandData);
        // Handles only the pending bag request. It copies the returned bookmark date onto the
        // current element and rebuilds the session, which ends the screen if the rebuilt session
        // is not valid.
        if (TextUtils.equals(requestId, pendingRequestId)) {
            Element element = playbackSession.getElement();
            element.setBookmarkDate(((Element) commandData).getBookmarkDate());

            playbackSession = PlaybackData.create(element, mediaQuality, playTrailer);
            if (!playbackSession.isValid()) {
                showError(CommandException.create());
            }
            CarouselUtils.refresh(requestId, findViewById(R.id.root));
            Logger.debug(32, "Request " + requestId + " finished, asset = " + playbackSession.getAsset());
        }
    }

    @Override
    public final void onCommandResult(String requestId, CommandException error) {
        super.onCommandResult(requestId, error);
        if (TextUtils.equals(requestId, pendingRequestId)) {
            CarouselUtils.refresh(requestId, findViewById(R.id.root));
            // Gives the controller the current session, which onCommandData may have rebuilt, once
            // the bag request completes.
            playerView.getController().setPlaybackData(playbackSession);
        }
    }

    /**
     * Does nothing without a player and a session. With an event, the first START of a non-trailer
     * sends a start record. Otherwise, once a non-trailer passes a fifth of the duration, the
     * watch date is recorded in place of this event; for example, a PAUSE at 21 minutes of a
     * 100-minute film becomes the watch-date record once. A null event sends a throttled progress
     * report.
     */
    private void reportPlaybackEvent(PlaybackEvent event) {
        if (player == null || playbackSession == null) {
            return ;
        }

        if (event != null) {
            if (!playTrailer && !startTracked && event == PlaybackEvent.START) {
                PurchaseCommands.init();
                // Send start event
                PurchaseCommands.sendPlaybackEvent(commandReceiver, playbackSession.getSessionId(), event,
                        player.getPosition(), 0, playbackSession.getElement(), true);
                AnalyticsTracker.getInstance().trackStart(playbackSession.getElement(), player.getPosition(), playTrailer);
                startTracked = true;
            } else if (!playTrailer && !watchDateRecorded && player.getPosition() > player.getDuration() / 5) {
                PurchaseCommands.init();
                // Send watch date
                Element element = playbackSession.getElement();
                Map<Element, Set<ElementProp>> elementMap = new HashMap<>();
                // The watch date is set on the element before it is sent as the only changed
                // property.
                element.setWatchDate(CommandManager.getWatchDate());
                elementMap.put(element, EnumSet.of(ElementProp.WATCH_DATE));
                CommandService.execute(new WatchDateCommand(elementMap), null);
                AnalyticsTracker.getInstance().trackWatchDate(playbackSession.getElement());
                watchDateRecorded = true;
            } else {
                if (event == PlaybackEvent.PAUSE) {
                    AnalyticsTracker.getInstance().trackPause(playbackSession.getElement(), player.getPosition(), playTrailer);
                } else if (event == PlaybackEvent.STOP) {
                    AnalyticsTracker.getInstance().trackStop(playbackSession.getElement(), playTrailer);
                    AnalyticsTracker.getInstance().trackEnd(playbackSession.getElement());
                }
                PurchaseCommands.init();
                PurchaseCommands.sendPlaybackEvent(commandReceiver, playbackSession.getSessionId(), event,
                        player.getPosition(), 0, playbackSession.getElement(), false);
            }
        } else if (!playTrailer) {
            // Both gaps must reach the threshold. For example, with a threshold of 60000, position
            // 120000 and watchedPosition 30000, the gap of 90000 passes, 90000 is sent as watched
            // time, and the new baseline becomes 120000. A backward seek gives a negative gap and
            // is skipped.
            long watchedTimeDiff = player.getPosition() - watchedPosition;
            long minWatchTimeRequirement = CommandManager.getWatchThresholdMillis();
            if (watchedTimeDiff < minWatchTimeRequirement || (System.currentTimeMillis() - watchedTime) < minWatchTimeRequirement) {
                return ;
            }

            Logger.verbose(32, "mWatchedPosition=" + watchedPosition +
                    " mWatchedTime=" + watchedTimeDiff + " currentPosition=" + player.getPosition());
            // Send progress event
            PurchaseCommands.init();
            PurchaseCommands.sendPlaybackEvent(commandReceiver, playbackSession.getSessionId(), event,
                    player.getPosition(), watchedTimeDiff, playbackSession.getElement(), false);
            watchedPosition = player.getPosition();
            watchedTime = System.currentTimeMillis();
        }
    }

    final void setLoadingVisible(boolean visible) {
        // GONE removes the loading view from the layout instead of only hiding it.
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
