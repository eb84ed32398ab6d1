package app.database.queries

import app.ui.contracts.ScreenApiOfferQueriesContract
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.FteActionResponse
import ru.fenvinor.sdk.domain.oldEntity.response.OfferResponse

/**
 * Holds the offer queries contract and declares no members of its own.
 */
class ScreenApiOfferRepository(
    @JvmField val screenApiOfferQueries: ScreenApiOfferQueriesContract
) {

    /**
     * Only id, name, subscriptions and the two landing actions are stored; every other field of
     * the offer gets its default.
     */
    private fun offerMapper(
        id: String,
        name: String?,
        subscriptions: ElementRelationListResponse?,
        landingAction: FteActionResponse?,
        tvLandingAction: FteActionResponse?,
    ) = OfferResponse(
        id = id,
        name = name,
        subscriptions = subscriptions,
        landingAction = landingAction,
        tvLandingAction = tvLandingAction,
    )

    /**
     * Replaces the whole table with the given offers in one transaction; a null list leaves the
     * table empty.
     */
    fun saveOffers(offers: List<OfferResponse>?) {
        screenApiOfferQueries.transaction {
            screenApiOfferQueries.deleteAll()
            offers?.forEach { offer ->
                screenApiOfferQueries.insertOffer(
                    offer.id,
                    offer.name,
                    offer.subscriptions,
                    offer.landingAction,
                    offer.tvLandingAction,
                )
            }
        }
    }

    /** Re-emits the stored offers on every change of the table. */
    fun observeOffers(): Flow<List<OfferResponse>> =
        screenApiOfferQueries.selectAll(::offerMapper)
            .asFlow()
            .mapToList()
}
