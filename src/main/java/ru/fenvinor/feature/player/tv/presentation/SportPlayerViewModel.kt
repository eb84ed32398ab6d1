/*
 * Drives a sports player on TV by handing nearly every player command and state query to the
 * injected playerBehaviour delegate, adding sport-specific logic only in a few places. As a
 * PlaybackDataSource it builds the controls state for each element type, keeps only the trailers
 * and assets that match the live content type from args, and supplies the flow of playable items.
 * Because args is lateinit, it must be assigned before stopPlayback, liveContentType, getTrailer
 * or the asset filtering runs. Stopping playback also asks the access-age delegate to show its
 * check for the current element.
 */
package ru.fenvinor.feature.player.tv.presentation

import android.view.KeyEvent
import androidx.lifecycle.LiveData
import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.feature.api.track.LiveElement
import app.feature.api.track.TrackType
import app.mapper.getMaxQualityTrailer
import app.payment.products.presentation.items.findAppropriateAsset
import app.payment.products.presentation.items.getAudioTrackHolder
import app.payment.products.presentation.items.getTextTrackHolderOrDefault
import app.player.behaviour.PlaybackDataSource
import app.player.behaviour.PlayerDelegate
import app.player.tracks.PreRollParams
import app.player.tracks.TrackHolder
import app.player.ui.factory.PlayerNavigator
import player.controls.state.ControlsState
import app.domain.media.SportPlayableItem
import app.domain.download.ResumePolicy
import app.billing.flow.SportPlaybackFlow
import app.menu.repository.OnAirRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.android.exoplayer2.Player
import ru.fenvinor.feature.player.common.presentation.delegates.accessage.AccessAgeDelegate
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.oldEntity.model.AssetModel
import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import ru.fenvinor.sdk.domain.oldEntity.response.TrailerResponse
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Implements both the delegate interface and the data-source interface. The delegate methods pass
 * straight through to playerBehaviour, so any state they expose belongs to that delegate and not
 * to this class.
 */
