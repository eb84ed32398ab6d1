/*
 * Runs a TV movie player screen. It hands playback start-up to the injected playerBehaviour,
 * re-exposes that delegate's API through Kotlin delegation, and acts as the delegate's
 * PlaybackDataSource, supplying the playable flow, trailer, asset and UI model. init must run
 * first, because args is lateinit and both createUiModel and stopPlayback read it. observeData
 * routes the navigator's content changes to purchase handling and its feature-router results to
 * the continue-watch dialog. Next and previous media keys and the end of playback step between
 * episodes through playNextElement; when no next episode exists at the end, the navigator closes
 * the player.
 */
package ru.fenvinor.feature.player.tv.presentation

import android.view.KeyEvent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.core.viewmodel.BaseViewModel
import app.core.resources.ResourceManager
import app.feature.api.track.TrackType
import app.feature.api.track.PlaybackElement
import app.mapper.getMaxQualityTrailer
import app.payment.products.presentation.items.findAppropriateAsset
import app.payment.products.presentation.items.getAudioTrackHolder
import app.payment.products.presentation.items.getTextTrackHolderOrDefault
import app.player.behaviour.PlaybackDataSource
import app.player.behaviour.PlayerDelegate
import app.player.tracks.PreRollParams
import app.player.tracks.TrackHolder
import app.player.ui.factory.PlayerNavigator
import app.player.ui.factory.PlayerNavigatorImpl
import player.controls.state.PlaybackInfo
import app.menu.repository.UserInfoRepository
import app.contentcard.flow.ContentCardState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import app.view.extensions.errorState
import app.view.extensions.loadingState
import app.view.extensions.takeFirstItem

import ru.fenvinor.feature.player.common.presentation.delegates.accessage.AccessAgeDelegate
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import ru.fenvinor.sdk.domain.oldEntity.model.AssetModel
import ru.fenvinor.sdk.domain.oldEntity.response.TrailerResponse
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor

import toothpick.InjectConstructor

import tv.fenvinor.androidtv.R
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel

/**
 * Calls that this class does not override go straight to playerBehaviour through the `by`
 * delegation. The overrides here still call playerBehaviour explicitly, so the delegate keeps
 * receiving onStart, release and stopPlayback.
 */
