package ru.fenvinor.sdk.domain.usecase

import app.billing.flow.MoviePlayableFlow
import app.billing.flow.PreparePlaybackFlow
import app.menu.repository.PlayerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase
import toothpick.InjectConstructor

/**
 * Usecase с логикой взаимодействия с player
 */
@InjectConstructor
class PlaybackUseCase(
    val playerRepository: PlayerRepository,
    private val markMyMoviesForRefreshUseCase: MarkMyMoviesForRefreshUseCase,
    val getServerTimeUseCase: GetServerTimeUseCase
) {

    companion object

    /**
     * The movie (or episode, or trailer) to play, prepared on the server; [serverTime] dates its
     * rent and availability.
     */
    fun getPlayable(
        id: String,
        type: ElementType,
        isTrailer: Boolean,
        isLive: Boolean,
        serverTime: Long,
        subscriptionId: String?,
    ): Flow<MoviePlayableItem> =
        PreparePlaybackFlow(playerRepository.preparePlayback(id, type, isTrailer, subscriptionId), serverTime)

    /** The stored element as a playable item, without asking the server. */
    fun getRawMoviePlayableItemFlow(id: String, type: ElementType, serverTime: Long): Flow<MoviePlayableItem> =
        MoviePlayableFlow(playerRepository.observeElement(id, type), serverTime)

    /** The sport event prepared for playback on the server. */
    fun getSportPlaybackFlow(id: String, type: ElementType, isLive: Boolean): Flow<ScreenApiResponse> =
        playerRepository.prepareSportPlayback(id, type)

    fun getPlaybackElements(id: String, type: ElementType): Flow<Unit> =
        playerRepository.getPlaybackElements(id, type)

    /**
     * Marks the collection for refresh once for every element emitted, before downstream sees it.
     * An empty flow triggers no refresh.
     */
    fun updateLastWatchElements(id: String, type: ElementType): Flow<Unit> =
        playerRepository.getPlaybackElements(id, type)
            .onEach { markMyMoviesForRefreshUseCase.markForRefresh() }
}
