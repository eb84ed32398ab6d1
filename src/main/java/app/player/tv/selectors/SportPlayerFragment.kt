/*
 * Runs a TV player screen for live content with match, trailer or simple control layouts. onCreate
 * must run first: it builds SportPlayerViewModel through a factory taken from the player scope,
 * gives it the LiveElement read from the fragment arguments, and starts playback and the
 * access-age check. onViewCreated sets up the on-screen controller and observes the view model's
 * LiveData streams, which drive the loading and error views, track selectors, titles and logos,
 * controller visibility and the live offset. It then attaches listeners and handlers that send
 * track choices, button clicks, media keys and seeks back to the view model. Key events reach the
 * view model before the player view.
 */
package app.player.tv.selectors

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.BundleArgumentDelegate
import app.ui.text.setTextOrGone
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.core.viewmodel.rx.LiveEvent
import app.di.AppScopes
import app.domain.download.ResumePolicy
import app.feature.api.track.LiveElement
import app.image.loader.isNetworkOutcomeError
import app.image.loader.loadImageWithParams
import app.payment.products.presentation.items.updatePlaybackState
import app.player.tracks.PreRollParams
import app.player.ui.PlayerErrorDisplay
import app.player.ui.factory.PlayerNavigatorImpl
import player.controls.state.ControlsState
import app.preset.ImageParams
import kotlinx.android.synthetic.main.fragment_sport_player.*
import app.player.renderer.PlayerControlHandler
import com.google.android.exoplayer2.Player
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.player.common.presentation.delegates.OsdTransitionDelegate
import ru.fenvinor.feature.player.tv.di.SportPlayerViewModelFactory
import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel
import ru.fenvinor.sdk.domain.entity.LiveContentType
import tv.fenvinor.androidtv.R
import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel
import unnamed.LiveEdgeVisibilityHandler
import kotlin.reflect.KProperty

