/*
 * Loads one element by id from the local database and emits it once, with requested relations
 * filled in. For each requested relation column, the first related row for this id is copied into
 * the matching field of the response. The result, or null when no element exists, goes to the
 * given collector.
 */
package app.apm.repository

import app.serialization.codec.ContentPayload as OkkoDatabase
import app.database.queries.ElementTableDao
import app.offers.lazy.ElementRelationWrapper
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.AddPhoneSuccessRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable

class SportItemLoader(
    private val repository: AddPhoneSuccessRepositoryImpl,
    private val id: String,
    val relations: List<ElementTable.RelationColumn>,
) {

    suspend operator fun invoke(collector: FlowCollector<ElementResponse?>) {
        // The repository's database and its element queries must be these concrete types, or the
        // casts throw.
        val table = (repository.database as OkkoDatabase).createElementQueries() as ElementTableDao
        var response = table.getElement(id)

        if (response != null) {
            // Attach the first related element of each requested relation to its field
            relations.forEach { relation ->
                val children = table.findRelated(id, relation.value).firstOrNull()
                // Because the value is lazy, the wrapper is invoked only when one of the four
                // handled branches below reads it.
                val relationValue by lazy(ElementRelationWrapper(children) as () -> ElementRelationResponse?)

                // Columns other than these four leave the response unchanged. A column listed
                // twice overwrites its field again with the same lookup.
                when (relation) {
                    ElementTable.RelationColumn.HOME_TEAM -> response = response?.copy(homeTeam = relationValue)
                    ElementTable.RelationColumn.AWAY_TEAM -> response = response?.copy(awayTeam = relationValue)
                    ElementTable.RelationColumn.PARENT -> response = response?.copy(parent = relationValue)
                    ElementTable.RelationColumn.TOURNAMENT -> response = response?.copy(tournament = relationValue)
                    else -> Unit
                }
            }
        }

        // When no element is found, null is still emitted, so the collector receives one value per
        // call.
        collector.emit(response)
    }
}