@InjectConstructor
class SportPlayerViewModel(
    private val resources: ResourceManager,
    private val useCase: PlaybackUseCase,
    val dependencies: PlayerNavigator,
    private val sportFeatureInteractor: SportFeatureInteractor,
    onAirRepository: OnAirRepository,
    @JvmField val playerBehaviour: PlayerDelegate<SportPlayableItem, ControlsState>,
    val accessAgeDelegate: AccessAgeDelegate,
    val playbackContext: SavedStateHandle
) : BaseViewModel(), PlayerDelegate<SportPlayableItem, ControlsState>, PlaybackDataSource<SportPlayableItem, ControlsState> {

    /**
     * Must be set before its first read. Reading it earlier throws
     * UninitializedPropertyAccessException, both here and through liveContentType.
     */
    lateinit var args: LiveElement

    /**
     * The delegate is stopped first, and then the access-age overlay is requested for args.id.
     */
    override fun stopPlayback() {
        playerBehaviour.stopPlayback()
        accessAgeDelegate.showAccessAge(args.id)
    }

    /**
     * Returns null when playable is null, when its type is null, or when the type is not a
     * trailer, match or sport channel. The track holders are built before that check, so they are
     * created even when the result is null.
     */
    override fun createUiModel(
        playable: SportPlayableItem?,
        playback: PlaybackModel
    ): ControlsState? {
        // The audio holder comes straight from playback. The text holder may fall back to a
        // default that is built with resources.
        val audioTracksHolder = playback.getAudioTrackHolder() as TrackHolder<PlaybackAudioTrackModel>
        val textTracksHolder = playback.getTextTrackHolderOrDefault(resources) as TrackHolder<PlaybackTextTrackModel>

        return playable?.type?.let {
            when (it) {
                // A trailer gets a fixed channel name from a string resource rather than one taken
                // from the playable. The positional null fills the slot that follows the text
                // track holder.
                ElementType.LiveSportTrailer -> {
                    ControlsState.TrailerControlsState(
                        title = playable.title,
                        channelName = resources.getString(R.string.sport_program),
                        audioTrackHolder = audioTracksHolder,
                        textTrackHolder = textTracksHolder,
                        null,
                        isPlaying = isPlaybackActive()
                    )
                }
                // A missing home or away team gives empty logo and title strings instead of null.
                ElementType.Match -> {
                    ControlsState.MatchControlsState(
                        firstTeamLogo = playable.homeTeam?.coverUrl.orEmpty(),
                        secondTeamLogo = playable.awayTeam?.coverUrl.orEmpty(),
                        firstTeamTitle = playable.homeTeam?.name.orEmpty(),
                        secondTeamTitle = playable.awayTeam?.name.orEmpty(),
                        // Only a non-empty commentator name is shown
                        commentator = playable.commentaryBy.orEmpty().takeIf { it.isNotEmpty() }?.let {
                            // A null commentaryBy and an empty one both give a null commentator. A
                            // non-empty name is inserted into the player_sport_commentator format
                            // string.
                            resources.getFormattedString(
                                R.string.player_sport_commentator,
                                it
                            )
                        },
                        audioTrackHolder = audioTracksHolder,
                        textTrackHolder = textTracksHolder,
                        null,
                        isPlaying = isPlaybackActive(),
                        volumeButtonIsVisible = !liveContentType.isPodcast(),
                        subtitleButtonIsVisible = !liveContentType.isPodcast()
                    )
                }
                // A channel shows only its title. As with matches, the volume and subtitle buttons
                // are hidden when the selected live content type is a podcast.
                ElementType.SportTvChannel -> {
                    ControlsState.SimpleControlsState(
                        title = playable.title,
                        audioTrackHolder = audioTracksHolder,
                        textTrackHolder = textTracksHolder,
                        null,
                        isPlaying = isPlaybackActive(),
                        volumeButtonIsVisible = !liveContentType.isPodcast(),
                        subtitleButtonIsVisible = !liveContentType.isPodcast()
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Returns null when there is no current playable or it has no trailer list. Otherwise only
     * trailers whose liveContentType equals the selected one are kept, and the highest-quality one
     * is chosen from them.
     */
    override fun getTrailer(): TrailerResponse? {
        return playerBehaviour.getPlayable()?.trailers?.filter {
            it.liveContentType == liveContentType
        }?.getMaxQualityTrailer()
    }

    /**
     * The delegate is started before the base class's onStart.
     */
    override fun onStart() {
        playerBehaviour.onStart()
        super.onStart()
    }

    /**
     * The title, element type and live flag are read from the delegate when this method is called.
     * A flow created before the delegate is set up therefore carries whatever values it held at
     * that moment.
     */
    override fun getPlayableFlow(): Flow<SportPlayableItem> =
        SportPlaybackFlow(
            upstream = useCase.getSportPlaybackFlow(
                getTitle(),
                getElementType(),
                isLive()
            )
        )

    override fun getPlayable(): SportPlayableItem? = playerBehaviour.getPlayable()

    /**
     * Ending playback closes the player screen through the navigator.
     */
    override fun onPlaybackEnded() {
        dependencies.close()
    }

    /**
     * Reads args on every access, so it always follows the current args value.
     */
    val liveContentType: LiveContentType
        get() = args.liveContentType

    /**
     * A null playable or a null asset list returns null early. For example, a Match with assets of
     * two live content types keeps only those equal to liveContentType, while a trailer keeps all
     * of its mapped assets.
     */
    override fun loadAsset(
        playableItem: SportPlayableItem?,
        elementId: String?
    ): AssetModel? {
        // Live channels and matches keep only the assets of the selected live content type
        val assetList = playableItem?.assets?.map { AssetModel.from(it) }
            ?.filter {
                when {
                    playableItem.type == ElementType.SportTvChannel
                            || playableItem.type == ElementType.Match
                    -> it.liveContentType == liveContentType
                    else -> true
                }
            }
            ?: return null

        // Chooses from the filtered list using the fps25 preference from the sport preferences
        // repository, with null as the second argument.
        return assetList.findAppropriateAsset(
            sportFeatureInteractor.sportPreferencesRepository.fps25,
            null
        )
    }

    /**
     * This method and the getters below return the delegate's own values and LiveData objects, so
     * observers subscribe to the delegate's state directly.
     */
    override fun getContentId(): String = playerBehaviour.getContentId()

    override fun resetState() {
        playerBehaviour.resetState()
    }

    override fun getPlayableLiveData(): LiveData<SportPlayableItem?> = playerBehaviour.getPlayableLiveData()

    override fun getConsumptionMode(): ConsumptionMode =
        playerBehaviour.getConsumptionMode()

    /**
     * Media key handling belongs entirely to the delegate.
     */
    override fun onDispatchMediaKeys(keyCode: Int) {
        playerBehaviour.onDispatchMediaKeys(keyCode)
    }

    override fun isReady(): Boolean = playerBehaviour.isReady()

    override fun onAudioSelectorClick() {
        playerBehaviour.onAudioSelectorClick()
    }

    override fun onTextSelectorClick() {
        playerBehaviour.onTextSelectorClick()
    }

    override fun selectTextTrack(track: PlaybackTextTrackModel) {
        playerBehaviour.selectTextTrack(track)
    }

    override fun reportEvent(
        id: String,
        type: ElementType
    ) {
        playerBehaviour.reportEvent(id, type)
    }

    override fun getUiEvents(): MutableLiveData<Player> = playerBehaviour.getUiEvents()

    override fun getTitle(): String = playerBehaviour.getTitle()

    /**
     * Every argument, dataProvider included, is forwarded unchanged and in the same order.
     * Whatever scope and saved state the caller passes are the ones the delegate uses.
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
        dataProvider: PlaybackDataSource<SportPlayableItem, ControlsState>,
        preRollParams: PreRollParams,
        state: SavedStateHandle,
        subscriptionId: String?
    ) {
        playerBehaviour.updatePlaybackState(
            scope,
            elementId,
            elementType,
            isTrailer,
            isFreeContent,
            episodeId,
            consumptionMode,
            continueWatchMode,
            isLive,
            isLiveFromStart,
            dataProvider,
            preRollParams,
            state,
            subscriptionId
        )
    }

    override fun getLoadingState(): LiveData<Boolean> = playerBehaviour.getLoadingState()

    override fun isLive(): Boolean = playerBehaviour.isLive()

    override fun onTimeBarScrub(isScrubbing: Boolean) {
        playerBehaviour.onTimeBarScrub(isScrubbing)
    }

    override fun selectQualityTrack(track: Quality) {
        playerBehaviour.selectQualityTrack(track)
    }

    override fun setPosition(position: Long) {
        playerBehaviour.setPosition(position)
    }

    override fun selectAudioTrack(track: PlaybackAudioTrackModel) {
        playerBehaviour.selectAudioTrack(track)
    }

    /**
     * Releasing player resources is left to the delegate.
     */
    override fun release() {
        playerBehaviour.release()
    }

    override fun setFullscreen(watchFromStart: Boolean) {
        playerBehaviour.setFullscreen(watchFromStart)
    }

    override fun pausePlayback() {
        playerBehaviour.pausePlayback()
    }

    override fun retry() {
        playerBehaviour.retry()
    }

    /**
     * The delegate decides when onReady is invoked.
     */
    override fun onPlaybackReady(onReady: () -> Unit) {
        playerBehaviour.onPlaybackReady(onReady)
    }

    override fun isPlaybackActive(): Boolean = playerBehaviour.isPlaybackActive()

    override fun getPositionLiveData(): MutableLiveData<Long> = playerBehaviour.getPositionLiveData()

    override fun prepare() {
        playerBehaviour.prepare()
    }

    override fun onVideoSelectorClick() {
        playerBehaviour.onVideoSelectorClick()
    }

    override fun setLoading(isPlay: Boolean) {
        playerBehaviour.setLoading(isPlay)
    }

    override fun getControlsVisible(): MutableLiveData<Boolean> = playerBehaviour.getControlsVisible()

    override fun getErrorLiveData(): MutableLiveData<LiveEvent> = playerBehaviour.getErrorLiveData()

    override fun getTrackListLiveData(): MutableLiveData<TrackType> = playerBehaviour.getTrackListLiveData()

    override fun onStop() {
        playerBehaviour.onStop()
    }

    override fun setPlaying(isPlaying: Boolean) {
        playerBehaviour.setPlaying(isPlaying)
    }

    override fun onContinueWatchDialogResult(watchFromStart: Boolean) {
        playerBehaviour.onContinueWatchDialogResult(watchFromStart)
    }

    /**
     * The Boolean result is the delegate's answer to whether the key event was handled.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean = playerBehaviour.onKeyEvent(event)

    override fun getUiState(): MutableLiveData<ControlsState> = playerBehaviour.getUiState()

    override fun getElementType(): ElementType = playerBehaviour.getElementType()

    override fun getSubtitle(): String = playerBehaviour.getSubtitle()
}