class SportPlayerFragment : BaseFragment(R.layout.fragment_sport_player) {

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(SportPlayerFragment::playerArgs)
    }

    /**
     * Built with the two bundle lambdas from this package, which read a value by name and store
     * one with putSerializable.
     */
    @JvmField
    val argsDelegate = BundleArgumentDelegate<LiveElement>(BundleGetter, BundleSetter)

    private val playerArgs by argsDelegate
    /**
     * Assigned in onCreate. onViewCreated, onStop, the key and back handlers and every listener
     * wired below read it, so none of them may run before onCreate.
     */
    lateinit var viewModel: SportPlayerViewModel

    /**
     * Lazy, so it is created on first use in onViewCreated. As an inner class it reads the
     * fragment's viewModel.
     */
    private val playerListener by lazy(::PlayerEventListener)
    /**
     * Lazy because requireContext() throws until the fragment is attached. It is first used in
     * onViewCreated, so it exists by the time onDestroyView clears its targets.
     */
    private val osdTransitionDelegate by lazy {
        OsdTransitionDelegate(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerScope = AppScopes.PLAYER_INTERNAL_SCOPE.getScope()
        // Keyed on this fragment, so the provider returns the existing view model from the
        // fragment's store when there is one.
        viewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(
                owner = this,
                viewModelFactory = playerScope.getInstance(
                    SportPlayerViewModelFactory::class.java,
                    null
                ),
                defaultArgs = null
            )
        )[SportPlayerViewModel::class.java]
        viewModel.args = playerArgs

        // The flags are worked out from the content type and the arguments. The fourth argument is
        // true only for PREVIEW_SHORT. The start-from-beginning flag needs both rewindable content
        // and a LiveFromStartElement whose fromStart is true, so a rewindable plain live element
        // still passes false.
        viewModel.playerBehaviour.updatePlaybackState(
            viewModel,
            playerArgs.id,
            playerArgs.elementType,
            viewModel.liveContentType == LiveContentType.PREVIEW_SHORT,
            playerArgs.isFreeContent,
            null,
            null,
            ResumePolicy.AUTO,
            viewModel.liveContentType.isRewindable(),
            viewModel.liveContentType.isRewindable() &&
                (playerArgs as? LiveElement.LiveFromStartElement)?.fromStart == true,
            viewModel,
            PreRollParams(),
            viewModel.playbackContext,
            null
        )
        // The delegate's scope is set before showAccessAge is called. Its result arrives through
        // accessAgeState, which onViewCreated observes.
        with(viewModel.accessAgeDelegate) {
            this.scope = viewModel
            showAccessAge(playerArgs.id)
        }
    }

    override fun onDestroyView() {
        // Casting the root to ViewGroup assumes the layout root is one; any other root type throws
        // here.
        osdTransitionDelegate.clearTransitionTargets(view as ViewGroup)
        // Detaching the player here means the destroyed view no longer holds it. A new view gets
        // the player again through uiEvents.
        playerSportView.player = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        viewModel.playerBehaviour.setLoading(false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // showTimeLeft is turned on, and each time-bar step moves 10000 ms, which is 10 seconds.
        // The visibility transition is shared with the OSD delegate.
        exo_controller.apply {
            showTimeLeft = true
            setTimeBarIncrementTime(10000L)
            visibilityTransition = osdTransitionDelegate.osdTransition
        }
        with(viewModel) {
            errorLiveData.observe(
                viewLifecycleOwner
            ) { event ->

                playerSportLoadingView.isVisible = event is LiveEvent.LoadingEvent
                // The loading view shows only for LoadingEvent, so any other event hides it. The
                // service-error view follows isNetworkOutcomeError on its own, so both can change
                // on one event.
                playerSportServiceError.isVisible = event.isNetworkOutcomeError()
                if (event is LiveEvent.ErrorEvent) {
                    // Only ErrorEvent shows an error. The retry action given here calls back into
                    // the view model.
                    PlayerErrorDisplay.showPlayerError(
                        this@SportPlayerFragment,
                        event.throwable,
                        playerSportServiceError,
                        SportRetryAction(viewModel) as () -> Unit
                    )
                }
            }

            uiEvents.observe(
                viewLifecycleOwner
            ) { player ->

                playerSportView.player = player
                // The same Player goes to both the view and the controller, so they always control
                // one instance.
                exo_controller.player = player
            }

            uiState.observe(
                viewLifecycleOwner
            ) { state ->

                playerSportTrackSelector.apply {
                    setAudioTracks(state.audioTracks.currentTrack, state.audioTracks.trackList)
                    setTextTracks(state.textTracks.currentTrack, state.textTracks.trackList)
                    // Qualities may be null. In that case the selector gets a null current track
                    // and an empty list.
                    setVideoQualities(state.qualities?.currentTrack, state.qualities?.trackList.orEmpty())
                }
                exo_duration.isVisible = state.isDurationVisible
                exo_position.isVisible = state.isPositionVisible
                playerSportTrackSelector.isVisible = state.isTrackSelectorVisible
                // The team group shows only in the match state. Trailer and simple states reuse
                // the title and subtitle views instead.
                playerSportTeamsGroup.isVisible = state is ControlsState.MatchControlsState

                if (state is ControlsState.MatchControlsState) {
                    // Both logos use the same dp48 height, read from resources on each match
                    // update.
                    val logoSize = resources.getDimensionPixelSize(R.dimen.dp48)
                    playerSportSubtitle.setTextOrGone(state.commentator)
                    playerSportAwayTeamLogo.loadImageWithParams(
                        imageParams = ImageParams(height = logoSize),
                        transformations = emptyArray(),
                        image = state.secondTeamLogo,
                    )
                    playerSportHomeTeamLogo.loadImageWithParams(
                        imageParams = ImageParams(height = logoSize),
                        transformations = emptyArray(),
                        image = state.firstTeamLogo,
                    )
                    playerSportHomeTeamName.text = state.firstTeamTitle
                    playerSportAwayTeamName.text = state.secondTeamTitle
                } else if (state is ControlsState.TrailerControlsState) {
                    playerSportTitle.text = state.title
                    playerSportSubtitle.text = state.channelName
                } else if (state is ControlsState.SimpleControlsState) {
                    playerSportTitle.text = state.title
                }
                // Give focus back to the last used selector, otherwise to the play/pause button
                playerSportTrackSelector.apply {
                    // The saved selector is cleared after use, so later state updates move focus
                    // to play or pause instead.
                    lastFocusedSelector?.also {
                        it.requestFocus()
                        lastFocusedSelector = null
                    } ?: run {
                        // Play is checked before pause. If neither is visible, focus stays where
                        // it is.
                        if (exo_play.isVisible) {
                            exo_play.requestFocus()
                        } else if (exo_pause.isVisible) {
                            exo_pause.requestFocus()
                        }
                    }
                }
            }

            loadingState.observe(
                viewLifecycleOwner
            ) { isLoading ->

                playerSportView.keepScreenOn = isLoading
            }

            controlsVisible.observe(
                viewLifecycleOwner
            ) { isVisible ->

                if (isVisible) {
                    // useController is turned on before the update, so the controller can be shown
                    // again after a hide. Hiding leaves useController unchanged.
                    playerSportView.useController = true
                    playerSportView.updateControllerVisibility()
                } else {
                    playerSportView.hideController()
                }
                // The back button, both fades and the root view follow the same visibility value,
                // so the OSD moves as one piece.
                with(osdTransitionDelegate) {
                    applyOsdVisibility(
                        playerSportBack,
                        playerSportTopFade,
                        playerSportBottomFade,
                        this@SportPlayerFragment.view as ViewGroup,
                        isVisible
                    )
                }
            }

            // Each TrackType sent here opens the matching selector panel or closes the open one.
            trackListLiveData.observe(
                viewLifecycleOwner,
                TrackStateObserver(
                    playerSportTrackSelector
                )
            )

            // The same offset goes to both the controller and the player view, so both measure the
            // live position against the same value.
            positionLiveData.observe(
                viewLifecycleOwner
            ) { position ->

                exo_controller.liveSafeOffset = position
                playerSportView.liveSafeOffset = position
            }
            accessAgeDelegate.accessAgeState.observe(viewLifecycleOwner) {
                playerSportAccessAgeView.setAccessAge(it.accessAge)
                playerSportAccessAgeView.setVisible(it.visible)
            }
        }

        // The previous button shows only for rewindable content. This reads the type from the
        // arguments, not from the view model.
        exo_prev.isVisible = playerArgs.liveContentType.isRewindable()

        // Play, pause and seek commands from the view pass through playerListener.
        playerSportView.setControlDispatcher(playerListener)
        playerSportBack.setOnClickListener(SportCloseClickListener(this@SportPlayerFragment))
        playerSportTrackSelector.apply {
            // Each listener forwards to viewModel. The casts adapt the handler objects to the
            // function types the selector expects.
            audioSelectedListener = SportAudioTrackSelector(viewModel) as (PlaybackAudioTrackModel?) -> Unit
            videoSelectedListener = SportQualitySelector(viewModel) as (Quality?) -> Unit
            textSelectedListener = SportTextTrackSelector(viewModel) as (PlaybackTextTrackModel?) -> Unit
            audioButtonClickListener = AudioSelectorClickHandler(viewModel) as () -> Unit
            videoButtonClickListener = VideoSelectorClickHandler(viewModel) as () -> Unit
            textButtonClickListener = SportTextSelectorClick(viewModel) as () -> Unit
        }

        exo_controller.apply {
            onHideInterceptor = SportPlayerControlCallback(this@SportPlayerFragment)
            onMediaKeyDispatch = SportMediaKeysDispatcher(viewModel) as (Int) -> Unit
            showTimeoutMs = -1
            liveEdgeListener = LiveEdgeVisibilityHandler(0, this@SportPlayerFragment) as (Boolean) -> Unit
        }
    }

    /**
     * Calls findViewById on every call. It returns null while there is no view, before
     * onViewCreated and after onDestroyView.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /**
     * Back always counts as handled and closes the player. The cast throws if dependencies is not
     * a PlayerNavigatorImpl.
     */
    override fun handleUnhandledBack(): Boolean {
        (viewModel.dependencies as PlayerNavigatorImpl).close()
        return true
    }

    /**
     * Key down goes only to the view model; the player view never sees it.
     */
    override fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return viewModel.onKeyEvent(event)
    }

    override fun handleKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The || short-circuits, so the player view gets a key-up only when the view model does
        // not consume it.
        return viewModel.onKeyEvent(event) || playerSportView.dispatchKeyEvent(event)
    }

    /**
     * Every override returns true, which reports each command as handled to the view that
     * dispatched it.
     */
    inner class PlayerEventListener : PlayerControlHandler() {

        override fun play(player: Player): Boolean {
            viewModel.stopPlayback()
            super.play(player)
            return true
        }

        override fun pause(player: Player): Boolean {
            viewModel.playerBehaviour.retry()
            super.pause(player)
            return true
        }

        override fun dispatchSeekTo(
            player: Player,
            windowIndex: Int,
            positionMillis: Long
        ): Boolean {
            // The position is recorded in playerBehaviour before the player seeks. super is not
            // called, so only this seek runs.
            viewModel.playerBehaviour.setPosition(positionMillis)
            player.seekTo(
                windowIndex,
                positionMillis
            )
            return true
        }
    }
}
