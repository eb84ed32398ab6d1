/*
 * Converts each screen response into a GameCard: the response is first passed to
 * saveScreenApiResponse, then its element is mapped to a content entity and built into a Game by
 * the repository's converter, and the card is emitted with the element's update interval and the
 * server time.
 */
package app.apm.repository

import app.domain.onair.GameCard
import app.mapper.toContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.DraneTroRepositoryImpl
import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

internal class GameCardFlow(
    private val upstream: Flow<ScreenApiResponse>,
    private val repository: DraneTroRepositoryImpl
) : Flow<GameCard> {

    override suspend fun collect(collector: FlowCollector<GameCard>) =
        upstream.collect {
            repository.database.createElementQueries().saveScreenApiResponse(it, 0)
            val element = it.element?.toContentEntity() ?: error("Game can't be null")
            // If the element is missing or the converter does not return a Game, error throws
            // IllegalStateException and collection stops, after the save call has already run.
            val game = (repository.catalogueEntityDomainConverter.createEntity(element) as? Game) ?: error("Game can't be null")
            collector.emit(
                GameCard(
                    game = game,
                    updateInSec = it.element?.updateInSeconds,
                    serverTimeMs = it.serverTime
                )
            )
        }
}
