package app.serialization.codec

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

/**
 * The stored elements (ScreenApiElement) and their relations (ElementRelationTable): what the
 * screens received last, read back and observed while the server is asked again.
 */
interface ContentMetadata {

    /** The stored element with its stored relations, or null. */
    fun getElementById(id: String): ElementResponse?

    /** The stored element with its relations, the parent among them, or null. */
    fun getElementByElationId(id: String): ElementResponse?

    /** The element as stored, without its relations, or null. */
    fun getElement(id: String): ElementResponse?

    /** The stored element with its relations, or null. */
    fun findElement(id: String): ElementResponse?

    /** The elements of [id]'s relation [relation], in their stored order. */
    fun findRelated(id: String, relation: String): List<ElementResponse>

    /** The stored elements that hold [id] in their relation [relation]. */
    fun findByRelation(id: String, relation: String): List<ElementResponse>

    /** The element [id] of [type] with its relations, again after each write; null while not stored. */
    fun getElement(id: String, type: ElementType): Flow<ElementResponse?>

    /** The element [id] with its relations, again after each write; null while not stored. */
    fun observeElement(id: String): Flow<ElementResponse?>

    /** The stored collection [collectionId] as a screen answer holding it; null while not stored. */
    fun observeCollection(collectionId: String): Flow<ScreenApiResponse?>

    /** The items of the menu stored under [alias], in order, again after each write. */
    fun observeMenuItems(alias: String, relation: String): Flow<List<ElementResponse>>

    /** Stores [element] and, recursively, the elements of its relations. */
    fun saveElement(element: ElementResponse)

    /**
     * Stores the element and the element list of a screen answer. The answer's collection items
     * are the page starting at [page]; [force] first drops the stored items of that collection.
     */
    fun saveScreenApiResponse(response: ScreenApiResponse, page: Int? = 0, force: Boolean = false)

    /** Stores the featured sport block; a field its raw [jsonObject] carries as null is cleared. */
    fun cacheSportElements(elementResponse: ElementResponse?, jsonObject: JsonObject?)

    /** Adds the stored element [id] at the end of [relation] of the collection [collectionId]. */
    fun insertRecommended(collectionId: String, id: String, relation: String)

    fun updateBookmarkDate(bookmarkDate: Long?, id: String)

    fun updateUserRating(id: String, userRating: Float?)

    /** Drops the stored items of the collection whose id or alias is [collectionId]. */
    fun invalidateCollection(collectionId: String)
}
