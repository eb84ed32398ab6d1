/*
 * Checks that GetAccessAgeUseCase turns an element id into an age label such as "12+". An
 * in-memory repository serves a serial → season → episode chain, a parentless episode and a movie.
 * Each level of the chain carries a different rating, so the expected label shows which level
 * supplied it.
 */
package ru.fenvinor.sdk.domain.usecase

import android.app.Application
import app.menu.repository.ElementsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

/**
 * The plain Application is used, so the app's own Application subclass isn't created for this
 * test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetAccessAgeUseCaseTest {

    private val serial = ElementResponse(id = "serial", type = ElementType.SERIAL, ageAccessType = "16")
    /**
     * The season's "6" differs from both the serial's "16" and the episode's "0", so "16+" can
     * only have come from the serial.
     */
    private val season = ElementResponse(
        id = "season", type = ElementType.SEASON, ageAccessType = "6",
        parent = ElementRelationResponse(serial),
    )
    private val episode = ElementResponse(
        id = "episode", type = ElementType.EPISODE, ageAccessType = "0",
        parent = ElementRelationResponse(season),
    )
    /**
     * This episode has no parent, which leads to the "18+" fallback.
     */
    private val orphanEpisode = ElementResponse(id = "orphan", type = ElementType.EPISODE, ageAccessType = "0")
    /**
     * A movie has no parent, so its own "12" is expected as "12+".
     */
    private val movie = ElementResponse(id = "movie", type = ElementType.MOVIE, ageAccessType = "12")

    /**
     * Every method except getElementByElationId throws through error(), so a call to any other
     * method fails the test.
     */
    private val useCase = GetAccessAgeUseCase(object : ElementsRepository {
        private val byId = listOf(serial, season, episode, orphanEpisode, movie).associateBy { it.id }
        override suspend fun getElementById(elationId: String) = error("not used")
        // An unknown id yields null from the map, which is how the "missing" case arises.
        override suspend fun getElementByElationId(elationId: String) = byId[elationId]
        override suspend fun updateBookmarkDate(id: String, bookmarkDate: Long?) = error("not used")
        override suspend fun getNextElement(elementId: String) = error("not used")
        override fun loadRecommendations() = error("not used")
    })

    @Test
    fun ownRatingForOtherTypesParentsRatingForEpisodesAnd18PlusOtherwise() = runBlocking {
        assertEquals("12+", useCase("movie"))
        // Episodes and seasons take the rating of the serial above them, not their own.
        assertEquals("16+", useCase("episode"))
        // An episode without a parent, or an element not stored, reads as adults only.
        assertEquals("18+", useCase("orphan"))
        assertEquals("18+", useCase("missing"))
    }
}
