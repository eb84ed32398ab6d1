package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.PlayerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.domain.entity.ElementType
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
