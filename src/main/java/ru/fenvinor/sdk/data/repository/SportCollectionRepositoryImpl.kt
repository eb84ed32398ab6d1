/*
 * Loads one page of a sport collection from the authenticated API by offset and limit. It converts
 * the response element into a domain collection and packs it with the server time and a client
 * attribute into a SportCollectionPage.
 */
package ru.fenvinor.sdk.data.repository

import app.domain.onair.SportCollectionPage
import app.menu.repository.SportCollectionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.converters.ElementResponseSportCollectionConverter
import ru.fenvinor.sdk.domain.entity.ElementType
import toothpick.InjectConstructor

@InjectConstructor
internal class SportCollectionRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    private val elementResponseSportCollectionConverter: ElementResponseSportCollectionConverter,
) : SportCollectionRepository {

    override fun getCollection(
        elementId: String,
        offset: Int,
        limit: Int,
    ): Flow<SportCollectionPage> {
        return api.getSportCollection(
            clientType = clientType,
            id = elementId,
            type = ElementType.SPORT_COLLECTION.name,
            offset = offset,
            limit = limit,
        ).map { response ->
            val serverTime = response.serverTime
            // A response without an element throws IllegalStateException inside map, so the flow
            // fails instead of emitting an empty page.
            val collection = elementResponseSportCollectionConverter.toSportCollection(
                elementResponse = response.element ?: error("element can't be null")
            )
            // serverTime is read before conversion, and mediaInfo comes from the client attribute
            // named mediaCertificateRegistration.
            SportCollectionPage(
                collection = collection,
                serverTime = serverTime,
                mediaInfo = response.getClientAttribute("mediaCertificateRegistration")
            )
        }
    }
}
