/*
 * Emits a ProgramCard for each screen response after handing the response to
 * saveScreenApiResponse. The element is converted to a content entity, then to a Program by the
 * repository's converter, and paired with the server time, with no update interval.
 */
package app.apm.repository

import app.domain.onair.ProgramCard
import app.mapper.toContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.DraneTroRepositoryImpl
import ru.fenvinor.sdk.domain.entity.sport.Program
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

internal class ProgramFlow(
    private val upstream: Flow<ScreenApiResponse>,
    private val repository: DraneTroRepositoryImpl
) : Flow<ProgramCard> {

    override suspend fun collect(collector: FlowCollector<ProgramCard>) =
        upstream.collect {
            repository.database.createElementQueries().saveScreenApiResponse(it, 0)
            val element = it.element?.toContentEntity() ?: error("Program can't be null")
            // A null element or a converted entity that is not a Program throws
            // IllegalStateException via error, stopping collection after the save has happened.
            val program = (repository.catalogueEntityDomainConverter.createEntity(element) as? Program) ?: error("Program can't be null")
            collector.emit(
                ProgramCard(
                    program = program,
                    serverTimeMs = it.serverTime
                )
            )
        }
}
