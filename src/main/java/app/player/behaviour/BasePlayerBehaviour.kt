/*
 * Loads a playable item and plays it in ExoPlayer for the player screens. updatePlaybackState
 * stores the request and calls preparePlayback, which collects the data provider's playable flow
 * and hands each item to a continuation launched on the main dispatcher. playAsset turns an asset
 * into a PlaybackModel, and createPlayer builds the player from that model, seeks to the saved
 * start and publishes the UI model. The player listener then drives the loading state, the PLAY,
 * PAUSE and STOP status reports, the watched-time count and the periodic position saves. Failures
 * go through onPlaybackError, which converts them, releases the player and puts errorEvents into
 * the error state. updatePlaybackState must run first, because it sets the lateinit scope and
 * dataProvider that the other paths use.
 */
package app.player.behaviour

import android.net.Uri
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventMarker
import app.core.resources.ResourceManager
import app.core.viewmodel.rx.LiveEvent
import app.domain.download.ResumePolicy
import app.domain.media.MediaItem
import app.feature.api.track.TrackType
import app.player.renderer.ExtensionRenderersFactory
import app.player.resources.createMediaSource
import app.player.tracks.PreRollParams
import app.player.tracks.TrackHolder
import app.player.tracks.TrackStore
import app.player.tracks2.TrackModelMappers
import app.view.extensions.completeState
import app.view.extensions.errorState
import app.view.extensions.loadingState
import app.view.extensions.mutateValue
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import player.callback.TrackSelectorProvider
import player.failover.SourcePair
import ru.fenvinor.feature.player.common.presentation.converters.PlaybackErrorConverter
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.MimeType
import ru.fenvinor.sdk.domain.oldEntity.model.AssetModel
import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences
import ru.fenvinor.sdk.domain.usecase.PlaybackHistoryUseCase
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase
import ru.fenvinor.sdk.domain.usecase.player.PlayerTracksInteractor
import ru.fenvinor.ui.common.converters.AllErrorConverter
import tv.fenvinor.androidtv.playercore.exceptions.PlaybackException
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackDrmInfoModel
import tv.fenvinor.androidtv.playercore.models.PlaybackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * The player behind the player screens: loads the playable item through the data provider, picks
 * its asset, plays it with ExoPlayer, keeps the track, quality and error state for the screen and
 * reports playback status and the watched position.
 */
