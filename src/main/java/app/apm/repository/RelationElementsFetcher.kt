/*
 * Emits, once per call, the elements returned by findByRelation for elementId with the
 * COLLECTION_ITEMS relation value, reading through the repository's database queries.
 */
package app.apm.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.ElementsRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable

internal class RelationElementsFetcher(
    private val repository: ElementsRepositoryImpl,
    private val elementId: String
) {
    /**
     * Takes a collector rather than returning a Flow; each invoke runs the query anew and emits
     * exactly one list.
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<ElementResponse>>
    ) = collector.emit(
        repository.database.createElementQueries()
            .findByRelation(
                id = elementId,
                relation = ElementTable.RelationColumn.COLLECTION_ITEMS.value
            )
    )
}
