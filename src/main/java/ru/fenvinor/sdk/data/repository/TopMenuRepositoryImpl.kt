/*
 * Loads the top menu from the screen API and stores each response locally, emitting Unit once per
 * response.
 */
package ru.fenvinor.sdk.data.repository

import app.database.LocalDatabase
import app.database.queries.ScreenApiOfferRepository
import app.db.mapping.AppDatabase
import app.menu.repository.TopMenuRepository
import app.serialization.codec.ContentPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import toothpick.InjectConstructor

@InjectConstructor
internal class TopMenuRepositoryImpl(
    private val clientType: String,
    private val authApi: AuthScreenApi,
    private val database: ContentPayload
) : TopMenuRepository {
    override fun loadTopMenu(): Flow<Unit> {
        return authApi.getTopMenu(clientType)
            .map {
                database.createElementQueries().saveScreenApiResponse(it)
                // Offers are saved after the screen response; the casts require database to be a
                // LocalDatabase whose appDatabase is an AppDatabase, otherwise this throws
                // ClassCastException.
                ScreenApiOfferRepository(((database as LocalDatabase).appDatabase as AppDatabase).offerQueries)
                    .saveOffers(it.availableOffers?.items)
            }
    }
}