internal abstract class BasePlayerBehaviour<TPlayable : MediaItem, TUiModel : TrackStore>(
    private val playbackHistoryUseCase: PlaybackHistoryUseCase,
    @JvmField val resources: ResourceManager,
    private val playerHolderDelegate: PlayerObserver,
    private val analytics: EventMarker,
    private val playerManagerHolder: SourcePair,
    private val allErrorConverter: AllErrorConverter,
    private val playbackErrorConverter: PlaybackErrorConverter,
    private val prefs: IGlobalPreferences,
    val channelsUseCase: ChannelsUseCase,
    private val tracksInteractor: PlayerTracksInteractor,
) : PlayerDelegate<TPlayable, TUiModel> {

    /**
     * Only updatePlaybackState sets this. sendStatus, startPositionSaving and release check
     * isInitialized, but preparePlayback does not, so reportEvent or retry called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Supplies the playable flow, the assets by quality, the UI models and the end-of-playback
     * callback.
     */
    lateinit var dataProvider: PlaybackDataSource<TPlayable, TUiModel>

    /**
     * reportEvent replaces this together with elementType and clears episodeId before loading
     * again.
     */
    private var elementId: String = ""
    private var elementType: ElementType = ElementType.MOVIE
    private var isTrailer: Boolean = false
    private var isFreeContent: Boolean = false
    /**
     * getContentId returns this value.
     */
    private var episodeId: String? = null
    private var consumptionMode: ConsumptionMode? = null
    private var isLive: Boolean = false
    private var isLiveFromStart: Boolean = false
    private var preRollParams: PreRollParams = PreRollParams()
    private var state: SavedStateHandle? = null
    private var subscriptionId: String? = null

    @JvmField
    var continueWatchMode: ResumePolicy = ResumePolicy.AUTO

    /**
     * While this is true, createPlayer does not seek to the item's saved start time. It comes from
     * isLiveFromStart, from the continue-watch answer and from setFullscreen.
     */
    @JvmField
    var watchFromStart: Boolean = false

    /**
     * Each item the flow emits is stored here before it is prepared. The error converters are told
     * whether it is set.
     */
    @JvmField
    var playable: TPlayable? = null

    /**
     * Set by playAsset. onStart rebuilds a released player from it.
     */
    @JvmField
    var playbackModel: PlaybackModel? = null

    @JvmField
    var onReadyListener: (() -> Unit)? = null

    /** The playable whose saved position waits for the continue-watch answer. */
    @JvmField
    val eventsLiveData = MutableLiveData<TPlayable>()

    /**
     * Moves through the loading state in preparePlayback, the complete state in playAsset and
     * resetState, and the error state in onPlaybackError.
     */
    @JvmField
    val errorEvents = MutableLiveData<LiveEvent>()

    /**
     * Filled from dataProvider.createUiModel. Track selection rewrites its track holders.
     */
    @JvmField
    val uiPlaybackLiveData = MutableLiveData<TUiModel>()

    @JvmField
    val playerLiveData = MutableLiveData<com.google.android.exoplayer2.Player>()

    /**
     * Posted true while buffering and false once the player is ready or has ended.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val positionLiveData = MutableLiveData<Long>()
    private val controlsVisibleLiveData = MutableLiveData<Boolean>()
    /**
     * Tells the screen which track list to open: audio, text or video.
     */
    private val trackListLiveData = MutableLiveData<TrackType>()

    /** Assets of the current item by quality, for switching quality without reloading the item. */
    @Suppress("UNCHECKED_CAST")
    private val qualitySelector = AssetQualitySelector(false, QualityChangeListener(this) as (Quality, List<Quality>) -> Unit)

    /** Every player assigned here is published to the screen through playerLiveData. */
    var player: ExoPlayer? by ObservedStateProperty(null, null, this)

    /**
     * Kept together with the player. releasePlayer clears it, and track selection then changes
     * only the UI model.
     */
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Cancelled at each preparePlayback, so only one flow collection can write to playable.
     */
    private var playableJob: Job? = null
    /**
     * The loop of periodic position saves. It is cancelled on pause and in releasePlayer.
     */
    private var positionJob: Job? = null
    /**
     * Wall-clock milliseconds of the last start of playing, or 0 while nothing is being counted.
     */
    private var playStartedAt: Long = 0L
    /**
     * Example: playStartedAt is 1000 and countWatchedTime runs at 31000, so 30000 is added.
     * preparePlayback resets the total to 0.
     */
    private var watchedTimeMs: Long = 0L
    /**
     * Holds the exception createPlayer caught, so that playAsset can report the real cause.
     */
    private var playerFailure: Throwable? = null

    /** Called for key events the behaviour may claim; true means handled. */
    open fun handleKeyEvent(event: KeyEvent): Boolean = false

    /**
     * Overwrites all request state and then loads the item again. A second call replaces the first
     * request.
     */
    override fun updatePlaybackState(
        scope: CoroutineScope,
        elementId: String,
        elementType: ElementType,
        isTrailer: Boolean,
        isFreeContent: Boolean,
        episodeId: String?,
        consumptionMode: ConsumptionMode?,
        continueWatchMode: ResumePolicy,
        isLive: Boolean,
        isLiveFromStart: Boolean,
        dataProvider: PlaybackDataSource<TPlayable, TUiModel>,
        preRollParams: PreRollParams?,
        state: SavedStateHandle?,
        subscriptionId: String?
    ) {
        this.scope = scope
        this.elementId = elementId
        this.elementType = elementType
        this.isTrailer = isTrailer
        this.isFreeContent = isFreeContent
        this.episodeId = episodeId
        this.consumptionMode = consumptionMode
        this.continueWatchMode = continueWatchMode
        this.isLive = isLive
        this.isLiveFromStart = isLiveFromStart
        this.dataProvider = dataProvider
        // A null value falls back to the default pre-roll parameters.
        this.preRollParams = preRollParams ?: PreRollParams()
        this.state = state
        this.subscriptionId = subscriptionId
        // Reset on every request, so an earlier continue-watch answer does not carry over.
        watchFromStart = isLiveFromStart
        preparePlayback()
    }

    /**
     * Loads the playable item again and prepares its playback; load errors go to the error state.
     */
    private fun preparePlayback() {
        // The error LiveData shows loading before the load starts.
        errorEvents.loadingState()
        playableJob?.cancel()
        // Watched time belongs to the item, so both counters start again from zero.
        watchedTimeMs = 0L
        playStartedAt = 0L
        @Suppress("UNCHECKED_CAST")
        val onError = PlaybackErrorContinuation(this, null) as suspend FlowCollector<TPlayable>.(Throwable) -> Unit
        // Runs in the caller's scope, so cancelling that scope also stops the loading.
        playableJob = scope.launch {
            dataProvider.getPlayableFlow()
                .catch(onError)
                .collect { item ->
                    playable = item
                    // playable is assigned first so the prepared continuation reads the new item.
                    handlePlaybackPrepared(item)
                }
        }
    }

    private fun handlePlaybackPrepared(item: TPlayable) {
        @Suppress("UNCHECKED_CAST")
        val block = PlaybackPreparedContinuation(this, item, null) as suspend CoroutineScope.() -> Unit
        // Each emitted item starts its own coroutine on the main dispatcher, where the player work
        // runs.
        scope.launch(Dispatchers.Main, block = block)
    }

    /**
     * Plays the asset chosen for the current item; no asset closes the player with error 1005.
     */
    fun playAsset(asset: AssetModel?) {
        // A missing asset closes the player with error 1005, and no player is built.
        if (asset == null) {
            onPlaybackError(PlaybackException(NO_ASSET_ERROR), null)
            return
        }
        playbackModel = asset.toPlaybackModel()
        // The error state is cleared before the build. A failed build sets it again through
        // onPlaybackError.
        errorEvents.completeState()
        if (createPlayer() == null) {
            // createPlayer returns null after an exception, with playerFailure set. It also
            // returns null when the model or setup is missing, with playerFailure left null, and
            // that case is reported as 1005.
            onPlaybackError(playerFailure ?: PlaybackException(NO_ASSET_ERROR), null)
        }
    }

    /**
     * Builds a new player for the current playback model and starts it; null when there is no
     * model or the player cannot be built.
     */
    fun createPlayer(): ExoPlayer? {
        // Cleared first so an earlier failure is never reported for this build.
        playerFailure = null
        val model = playbackModel ?: return null
        // Trailers prefer the secondary setup and fall back to the primary one. With neither, the
        // method returns before the current player is released.
        val setup = (if (isTrailer) playerManagerHolder.secondarySetup else playerManagerHolder.primarySetup)
            ?: playerManagerHolder.primarySetup
            ?: return null
        // Any previous player is released before the new one is built.
        releasePlayer()
        // Any exception while building is caught and recorded in playerFailure. The method then
        // returns null.
        return runCatching {
            val context = setup.context
            val selector = TrackSelectorProvider()
            val httpFactory = DefaultHttpDataSource.Factory().setUserAgent(setup.config.userAgent)
            val mediaSource = Uri.parse(model.url)
                .createMediaSource(DefaultDataSourceFactory(context, httpFactory), null)
            val exoPlayer = SimpleExoPlayer.Builder(context, ExtensionRenderersFactory(context))
                .setTrackSelector(selector)
                .build()
            // The listener is attached before prepare, so the first state changes already reach
            // it.
            exoPlayer.addListener(playerListener)
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
            // The saved position is skipped for trailers, live streams and a requested restart.
            val startPosition = playable?.startTime ?: 0L
            // Example: a startTime of 120000 on a non-trailer, non-live item with watchFromStart
            // false seeks to 120000. A null or 0 start time plays from the beginning.
            if (!watchFromStart && !isTrailer && !isLive && startPosition > 0L) {
                exoPlayer.seekTo(startPosition)
            }
            // Playback begins on its own once the player is ready.
            exoPlayer.playWhenReady = true
            trackSelector = selector
            player = exoPlayer
            // The UI model is posted only after the new player has been stored.
            publishUiModel(model)
            exoPlayer
        }.onFailure { playerFailure = it }.getOrNull()
    }

    private fun publishUiModel(model: PlaybackModel) {
        // A null UI model posts nothing. postValue lets this run off the main thread.
        val uiModel = dataProvider.createUiModel(playable, model) ?: return
        uiPlaybackLiveData.postValue(uiModel)
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> loadingLiveData.postValue(true)
                Player.STATE_READY -> loadingLiveData.postValue(false)
                // The STOP status is sent before dataProvider.onPlaybackEnded is told that
                // playback has ended.
                Player.STATE_ENDED -> {
                    loadingLiveData.postValue(false)
                    sendStatus(STATUS_STOP)
                    onPlaybackEnded()
                }
                else -> Unit
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // Sent first: sendStatus counts the watched time up to now, which ends at playStartedAt.
                sendStatus(STATUS_PLAY)
                playStartedAt = System.currentTimeMillis()
                startPositionSaving()
            } else {
                // Ends the current watched-time run and stops the periodic saves.
                countWatchedTime()
                positionJob?.cancel()
                // Paused (by the user, or by the screen leaving): the server gets the position.
                if (player?.playWhenReady == false && player?.playbackState == Player.STATE_READY) {
                    savePosition()
                    sendStatus(STATUS_PAUSE)
                }
            }
        }

        override fun onPlayerError(error: com.google.android.exoplayer2.ExoPlaybackException) {
            // The current position is passed on, so onPlaybackError saves it before it releases
            // the player.
            onPlaybackError(error, player?.currentPosition)
        }
    }

    private fun countWatchedTime() {
        // Guarded so that a second call without a new start adds nothing.
        if (playStartedAt > 0L) {
            watchedTimeMs += System.currentTimeMillis() - playStartedAt
            playStartedAt = 0L
        }
    }

    private fun sendStatus(event: String) {
        // Trailers never report status, and nothing is reported before a scope exists.
        if (isTrailer || !::scope.isInitialized) return
        // The current run is counted first, so the report includes it.
        countWatchedTime()
        playerHolderDelegate.sendPlaybackStatusEvent(
            scope, playable, playbackModel, player?.currentPosition ?: 0L, watchedTimeMs, event
        )
    }

    private fun savePosition() {
        val current = player ?: return
        // Positions of trailers and live streams are not kept.
        if (!isTrailer && !isLive) {
            playbackHistoryUseCase.savePlaybackPosition(playable, current.currentPosition)
        }
    }

    /**
     * While playing, the watched position is saved every playerPositionSaveTimeout milliseconds
     * of the player setup.
     */
    private fun startPositionSaving() {
        // The interval comes from the primary setup. A missing interval, or one of 0 or less,
        // means no periodic saves.
        val timeout = playerManagerHolder.primarySetup?.config?.playerPositionSaveTimeout ?: return
        if (timeout <= 0L || !::scope.isInitialized) return
        // Cancels any older loop, so only one loop saves at a time.
        positionJob?.cancel()
        positionJob = scope.launch(Dispatchers.Main) {
            while (isActive) {
                // The delay comes first, so the first save happens one full interval after play
                // starts.
                delay(timeout)
                savePosition()
            }
        }
    }

    private fun releasePlayer() {
        positionJob?.cancel()
        val current = player ?: return
        // The listener is removed before release, so this behaviour gets no more callbacks from
        // that player.
        current.removeListener(playerListener)
        current.release()
        player = null
        trackSelector = null
    }

    /**
     * Shows the error screen for [throwable]: player errors through the playback converter, the
     * rest through the common one; the player is released.
     */
    fun onPlaybackError(throwable: Throwable, position: Long?) {
        // A given position is saved first, while playable still names the item.
        position?.let { playbackHistoryUseCase.savePlaybackPosition(playable, it) }
        val error = when (throwable) {
            is PlaybackException -> playbackErrorConverter.convertPlaybackError(throwable, playable != null)
            else -> allErrorConverter.convertError(throwable, playable != null)
        }
        // The player is released before the error state is posted.
        releasePlayer()
        errorEvents.errorState(error)
    }

    /**
     * Resumes the kept player, or rebuilds one from the last model after a release. It does
     * nothing when neither exists.
     */
    override fun onStart() {
        val current = player
        if (current != null) {
            current.playWhenReady = true
        } else if (playbackModel != null) {
            createPlayer()
        }
    }

    override fun onStop() {
        // The player's listener saves the position and sends the pause status of a playing player.
        player?.playWhenReady = false
    }

    override fun getContentId(): String? = episodeId

    override fun resetState() {
        errorEvents.completeState()
    }

    override fun getPlayableLiveData(): LiveData<TPlayable> = eventsLiveData

    override fun getConsumptionMode(): ConsumptionMode? = consumptionMode

    /**
     * Example: at 5000 ms, rewind seeks to 0 because the target is clamped at zero. Fast-forward
     * adds 10000 with no upper bound.
     */
    override fun onDispatchMediaKeys(keyCode: Int) {
        val current = player ?: return
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY -> current.playWhenReady = true
            KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_STOP -> current.playWhenReady = false
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> current.playWhenReady = !current.playWhenReady
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> current.seekTo(current.currentPosition + SEEK_STEP_MS)
            KeyEvent.KEYCODE_MEDIA_REWIND -> current.seekTo((current.currentPosition - SEEK_STEP_MS).coerceAtLeast(0L))
        }
    }

    override fun isReady(): Boolean = player?.playbackState == Player.STATE_READY

    override fun onAudioSelectorClick() {
        trackListLiveData.postValue(TrackType.AUDIO)
    }

    override fun onTextSelectorClick() {
        trackListLiveData.postValue(TrackType.TEXT)
    }

    override fun onVideoSelectorClick() {
        trackListLiveData.postValue(TrackType.VIDEO)
    }

    /**
     * The UI model changes first through TextTrackSelector and then the player's preference. The
     * "off" entry clears the preferred language, and other tracks pass their enum name lowercased,
     * for example RUS becomes "rus".
     */
    override fun selectTextTrack(track: PlaybackTextTrackModel) {
        val model = playbackModel ?: return
        @Suppress("UNCHECKED_CAST")
        uiPlaybackLiveData.mutateValue(TextTrackSelector(model, this, track) as MutableLiveData<TUiModel>.() -> TUiModel)
        val selector = trackSelector ?: return
        val parameters = selector.buildUponParameters()
        if (track.id == EMPTY_TEXT_TRACK_ID) {
            parameters.setPreferredTextLanguage(null)
        } else {
            parameters.setPreferredTextLanguage(track.language.name.lowercase())
        }
        selector.setParameters(parameters)
    }

    override fun selectAudioTrack(track: PlaybackAudioTrackModel) {
        val model = playbackModel ?: return
        // The current UI model is changed in place and posted again. Without one, only the
        // player's preference changes.
        uiPlaybackLiveData.value?.let {
            it.audioTracks = TrackHolder(track, model.audioTracks)
            uiPlaybackLiveData.postValue(it)
        }
        trackSelector?.let { selector ->
            selector.setParameters(selector.buildUponParameters().setPreferredAudioLanguage(track.language.name.lowercase()))
        }
    }

    /**
     * The asset comes from the cached map, or else from the data provider. Without either nothing
     * changes.
     */
    override fun selectQualityTrack(quality: Quality) {
        val item = playable ?: return
        val asset = qualitySelector.assetsByQuality?.get(quality)
            ?: dataProvider.loadAsset(item, quality.quality)
            ?: return
        // Captured before playAsset rebuilds the player, then applied to the new one. Example: a
        // switch at 300000 ms resumes at 300000.
        val position = player?.currentPosition
        playAsset(asset)
        position?.let { player?.seekTo(it) }
        // The known quality list is empty when there is no cached map.
        qualitySelector.qualityListener(quality, qualitySelector.assetsByQuality?.keys?.toList().orEmpty())
    }

    override fun reportEvent(id: String, type: ElementType) {
        elementId = id
        elementType = type
        episodeId = null
        preparePlayback()
    }

    override fun getUiEvents(): MutableLiveData<com.google.android.exoplayer2.Player> = playerLiveData

    override fun getTitle(): String = elementId

    override fun getLoadingState(): LiveData<Boolean> = loadingLiveData

    override fun isLive(): Boolean = isLive

    override fun onTimeBarScrub(isScrubbing: Boolean) {
        player?.playWhenReady = !isScrubbing
    }

    override fun setPosition(position: Long) {
        if (!isTrailer && !isLive) {
            playbackHistoryUseCase.savePlaybackPosition(playable, position)
        }
    }

    /**
     * The order matters. The position is saved and STOP sent while the player still exists.
     * Position and duration are read for the watch-next job, and only then is the player released.
     * The job runs later, using the values it was given.
     */
    override fun release() {
        savePosition()
        sendStatus(STATUS_STOP)
        val current = player
        val item = playable
        if (current != null && item != null && !isTrailer && ::scope.isInitialized) {
            val job = AddToWatchNextJob(this, current.currentPosition, current.duration)
            scope.launch { job() }
        }
        releasePlayer()
    }

    override fun setFullscreen(fullscreen: Boolean) {
        watchFromStart = fullscreen
    }

    override fun pausePlayback() {
        // The player's listener sends the pause status.
        player?.playWhenReady = false
    }

    /**
     * A full retry: the player is dropped and the item is loaded again.
     */
    override fun retry() {
        releasePlayer()
        preparePlayback()
    }

    override fun onPlaybackReady(listener: () -> Unit) {
        onReadyListener = listener
    }

    override fun isPlaybackActive(): Boolean = isTrailer

    override fun getPositionLiveData(): MutableLiveData<Long> = positionLiveData

    /**
     * An idle player is prepared again and an ended one goes back to 0. Other states are left
     * alone.
     */
    override fun prepare() {
        val current = player ?: return
        when (current.playbackState) {
            Player.STATE_IDLE -> current.prepare()
            Player.STATE_ENDED -> current.seekTo(0L)
        }
    }

    override fun setLoading(loading: Boolean) {
        player?.playWhenReady = loading
    }

    override fun getControlsVisible(): MutableLiveData<Boolean> = controlsVisibleLiveData

    override fun getErrorLiveData(): MutableLiveData<LiveEvent> = errorEvents

    override fun getTrackListLiveData(): MutableLiveData<TrackType> = trackListLiveData

    override fun setPlaying(playing: Boolean) {
        isTrailer = playing
    }

    /**
     * The answer is stored before the asset is loaded, so createPlayer uses it to decide the seek.
     * A null quality lets the data provider choose the asset.
     */
    override fun onContinueWatchDialogResult(watchFromStart: Boolean) {
        this.watchFromStart = watchFromStart
        val item = playable ?: return
        playAsset(dataProvider.loadAsset(item, null))
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        // A key claimed by the subclass also makes the controls show.
        val handled = handleKeyEvent(event)
        if (handled) {
            controlsVisibleLiveData.postValue(true)
        }
        return handled
    }

    override fun getUiState(): MutableLiveData<TUiModel> = uiPlaybackLiveData

    override fun getElementType(): ElementType = elementType

    override fun getSubtitle(): String? = subscriptionId

    override fun getPlayable(): TPlayable? = playable

    override fun onPlaybackEnded() {
        dataProvider.onPlaybackEnded()
    }

    // Called by a play press before it plays (MoviePlayerEventListener.play): the player keeps its
    // item and position, so the play resumes it; only the position is saved.
    override fun stopPlayback() {
        savePosition()
    }

    /**
     * The MIME type is matched by its string value, and an unmatched value becomes UNKNOWN.
     */
    private fun AssetModel.toPlaybackModel(): PlaybackModel =
        PlaybackModel(
            url = url,
            mimeType = MimeType.values().find { it.value == mimeType } ?: MimeType.UNKNOWN,
            // The licence id travels with the model even without DRM: status reports need it.
            drmInfo = PlaybackDrmInfoModel(drmType = drmType, licenceUrl = "", licenseId = licenseId),
            subtitles = subtitles.map(TrackModelMappers::toPlaybackTextTrack),
            audioTracks = audioTracks.map(TrackModelMappers::toPlaybackAudioTrack)
        )

    companion object {
        // Also used when the player cannot be built and no exception was recorded.
        const val NO_ASSET_ERROR = 1005
        const val SEEK_STEP_MS = 10_000L
        // Equals the id of the "off" entry that getFilteredSubtitles puts first.
        const val EMPTY_TEXT_TRACK_ID = "emptyTextTrackId"
        // The status strings passed to sendPlaybackStatusEvent.
        const val STATUS_PLAY = "PLAY"
        const val STATUS_PAUSE = "PAUSE"
        const val STATUS_STOP = "STOP"
    }
}
