package app.database.queries

import app.database.ElementRowCodec
import app.db.mapping.AppDatabase
import app.db.mapping.ElementRelationQueries
import app.db.mapping.ScreenApiElementQueries
import app.serialization.codec.ContentMetadata
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.runtime.coroutines.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonObject
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable.RelationColumn
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable.TypeRelationColumn

/**
 * The element store over the generated queries: an element is one ScreenApiElement row, each of
 * its relations (ElementTable.RelationColumn) rows of ElementRelationTable pointing at the related
 * elements' rows. Reads attach the stored relations one level deep, but the children with theirs (a
 * serial's seasons with their episodes); writes re-run the live queries.
 */
class ElementTableDao internal constructor(
    private val relationQueries: ElementRelationQueries,
    private val elementQueries: ScreenApiElementQueries,
    database: AppDatabase,
) : ContentMetadata {

    /** The database the multi-row writes run their transactions on. */
    @JvmField
    val scope: Transacter = database

    override fun getElementById(id: String): ElementResponse? = findElement(id)

    override fun getElementByElationId(id: String): ElementResponse? = findElement(id)

    override fun getElement(id: String): ElementResponse? =
        elementQueries.SelectElementResponseByIdQuery(id) { ElementRowCodec.fromRow(it) }.executeAsOneOrNull()

    override fun findElement(id: String): ElementResponse? = getElement(id)?.withRelations()

    override fun findRelated(id: String, relation: String): List<ElementResponse> =
        relationQueries.selectRelationRows(id, relation, ::relatedElement).executeAsList()

    override fun findByRelation(id: String, relation: String): List<ElementResponse> =
        relationQueries.selectRootRelationRows(id, relation, ::relatedElement).executeAsList()

    override fun getElement(id: String, type: ElementType): Flow<ElementResponse?> =
        elementQueries.SelectElementByIdAndTypeQuery(id, type.name) { ElementRowCodec.fromRow(it) }
            .asFlow()
            .map { it.executeAsOneOrNull()?.withRelations() }
            .flowOn(Dispatchers.IO)

    override fun observeElement(id: String): Flow<ElementResponse?> =
        elementQueries.SelectElementResponseByIdQuery(id) { ElementRowCodec.fromRow(it) }
            .asFlow()
            .map { it.executeAsOneOrNull()?.withRelations() }
            .flowOn(Dispatchers.IO)

    override fun observeCollection(collectionId: String): Flow<ScreenApiResponse?> =
        observeElement(collectionId).map { element -> element?.let { ScreenApiResponse(element = it.withInnerCollectionItems()) } }

    override fun observeMenuItems(alias: String, relation: String): Flow<List<ElementResponse>> =
        relationQueries.selectRelationRowsByAlias(alias, relation, ::relatedElement)
            .asFlow()
            .map { it.executeAsList() }
            .flowOn(Dispatchers.IO)

    override fun saveElement(element: ElementResponse) {
        scope.transaction { store(element, page = null, force = false) }
    }

    override fun saveScreenApiResponse(response: ScreenApiResponse, page: Int?, force: Boolean) {
        scope.transaction {
            response.element?.let { store(it, page ?: 0, force) }
            response.elements?.items?.forEach { store(it, page = null, force = false) }
        }
    }

    override fun cacheSportElements(elementResponse: ElementResponse?, jsonObject: JsonObject?) {
        elementResponse ?: return
        scope.transaction {
            store(elementResponse, page = null, force = false)
            jsonObject?.let { updateElementFields(elementResponse, it.keys) }
        }
    }

    override fun insertRecommended(collectionId: String, id: String, relation: String) =
        relationQueries.appendRelation(collectionId, id, relation)

    override fun updateBookmarkDate(bookmarkDate: Long?, id: String) =
        elementQueries.updateColumns(id, mapOf("bookmarkDate" to bookmarkDate))

    override fun updateUserRating(id: String, userRating: Float?) =
        elementQueries.updateColumns(id, mapOf("userRating" to userRating))

    override fun invalidateCollection(collectionId: String) = relationQueries.deleteRelationsOf(collectionId)

    /**
     * Writes the named columns of [element]'s row ([fields] are column names) from [element], nulls
     * included; other columns keep what is stored.
     */
    fun updateElementFields(element: ElementResponse, fields: Set<String>) {
        val values = ElementRowCodec.COLUMNS.zip(ElementRowCodec.toRow(element))
            .filter { (column, _) -> column in fields }
            .toMap()
        elementQueries.updateColumns(element.id, values)
    }

    /**
     * Stores the row, merged over the stored one so that a column the answer leaves out keeps its
     * value, then every relation the answer carries. A relation list is replaced as a whole, except
     * the root's collection items: [page] > 0 adds a page after the stored ones unless [force].
     */
    private fun store(element: ElementResponse, page: Int?, force: Boolean) {
        val stored = getElement(element.id)?.let(ElementRowCodec::toRow)
        val values = ElementRowCodec.toRow(element)
        elementQueries.insertOrReplace(
            if (stored == null) values else values.mapIndexed { index, value -> value ?: stored[index] }
        )
        RelationColumn.entries.forEach { column ->
            when (val field = column.typeRelationField) {
                is TypeRelationColumn.ListElements -> field.getElementRelationList(element)?.items?.let { items ->
                    val start = if (column == RelationColumn.COLLECTION_ITEMS) page ?: 0 else 0
                    if (start == 0 || force) relationQueries.deleteRelations(element.id, column.value)
                    items.forEachIndexed { index, item ->
                        storeRelation(element, column, item.element, (start + index).toLong())
                    }
                }
                is TypeRelationColumn.Element -> field.getElement(element)?.let { item ->
                    relationQueries.deleteRelations(element.id, column.value)
                    storeRelation(element, column, item.element, (item.order ?: 0).toLong())
                }
            }
        }
    }

    private fun storeRelation(root: ElementResponse, column: RelationColumn, related: ElementResponse, order: Long) {
        store(related, page = null, force = false)
        relationQueries.insertRelation(root.id, root.type.name, related.id, related.type.name, column.value, order)
    }

    /** A joined relation row: the six ElementRelationTable columns, then the element's. */
    private fun relatedElement(cursor: SqlCursor): ElementResponse = ElementRowCodec.fromRow(cursor, RELATION_COLUMNS)

    /** This element with its stored relations attached, each related element as stored. */
    private fun ElementResponse.withRelations(): ElementResponse {
        fun list(column: RelationColumn, totalSize: Int? = null): ElementRelationListResponse? =
            findRelated(id, column.value).takeIf { it.isNotEmpty() }?.let { related ->
                ElementRelationListResponse(
                    related.mapIndexed { index, element -> ElementRelationResponse(element, index) },
                    totalSize ?: related.size,
                )
            }

        fun one(column: RelationColumn): ElementRelationResponse? =
            findRelated(id, column.value).firstOrNull()?.let { ElementRelationResponse(it) }

        return copy(
            collectionItems = list(RelationColumn.COLLECTION_ITEMS, collectionItems?.totalSize) ?: collectionItems,
            collections = list(RelationColumn.COLLECTIONS),
            children = withChildren().children,
            similar = list(RelationColumn.SIMILAR),
            tours = list(RelationColumn.TOURS),
            games = list(RelationColumn.GAMES),
            teams = list(RelationColumn.TEAMS),
            programs = list(RelationColumn.PROGRAMS),
            subscriptions = list(RelationColumn.SUBSCRIPTIONS),
            onAir = one(RelationColumn.ON_AIR),
            homeTeam = one(RelationColumn.HOME_TEAM),
            awayTeam = one(RelationColumn.AWAY_TEAM),
            parent = parentChain(),
            tournament = one(RelationColumn.TOURNAMENT),
            featuredGames = one(RelationColumn.FEATURED_GAMES),
            availableForFreeChild = one(RelationColumn.AVAILABLE_FOR_FREE_CHILD),
        )
    }

    /**
     * The element above this one as the screen API sends it to the player: with its children (each
     * with theirs: a serial's seasons with their episodes) and its own parent the same way.
     */
    private fun ElementResponse.parentChain(): ElementRelationResponse? =
        findRelated(id, RelationColumn.PARENT.value).firstOrNull()?.let { parent ->
            ElementRelationResponse(parent.withChildren().copy(parent = parent.parentChain()))
        }

    /** This element with its stored children, each with its own children. */
    private fun ElementResponse.withChildren(): ElementResponse =
        copy(children = findRelated(id, RelationColumn.CHILDREN.value).takeIf { it.isNotEmpty() }?.let { related ->
            ElementRelationListResponse(related.mapIndexed { index, child -> ElementRelationResponse(child.withChildren(), index) }, related.size)
        })

    /**
     * A collection as the screen API sends it with its inner collections: each of its collection
     * items with its own stored collection items (a showcase's rows with their cards).
     */
    private fun ElementResponse.withInnerCollectionItems(): ElementResponse =
        copy(collectionItems = collectionItems?.let { list ->
            list.copy(items = list.items?.map { it.copy(element = it.element.withRelations()) })
        })

    private companion object {
        /** rootId, rootType, relationId, relationType, relationName, relationOrder. */
        const val RELATION_COLUMNS = 6
    }
}
