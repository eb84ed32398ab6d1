/*
 * Loads content cards from the screen API, saves each response to the local database, and lets
 * callers observe the stored card. loadMovie remembers, in memory, which element answered each
 * requested id. observeMovie then reads that element's row, or the requested id and type when no
 * load for the id has succeeded on this instance. For example, once loading a season id answers
 * with its serial, observing the season id reads the serial's row.
 */
package ru.fenvinor.sdk.data.repository

import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import app.menu.repository.ContentCardRepository
import app.serialization.codec.ContentPayload
import kotlinx.serialization.json.Json
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import app.content.card2.ContentCard.ThumbRating
import app.content.card2.ElementResponseWithTime
import app.apm.repository.SetThumbFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import toothpick.InjectConstructor

@InjectConstructor
class ContentCardRepositoryImpl(
    private val clientType: String,
    private val authApi: AuthScreenApi,
    val database: ContentPayload,
    private val dataSource: Dismissible,
    private val configModel: ConfigModel,
    private val json: Json
) : ContentCardRepository {

    /** The element that each asked id was answered with: the card may be another's (a season's is its serial's). */
    private val answered = java.util.concurrent.ConcurrentHashMap<String, ElementResponse>()

    /**
     * The raw response is saved before mapping. A response without an element is therefore still
     * stored, but the flow fails with NoSuchElementException naming the requested id, and only
     * successful answers are remembered.
     */
    override fun loadMovie(elementId: String, elementType: ElementType): Flow<ElementResponseWithTime> =
        authApi.getMovieCard(clientType, elementId, elementType.wireName)
            .onEach { database.createElementQueries().saveScreenApiResponse(it) }
            .map { ElementResponseWithTime(it.element ?: throw NoSuchElementException(elementId), it.serverTime) }
            .onEach { answered[elementId] = it.element }

    /** The server time is the one stored with the last answer, since a stored card carries none. */
    override fun observeMovie(elementId: String, elementType: ElementType): Flow<ElementResponseWithTime> =
        database.createElementQueries().getElement(answered[elementId]?.id ?: elementId, answered[elementId]?.type ?: elementType)
            .filterNotNull()
            .map { ElementResponseWithTime(it, dataSource.serverTime) }

    /**
     * The rating call sends thumb.value with the type's wire name. SetThumbFlow also receives this
     * repository, the id and the thumb.
     */
    override fun setThumb(elementId: String, elementType: ElementType, thumb: ThumbRating): Flow<Unit> =
        SetThumbFlow(authApi.setRating(clientType, elementId, elementType.wireName, thumb.value), this, elementId, thumb)
}
