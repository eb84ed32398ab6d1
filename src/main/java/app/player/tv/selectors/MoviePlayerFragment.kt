/*
 * Drives a TV movie player screen: it builds a MoviePlayerViewModel from the player scope in
 * onCreate, then in onViewCreated wires the player view, the on-screen controls and the track
 * selector to the view model's LiveData streams. Data flows one way: the view model emits player
 * instances, playback info, errors, track-panel requests, key codes and visibility flags, and the
 * fragment turns each into view state or focus changes. User input flows back through listener
 * objects bound to the view model or to this fragment, and key events go to the view model before
 * the player view. The view model must exist before any view callback runs, because every observer
 * and key handler reads it.
 */
package app.player.tv.selectors

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import java.io.Serializable
import kotlin.reflect.KProperty
import kotlinx.android.synthetic.main.fragment_movie_player.*
import app.ui.error.api.ActionListener
import app.ui.error.api.ErrorAction
import app.image.loader.isNetworkOutcomeError
import app.fragment.args.BundleArgumentDelegate
import ru.fenvinor.core.fragment.BaseFragment
import app.ui.text.setCompoundDrawablesDefaults
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.core.viewmodel.rx.LiveEvent as StateEvent
import app.di.AppScopes
import app.feature.api.track.PlaybackElement as MoviePlayerArgs
import app.feature.api.track.TrackType
import ru.fenvinor.feature.player.common.presentation.delegates.OsdTransitionDelegate
import app.player.ui.PlayerErrorDisplay
import ru.fenvinor.feature.player.tv.di.MoviePlayerViewModelFactory
import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel
import player.continuewatch.ContinueWatchFragment
import player.controls.state.PlaybackInfo
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import tv.fenvinor.androidtv.R
import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel
import unnamed.ClickActionListener2
import unnamed.FocusChangeHandler
import unnamed.MoviePlayerClickListener
import unnamed.PlayerLiveEdgeUpdater
import unnamed.ResourceValueProvider

