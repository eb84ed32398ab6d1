/*
 * Observes offers stored in the local database and wraps them in FteOffersFlow with this
 * repository. The query is reached by casting the injected ContentPayload to LocalDatabase and its
 * appDatabase to AppDatabase, so any other implementation throws ClassCastException when
 * getFteOffers is called.
 */
package ru.fenvinor.sdk.data.repository

import app.menu.repository.FteOffersRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import app.apm.repository.FteOffersFlow
import app.content.card2.FteOffer
import app.database.LocalDatabase
import app.database.queries.ScreenApiOfferRepository
import app.db.mapping.AppDatabase
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

@InjectConstructor
class FteOffersRepositoryImpl(
    private val database: ContentPayload,
    val config: ConfigModel,
) : FteOffersRepository {

    /** The offers stored with the last top menu, as first-time setup shows them. */
    override fun getFteOffers(): Flow<List<FteOffer>> = FteOffersFlow(
        ScreenApiOfferRepository(((database as LocalDatabase).appDatabase as AppDatabase).offerQueries).observeOffers(),
        this
    )
}
