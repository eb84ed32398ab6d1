/*
 * Checks how HoverUpdateLoadedCollectionsByListCollectionsUseCase merges the rows already loaded
 * with the rows given now. The result follows the new list: its order, its contents and its
 * length. A row repeated in it keeps the first position but takes the last contents.
 */
package ru.fenvinor.sdk.domain.usecase.hover

import app.catalogue.hover.CollectionItem
import app.catalogue.hover.CommonCatalogueData
import app.catalogue.hover.HoverCollection
import app.menu.repository.CollectionListRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.fenvinor.sdk.domain.entity.ElementType

/** The showcase's loaded rows as the root collection's pages give them. */
class HoverUpdateLoadedCollectionsByListCollectionsUseCaseTest {

    /** The use case doesn't call its repository here. */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CollectionListRepository::class.java)) { _, method, _ ->
        throw AssertionError("repository called: ${method.name}")
    } as CollectionListRepository

    private val useCase = HoverUpdateLoadedCollectionsByListCollectionsUseCase(repository)

    /**
     * The id fills every text field, and the item count equals the number of empty cards.
     */
    private fun row(id: String, cards: Int) = HoverCollection(
        CommonCatalogueData(id, id, ElementType.COLLECTION, id),
        HoverCollection.CollectionType.SMALL,
        id,
        List(cards) { CollectionItem.EmptyItem },
        cards,
    )

    /**
     * Each row is reduced to its id and item count, so the comparison ignores its other fields.
     */
    private fun List<HoverCollection>.shape() = map { it.id to it.items.size }

    @Test
    fun theRowsAsLoadedNowReplaceTheLoadedOnesInTheirOrder() {
        val loaded = listOf(row("a", 10), row("b", 3))
        val now = listOf(row("b", 3), row("a", 14), row("c", 2))
        // Row "a" grows from 10 to 14 cards and moves after "b", and the new row "c" is appended.
        assertEquals(listOf("b" to 3, "a" to 14, "c" to 2), useCase(loaded, now).shape())
        // An empty new list empties the result, even though two rows were loaded.
        assertEquals(emptyList<Pair<String, Int>>(), useCase(loaded, emptyList()).shape())
    }

    @Test
    fun aRowThatComesTwiceStandsOnceWhereItCameFirstWithWhatItHoldsLast() {
        // Row "a" comes twice, with 10 and then 14 cards: expected first with 14.
        val now = listOf(row("a", 10), row("b", 3), row("a", 14))
        assertEquals(listOf("a" to 14, "b" to 3), useCase(emptyList(), now).shape())
    }
}