class MoviePlayerFragment :
    BaseFragment(R.layout.fragment_movie_player),
    ErrorAction,
    ActionListener {

    /**
     * Reads and writes the screen's arguments as Serializable bundle entries; writing a value that
     * is not Serializable throws a ClassCastException from the cast.
     */
    @JvmField
    val argsDelegate = BundleArgumentDelegate<MoviePlayerArgs>(
        { name -> getSerializable(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    /**
     * Read through argsDelegate, so it is only available once the fragment's arguments hold a
     * value under this property's name.
     */
    private val playerArgs by argsDelegate

    /**
     * Set in onCreate; touching it earlier, for example from a key handler before creation, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MoviePlayerViewModel

    /**
     * Lazy because requireContext throws until the fragment is attached; it is first read inside
     * the uiState observer, after the view exists.
     */
    private val subtitleStyle by lazy {
        CaptionStyleCompat(
            /* foregroundColor = */ Color.WHITE,
            /* backgroundColor = */ Color.TRANSPARENT,
            /* windowColor = */ Color.TRANSPARENT,
            /* edgeType = */ CaptionStyleCompat.EDGE_TYPE_RAISED,
            /* edgeColor = */ Color.TRANSPARENT,
            /* typeface = */ ResourcesCompat.getFont(requireContext(), R.font.avenir_medium)
        )
    }

    /**
     * Unchecked cast of ResourceValueProvider to an Int supplier, computed once on first read;
     * used as a pixel size for subtitles.
     */
    @Suppress("UNCHECKED_CAST")
    private val subtitleTextSize: Int by lazy(ResourceValueProvider(0, this) as () -> Int)

    /**
     * The time bar's colour while focused (FocusChangeHandler reads it); unfocused it has accentColor.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val focusedColor: Lazy<Int> = lazy(ResourceValueProvider(1, this) as () -> Int)

    /**
     * Colours both the played part and the scrubber of the time bar, and is also what
     * getUnfocusedColor returns.
     */
    @Suppress("UNCHECKED_CAST")
    private val accentColor: Int by lazy(ResourceValueProvider(2, this) as () -> Int)

    /**
     * Created on first use in onViewCreated; the same instance supplies the OSD transition and
     * later clears its targets in onDestroyView.
     */
    private val transitionDelegate by lazy {
        OsdTransitionDelegate(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val scope = AppScopes.PLAYER_INTERNAL_SCOPE.getScope()
        // The scope-provided factory is wrapped in SavedStateViewModelFactory, so the view model
        // survives configuration changes and is keyed to this fragment.
        viewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(this, scope.getInstance(MoviePlayerViewModelFactory::class.java, null), null)
        ).get(MoviePlayerViewModel::class.java)
        // Hands the bundle arguments to the view model before any observer is attached in
        // onViewCreated.
        viewModel.init(playerArgs)

        // Registers MoviePaymentOpener on the view model's player behaviour for the playback-ready
        // moment.
        viewModel.playerBehaviour.onPlaybackReady(MoviePaymentOpener(viewModel) as () -> Unit)
    }

    override fun onStop() {
        super.onStop()
        // Clears the loading flag whenever the fragment leaves the started state.
        viewModel.playerBehaviour.setLoading(false)
    }

    override fun onDestroyView() {
        // Transition targets are cleared and the player is detached before super tears down the
        // view, so the old view hierarchy keeps no reference to the player.
        transitionDelegate.clearTransitionTargets(view as ViewGroup)
        playerView.player = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView.useController = true
        exo_controller.apply {
            showTimeLeft = true
            // Sets the step the time bar moves by per increment to 10_000.
            setTimeBarIncrementTime(10_000)
            visibilityTransition = transitionDelegate.osdTransition
        }
        playerButtonBack.isVisible = false
        exo_progress.apply {
            setPlayedColor(accentColor)
            setScrubberColor(accentColor)
        }
        // Each event sets both indicators: the loading view shows only for a LoadingEvent, and the
        // service error view only when isNetworkOutcomeError holds; an ErrorEvent additionally
        // goes to PlayerErrorDisplay with MovieRetryAction as the retry callback.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            playerLoadingView.isVisible = event is StateEvent.LoadingEvent
            playerServiceError.isVisible = event.isNetworkOutcomeError()
            (event as? StateEvent.ErrorEvent)?.let {
                PlayerErrorDisplay.showPlayerError(
                    this@MoviePlayerFragment,
                    it.throwable,
                    playerServiceError,
                    MovieRetryAction(viewModel) as () -> Unit,
                )
            }
        }
        viewModel.observeData(viewLifecycleOwner)
        // Every emitted player is attached to both the player view and the controller, so the two
        // always show the same player.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            playerView.player = event
            exo_controller.player = event
        }

        // Runs on every playback-info emission; the whole OSD, including all listeners, is rebuilt
        // so handlers that capture details always see the latest value.
        viewModel.uiState.observe(viewLifecycleOwner) { details ->
            osdQualitySelector.apply {
                setAudioTracks(
                    currentItem = details?.audioTracks?.currentTrack,
                    allItems = details?.audioTracks?.trackList.orEmpty()
                )
                setTextTracks(
                    currentItem = details?.textTracks?.currentTrack,
                    allItems = details?.textTracks?.trackList.orEmpty()
                )
                setVideoQualities(
                    currentItem = details?.qualities?.currentTrack,
                    allItems = details?.qualities?.trackList.orEmpty()
                )
            }

            osdContentTitle.text = details.title
            osdContentSubtitle.text = details.subtitle

            playerView.subtitleView?.let { subtitleView ->
                subtitleView.setStyle(subtitleStyle)
                subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
                // Turns off styling embedded in the subtitle stream so subtitleStyle and the fixed
                // pixel size apply unchanged.
                subtitleView.setApplyEmbeddedStyles(false)
            }

            // Applies the per-content config flags; the action button's visibility set here can
            // still be overridden below when its text is empty.
            with(details.config) {
                osdQualitySelector.isVisible = isTracksInfoVisible
                playerButtonNext.isVisible = isNextButtonVisible
                playerButtonPrevious.isVisible = isPreviousButtonVisible
                playerButtonNext.isEnabled = isNextButtonEnabled
                playerButtonPrevious.isEnabled = isPreviousButtonEnabled
                playerActionButton.isVisible = isActionButtonVisible
                exo_duration.isVisible = isDurationVisible
                exo_position.isVisible = isCurrentTimeVisible
                exo_progress.isVisible = isProgressVisible
                exo_controller.setSeekEnabled(isSeekEnabled)
            }

            // The live button and live edge label are hidden on every emission, before the live
            // edge listener is bound again.
            exo_live_btn.isVisible = false
            playerLiveEdgeLabel.isVisible = false

            // NavigableInfo uses the episodes string, TrailerInfo uses its own text or an empty
            // string when none is given, and any other type gets null.
            val buttonText = when (details) {
                is PlaybackInfo.NavigableInfo -> {
                    getString(R.string.player_episodes_title)
                }
                is PlaybackInfo.TrailerInfo -> {
                    details.trailerActionButtonText.orEmpty()
                }
                else -> null
            }
            playerActionButton.apply {
                // Null or empty text hides the button even if the config flag above made it
                // visible, for example a TrailerInfo whose trailerActionButtonText is null.
                if (buttonText.isNullOrEmpty()) {
                    isVisible = false
                } else {
                    text = buttonText
                }
                setCompoundDrawablesDefaults(
                    startDrawableRes = if (details is PlaybackInfo.NavigableInfo) R.drawable.icon_series_24 else 0,
                )
            }

            // LiveInfo shows a jump-to-start icon on the previous button; every other type shows
            // the episode-back icon.
            playerButtonPrevious.setImageResource(
                if (details is PlaybackInfo.LiveInfo) R.drawable.icon_to_start_32 else R.drawable.icon_episode_backwards_24
            )

            // FocusChangeHandler, MoviePlayerClickListener, MoviePlayerControlCallback and
            // PlayerLiveEdgeUpdater receive details, so they are recreated here on every emission
            // instead of once.
            exo_progress.onFocusChangeListener = FocusChangeHandler(2, exo_progress, this, details)
            playerView.setControlDispatcher(MoviePlayerEventListener(this))
            playerButtonBack.setOnClickListener(ClickActionListener2(0, this))
            playerButtonNext.setOnClickListener(ClickActionListener2(1, this))
            playerButtonPrevious.setOnClickListener(MoviePlayerClickListener(0, this, details))
            playerActionButton.setOnClickListener(MoviePlayerClickListener(1, this, details))
            // Each selector callback forwards to the view model, so choices made in the track
            // panels go to the view model instead of the player directly.
            osdQualitySelector.apply {
                audioSelectedListener = MovieAudioTrackSelector(viewModel) as (PlaybackAudioTrackModel?) -> Unit
                videoSelectedListener = MovieQualitySelector(viewModel) as (Quality?) -> Unit
                textSelectedListener = MovieTextTrackSelector(viewModel) as (PlaybackTextTrackModel?) -> Unit
                audioButtonClickListener = MovieAudioSelectorClick(viewModel) as () -> Unit
                videoButtonClickListener = MovieVideoSelectorClick(viewModel) as () -> Unit
                textButtonClickListener = MovieTextSelectorClick(viewModel) as () -> Unit
            }
            exo_controller.apply {
                onHideInterceptor = MoviePlayerControlCallback(this@MoviePlayerFragment, details)
                onMediaKeyDispatch = MovieMediaKeysDispatcher(viewModel) as (Int) -> Unit
                showTimeoutMs = -1
                liveEdgeListener = PlayerLiveEdgeUpdater(0, this@MoviePlayerFragment, details) as (Boolean) -> Unit
                onTimeBarScrubListener = MovieTimeBarScrubListener(viewModel) as (Boolean) -> Unit
            }
            // Return focus to the last focused track selector, otherwise to play/pause
            osdQualitySelector.lastFocusedSelector?.let {
                it.requestFocus()
                // Cleared after use so the remembered selector gets focus only once; later
                // emissions fall back to the play control.
                osdQualitySelector.lastFocusedSelector = null
            } ?: focusPlayControl()
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // On while loading or playing; off once playback has ended or stopped.
            playerView.keepScreenOn = it == true || playerView.player?.isPlaying == true
        }
        // Controller visibility is switched first, then the back button and both fade overlays are
        // animated with the fragment root as the transition scene.
        viewModel.controlsVisible.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                playerView.updateControllerVisibility()
            } else {
                playerView.hideController()
            }
            transitionDelegate.applyOsdVisibility(
                playerButtonBack,
                playerTopFade,
                playerBottomFade,
                this@MoviePlayerFragment.view as ViewGroup,
                isVisible
            )
        }
        // Opens or toggles the matching track panel; NONE closes whichever panel is open, and any
        // other value is ignored.
        viewModel.trackListLiveData.observe(viewLifecycleOwner) { trackType ->
            when (trackType) {
                TrackType.VIDEO -> osdQualitySelector.toggleVideoPanel()
                TrackType.TEXT -> osdQualitySelector.toggleTextPanel()
                TrackType.AUDIO -> osdQualitySelector.toggleAudioPanel()
                TrackType.NONE -> osdQualitySelector.hideOpenPanel()
                else -> Unit
            }
        }

        // The same offset goes to the controller and the player view so both measure the live edge
        // the same way.
        viewModel.positionLiveData.observe(viewLifecycleOwner) { safeOffset ->
            exo_controller.liveSafeOffset = safeOffset
            playerView.liveSafeOffset = safeOffset
        }

        // Shows a ContinueWatchFragment for each emitted item; the episode number is set only for
        // a MoviePlayableItem and is null for anything else.
        viewModel.playableLiveData.observe(viewLifecycleOwner) { continueWatchMeta ->
            ContinueWatchFragment().apply {
                movieName = continueWatchMeta.name
                episodeSeqNumber = (continueWatchMeta as? MoviePlayableItem)?.episodeNumber
                timeMark = continueWatchMeta.startTime
            }.show(childFragmentManager)
        }

        // Moves focus to the control matching a media key the view model reports, so the user sees
        // which control the key affected.
        viewModel.keyEvents.observe(viewLifecycleOwner) { keyCode ->
            when (keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PAUSE,
                -> {
                    focusPlayControl()
                }
                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    playerButtonNext.requestFocus()
                }
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    playerButtonPrevious.requestFocus()
                }
                KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    exo_progress.requestFocus()
                }
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    // Fast-forward focuses the time bar only while the live button is hidden.
                    if (!exo_live_btn.isVisible) {
                        exo_progress.requestFocus()
                    }
                }
            }
        }
        viewModel.accessAgeDelegate.accessAgeState.observe(viewLifecycleOwner) { accessAge ->
            playerAccessAgeView.setAccessAge(accessAge.accessAge)
            playerAccessAgeView.setVisible(accessAge.visible)
        }
    }

    /**
     * Every key-down event is offered to the view model alone; its result decides whether the
     * event counts as consumed.
     */
    override fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return viewModel.onKeyEvent(event)
    }

    /**
     * The view model gets the key-up first; only events it does not consume are dispatched to the
     * player view.
     */
    override fun handleKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val isViewModelHandled = viewModel.onKeyEvent(event)
        return if (!isViewModelHandled) {
            return playerView.dispatchKeyEvent(event)
        } else {
            return true
        }
    }

    override fun handleUnhandledBack(): Boolean {
        // Synthesises a BACK key-down so an unhandled back press goes through the same view model
        // path as a real key press.
        return viewModel.onKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    }

    override fun performAction() {
        // Pauses playback through the view model's player behaviour.
        viewModel.playerBehaviour.pausePlayback()
    }

    override fun onAction() {
        // Closes the view model's dependencies.
        viewModel.dependencies.close()
    }

    /**
     * Prefers the play button over the pause button; if neither is visible, focus stays where it
     * is.
     */
    private fun focusPlayControl() {
        when {
            exo_play.isVisible -> exo_play.requestFocus()
            exo_pause.isVisible -> exo_pause.requestFocus()
            else -> { }
        }
    }

    fun getUnfocusedColor(): Int = accentColor

    /**
     * Looks the id up in the current root view, returning null while no view exists, such as
     * before onViewCreated or after onDestroyView.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(MoviePlayerFragment::playerArgs)

        @JvmStatic
        fun requireViewModel(fragment: MoviePlayerFragment): MoviePlayerViewModel = fragment.viewModel
    }
}
