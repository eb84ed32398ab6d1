/*
 * Serves one playable content item by id as a flow. A SportItemLoader, given this repository, the
 * id and the relations to load, runs inside a cold flow builder, and SportItemFlow wraps that flow
 * together with this repository.
 */
package ru.fenvinor.sdk.data.repository

import app.menu.repository.SportItemRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import app.apm.repository.SportItemFlow
import app.apm.repository.SportItemLoader
import app.catalogue.state.PlayableContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable
import toothpick.InjectConstructor

@InjectConstructor
class AddPhoneSuccessRepositoryImpl(
    val database: ContentPayload,
    val catalogueEntityDomainConverter: CatalogueEntityDomainConverter,
) : SportItemRepository {

    /**
     * Nothing loads until the flow is collected, and each collection runs the loader again.
     */
    override fun getSportItem(id: String, relations: List<ElementTable.RelationColumn>): Flow<PlayableContent?> =
        SportItemFlow(flow { SportItemLoader(this@AddPhoneSuccessRepositoryImpl, id, relations)(this) }, this)
}
