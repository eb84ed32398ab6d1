/*
 * Fetches the on-air collection for a tournament, stores each raw screen response in the local
 * database and converts its element into a sport collection.
 */
package ru.fenvinor.sdk.data.repository

import app.serialization.codec.ContentPayload
import app.domain.onair.SportCollection
import app.menu.repository.OnAirRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.converters.ElementResponseSportCollectionConverter
import toothpick.InjectConstructor

@InjectConstructor
class OnAirRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    private val database: ContentPayload,
    private val elementResponseSportCollectionConverter: ElementResponseSportCollectionConverter,
) : OnAirRepository {

    override fun getOnAir(tournamentId: String): Flow<SportCollection> =
        api.getOnAirCollection(clientType, tournamentId, true).map { response ->
            // Cache the raw screen response before converting it
            database.createElementQueries().saveScreenApiResponse(response, force = false)
            // A response with no element is still saved first. The error then fails the flow with
            // IllegalStateException instead of emitting anything.
            response.element?.let(elementResponseSportCollectionConverter::toSportCollection)
                ?: error("element can't be null")
        }

}