@InjectConstructor
class MoviePlayerViewModel(
    private val resources: ResourceManager,
    private val playbackUseCase: PlaybackUseCase,
    private val contentCardFeatureFacade: ContentCardFeatureFacade,
    private val userInfoRepository: UserInfoRepository,
    private val getServerTimeUseCase: GetServerTimeUseCase,
    private val sportFeatureInteractor: SportFeatureInteractor,
    @JvmField val dependencies: PlayerNavigator,
    @JvmField val playerBehaviour: PlayerDelegate<MoviePlayableItem, PlaybackInfo>,
    val accessAgeDelegate: AccessAgeDelegate,
    private val state: SavedStateHandle
) : BaseViewModel(),
    PlayerDelegate<MoviePlayableItem, PlaybackInfo> by playerBehaviour,
    PlaybackDataSource<MoviePlayableItem, PlaybackInfo> {

    /**
     * Holds the code of the last media key that onDispatchMediaKeys accepted. postValue makes it
     * settable from any thread, and observers may see only the latest of several quick posts.
     */
    val keyEvents = MutableLiveData<Int>()
    /**
     * Read only by the fast-forward branch for live events, where true makes that key be refused.
     */
    var canSkipLive: Boolean = false

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var args: PlaybackElement

    /**
     * Starts the player for [playerArgs]: this view model is the data provider, the resume mode
     * comes from the user's continue-watch setting, and the access age of the element is shown.
     * An episode element that carries a trailer action text is played as its trailer.
     */
    fun init(playerArgs: PlaybackElement) {
        // Stored first so that createUiModel and stopPlayback, which read args, find it set.
        args = playerArgs
        // The safe casts yield null for other element kinds, so episode-only and live-only
        // arguments fall back to null or false. For example, a live element gives a null episodeId
        // and a true live flag.
        val episode = playerArgs as? PlaybackElement.EpisodeElement
        val live = playerArgs as? PlaybackElement.LiveStreamElement
        // Arguments are positional, so their order must match updatePlaybackState. The fourth is
        // true only for an episode element whose trailerActionButtonText is non-null.
        playerBehaviour.updatePlaybackState(
            this,
            playerArgs.elementId,
            playerArgs.elementType,
            episode?.trailerActionButtonText != null,
            playerArgs.isFreeContent,
            episode?.episodeId,
            episode?.consumptionMode,
            userInfoRepository.getSettingsMode(),
            live != null,
            live?.isLiveFromStart == true,
            this,
            PreRollParams(),
            state,
            (playerArgs as? PlaybackElement.SubscriptionElement)?.subscriptionId
        )
        // The delegate's scope is set to this view model before showAccessAge is first called.
        accessAgeDelegate.scope = this
        accessAgeDelegate.showAccessAge(playerArgs.elementId)
    }

    /**
     * Pass the fragment's view lifecycle owner so both observers stop when the view is destroyed.
     * The cast throws ClassCastException if the injected navigator is not a PlayerNavigatorImpl.
     */
    fun observeData(viewLifecycleOwner: LifecycleOwner) {
        (dependencies as PlayerNavigatorImpl)
            .contentChanges
            .observe(viewLifecycleOwner) {
                // Each content-change emission launches its own coroutine in this view model's
                // scope.
                launch { preparePlaybackAfterPurchase() }
            }

        dependencies
            .getFeatureRouter()
            .observe(viewLifecycleOwner) { playerBehaviour.onContinueWatchDialogResult(it) }
    }

    /**
     * Tries the element, then its parent, then its root parent, and returns the first non-null
     * max-quality trailer. It returns null before any playable is loaded.
     */
    override fun getTrailer(): TrailerResponse? {
        val element = playerBehaviour.getPlayable() ?: return null

        return element.trailers.getMaxQualityTrailer()
            ?: element.parent?.trailers?.getMaxQualityTrailer()
            ?: element.rootParent?.trailers?.getMaxQualityTrailer()
    }

    /**
     * Every argument is read from the current player state when this is called, so the server time
     * is sampled once per flow creation.
     */
    override fun getPlayableFlow(): Flow<MoviePlayableItem> =
        playbackUseCase.getPlayable(
            id = getTitle(),
            type = getElementType(),
            isTrailer = isPlaybackActive(),
            isLive = isLive(),
            serverTime = getServerTimeUseCase.getServerTime(),
            subscriptionId = getSubtitle()
        )

    override fun onDispatchMediaKeys(keyCode: Int) {
        // canSeek decides whether the key is acted on. Next and previous return false when there
        // is no neighbouring episode, so the key is dropped. When they return true,
        // playNextElement has already run before prepare below. Keys not listed default to true.
        val canSeek = when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_NEXT -> playNextEpisode()
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> playPreviousEpisode()
            KeyEvent.KEYCODE_MEDIA_REWIND -> uiState.value?.config?.isSeekEnabled == true

            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                // For live events, fast-forward is allowed only while canSkipLive is false; other
                // types follow the seek flag in the UI config.
                if (getElementType() == ElementType.LIVE_EVENT) {
                    !canSkipLive
                } else {
                    uiState.value?.config?.isSeekEnabled == true
                }
            }

            else -> true
        }

        // Accepted keys re-prepare the player, reset the track list to NONE and forward the key
        // code to keyEvents observers.
        if (canSeek) {
            playerBehaviour.prepare()
            trackListLiveData.postValue(TrackType.NONE)
            keyEvents.postValue(keyCode)
        }
    }

    /**
     * The delegate starts before the base class's onStart.
     */
    override fun onStart() {
        playerBehaviour.onStart()
        super.onStart()
    }

    /**
     * @see PlaybackDataSource
     */
    override fun loadAsset(mediaItem: MoviePlayableItem?, qualityWithAssets: String?): AssetModel? {
        // Maps every asset to an AssetModel and picks one using the sport fps25 preference. The
        // result is null when the item or its asset list is null.
        return mediaItem?.assets
            ?.map(AssetModel::from)
            ?.findAppropriateAsset(sportFeatureInteractor.sportPreferencesRepository.fps25, null)
    }

    /**
     * For the matched types, it reports the purchased season's current offer as an EPISODE; every
     * other type reports the current element. If the first card state is not a SeasonPurchase,
     * error() throws IllegalStateException inside map, catch posts it to errorLiveData, and the
     * flow ends with no emission, so nothing is reported.
     */
    suspend fun preparePlaybackAfterPurchase() {
        // element types are matched by their ordinal
        when (getElementType().ordinal) {
            1, 2, 12 -> {
                val elementId = getTitle()
                val elementType = getElementType()
                val episodes =
                    contentCardFeatureFacade
                        .observeMovie(elementId, elementType)
                        .takeFirstItem()
                        .map { cardState ->
                            (cardState as? ContentCardState.ContentCardPurchasable.SeasonPurchase)?.currentOffer
                                ?: error(
                                    "Failed to get episode to watch for ${getElementType()}" +
                                        " with id ${getTitle()}."
                                )
                        }
                        .catch { errorLiveData.errorState(it) }

                // collect suspends until the flow completes and calls reportEvent for each emitted
                // offer.
                episodes.collect { episode ->
                    reportEvent(episode.id, ElementType.EPISODE)
                }
            }

            else -> {
                reportEvent(getTitle(), getElementType())
            }
        }
    }

    /**
     * Advances to the next episode when one exists; otherwise the player is closed.
     */
    override fun onPlaybackEnded() {
        if (!playNextEpisode()) {
            (dependencies as PlayerNavigatorImpl).close()
        }
    }

    /**
     * Returns false when there is no playable or no previous episode. onDispatchMediaKeys uses
     * that result as canSeek.
     */
    fun playPreviousEpisode(): Boolean {
        val elementToWatchNext =
            playerBehaviour
                .getPlayable()
                ?.previousEpisode()
                ?: return false

        return playNextElement(elementToWatchNext)
    }

    /**
     * Mirrors playPreviousEpisode but steps forward; onPlaybackEnded also relies on its false
     * result to close the player.
     */
    fun playNextEpisode(): Boolean {
        val elementToWatchNext =
            playerBehaviour
                .getPlayable()
                ?.nextEpisode()
                ?: return false

        return playNextElement(elementToWatchNext)
    }

    /**
     * The order matters: the current player is released first, loading is shown, the new id and
     * type are reported, and then the access age is shown for the new element. It always returns
     * true, so callers' Boolean only reflects whether a neighbour existed.
     */
    private fun playNextElement(
        elementToWatchNext: MoviePlayableItem.Episode
    ): Boolean {
        playerBehaviour.release()
        errorLiveData.loadingState()
        reportEvent(
            elementToWatchNext.id,
            elementToWatchNext.type
        )
        accessAgeDelegate.showAccessAge(elementToWatchNext.id)

        return true
    }

    override fun createUiModel(
        playableItem: MoviePlayableItem?,
        playback: PlaybackModel
    ): PlaybackInfo? {
        // The text holder depends on the current audio track, so the audio holder is built first.
        val audioHolder = playback.getAudioTrackHolder() as TrackHolder<PlaybackAudioTrackModel>

        // The subtitle language names come from the item, or an empty list when it is null. The
        // current audio track is passed to choose the default text track.
        val textHolder =
            playback.getTextTrackHolderOrDefault(
                resources,
                playableItem?.subtitleLanguages.orEmpty().map { it.name },
                audioHolder.currentTrack as PlaybackAudioTrackModel
            ) as TrackHolder<PlaybackTextTrackModel>

        // element types are matched by their ordinal
        val title = playableItem?.let {
            // Ordinal 12 takes the parent's title. Ordinal 13 takes the parent's title when the
            // parent is MP_MOVIE and the root parent's otherwise. Any other type uses its own
            // title. A missing parent gives "", and a null item also yields "".
            when (it.type.ordinal) {
                12 -> it.parent?.title.orEmpty()
                13 -> {
                    val parent = it.parent
                    if (parent?.type == ElementType.MP_MOVIE) {
                        parent.title.orEmpty()
                    } else {
                        it.rootParent?.title.orEmpty()
                    }
                }

                else -> it.title
            }
        }.orEmpty()

        // In trailer mode, a LIVE_EVENT shows the announce string and anything else shows the
        // trailer string. Outside trailer mode, the subtitle depends on the parent's kind.
        val subtitle = playableItem?.let {
            val isTrailer = isPlaybackActive()
            if (isTrailer && it.type == ElementType.LIVE_EVENT) {
                resources.getString(R.string.global_announce)
            } else if (isTrailer) {
                resources.getString(R.string.global_trailer)
            } else {
                // Example: a Season parent with number 2, title "Pilot" and episode 1 gives
                // "Pilot", separator, season template(2), separator, episode template(1). An empty
                // title drops the first part and its separator. A Movie parent omits the season
                // part, and any other parent gives "".
                when (it.parent) {
                    is MoviePlayableItem.Parent.Movie ->
                        StringBuilder()
                            .append(
                                it.title
                                    .takeIf { it.isNotEmpty() }
                                    ?.let { "$it${resources.getString(R.string.global_middle_dot_separator)}" }
                                    .orEmpty()
                            )
                            .append(
                                it.episodeNumber?.let {
                                    resources.getFormattedString(
                                        R.string.player_details_episode_template,
                                        it
                                    )
                                }.orEmpty()
                            )
                            .toString()

                    is MoviePlayableItem.Parent.Season ->
                        StringBuilder()
                            .append(
                                it.title
                                    .takeIf { it.isNotEmpty() }
                                    ?.let { "$it${resources.getString(R.string.global_middle_dot_separator)}" }
                                    .orEmpty()
                            )
                            .append(
                                resources.getFormattedString(
                                    R.string.player_details_season_template,
                                    (it.parent as MoviePlayableItem.Parent.Season).number
                                ) +
                                    resources.getString(R.string.global_middle_dot_separator)
                            )
                            .append(
                                it.episodeNumber?.let {
                                    resources.getFormattedString(
                                        R.string.player_details_episode_template,
                                        it
                                    )
                                }.orEmpty()
                            )
                            .toString()

                    else -> ""
                }
            }
        }.orEmpty()

        // Trailer mode is checked first, so it wins over the element type. hasAction is true only
        // for a purchasable item that is not yet purchased. Unlisted type ordinals and a null item
        // return null.
        return when {
            isPlaybackActive() ->
                PlaybackInfo.TrailerInfo(
                    title = title,
                    subtitle = subtitle,
                    audioTrackInfo = audioHolder,
                    textTrackInfo = textHolder,
                    qualityTrackInfo = null,
                    trailerActionButtonText = (args as? PlaybackElement.EpisodeElement)?.trailerActionButtonText,
                    hasAction =
                        playableItem?.run { !isPurchased && isPurchasable } ?: false
                )

            playableItem != null ->
                when (playableItem.type.ordinal) {
                    0 ->
                        PlaybackInfo.VodInfo(
                            title = title,
                            subtitle = subtitle,
                            audioTrackInfo = audioHolder,
                            textTrackInfo = textHolder,
                            qualityTrackInfo = null
                        )

                    // isLive is false when liveContentType is null.
                    3 ->
                        PlaybackInfo.LiveInfo(
                            title = title,
                            subtitle = subtitle,
                            audioTrackInfo = audioHolder,
                            textTrackInfo = textHolder,
                            qualityTrackInfo = null,
                            isLive = playableItem.liveContentType?.isRestartAvailable() ?: false
                        )

                    // The next and previous flags use the same lookups that playNextEpisode and
                    // playPreviousEpisode use.
                    13 ->
                        PlaybackInfo.NavigableInfo(
                            title = title,
                            subtitle = subtitle,
                            audioTrackInfo = audioHolder,
                            textTrackInfo = textHolder,
                            qualityTrackInfo = null,
                            hasNext = playableItem.nextEpisode() != null,
                            hasPrevious = playableItem.previousEpisode() != null
                        )

                    22 ->
                        PlaybackInfo.MinimalInfo(
                            title = title,
                            subtitle = subtitle,
                            audioTrackInfo = audioHolder,
                            textTrackInfo = textHolder,
                            qualityTrackInfo = null
                        )

                    else -> null
                }

            else -> null
        }
    }

    /** The player outlives the screen's view (MoviePlayerFragment.onDestroyView), not the screen. */
    override fun onCleared() {
        // Releases the player before the base class clears.
        playerBehaviour.release()
        super.onCleared()
    }

    /**
     * Stops through the delegate and then shows the access age again for args, so init must have
     * run.
     */
    override fun stopPlayback() {
        playerBehaviour.stopPlayback()
        accessAgeDelegate.showAccessAge(args.elementId)
    }
}
