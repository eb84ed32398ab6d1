/*
 * Tests how CollectionsListLocalDataSource stores pages of collection c1 in a LocalDatabase on
 * Robolectric's application. A page at a later offset adds its items after the stored ones, while
 * offset 0 or force replaces them, and a null page name keeps the stored name.
 */
package ru.fenvinor.sdk.data.repository.collections.datasource

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.database.LocalDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionsListLocalDataSourceTest {

    private val database = LocalDatabase(RuntimeEnvironment.getApplication())
    private val dataSource = CollectionsListLocalDataSource(database)

    /**
     * Builds a screen response for collection c1 that holds the given movie ids in order; the null
     * name stands in for later pages.
     */
    private fun page(name: String?, vararg movies: String) = ScreenApiResponse(
        element = ElementResponse(
            id = "c1",
            type = ElementType.COLLECTION,
            name = name,
            collectionItems = ElementRelationListResponse(
                movies.map { ElementRelationResponse(ElementResponse(id = it, type = ElementType.MOVIE)) },
                10,
            ),
        )
    )

    /**
     * Reads back c1's name and item ids; each !! fails the test when the collection or its items
     * were not stored.
     */
    private fun stored(): Pair<String?, List<String>> =
        database.createElementQueries().findElement("c1")!!.let { collection ->
            collection.name to collection.collectionItems!!.items!!.map { it.element.id }
        }

    @Test
    fun laterPagesFollowTheStoredOnesAndTheFirstPageOrForceStartsAgain() {
        dataSource.cacheCollectionPage(page("Новинки", "m1", "m2"), 0, false)
        // At offset 2 the page follows m1 and m2, giving m1, m2, m3.
        dataSource.cacheCollectionPage(page(null, "m3"), 2, false)
        assertEquals("Новинки" to listOf("m1", "m2", "m3"), stored())

        // Force drops m1 to m3 even at offset 2; the name stays because this page brings none.
        dataSource.cacheCollectionPage(page(null, "m4"), 2, true)
        assertEquals("Новинки" to listOf("m4"), stored())

        // Offset 0 without force replaces both the name and the items.
        dataSource.cacheCollectionPage(page("Новое", "m5", "m6"), 0, false)
        assertEquals("Новое" to listOf("m5", "m6"), stored())
    }
}
