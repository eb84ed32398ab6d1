package ru.fenvinor.sdk.domain.usecase.fte

import app.domain.progress.ProgressState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.domain.usecase.IsLogoutAvailableUseCase
import app.billing.product.Product
import toothpick.InjectConstructor
import app.content.card2.FteOffer

@InjectConstructor
class FteFeatureFacade(
    val setFteStateUseCase: SetFteStateUseCase,
    val getFteOffersUseCase: GetFteOffersUseCase,
    val isLogoutAvailableUseCase: IsLogoutAvailableUseCase
) {

    /**
     * Not synchronized; concurrent first calls can each collect the repository flow and overwrite
     * the cache.
     */
    private var cachedOffers: List<FteOffer>? = null

    fun setFteState(state: ProgressState) = setFteStateUseCase.setFteState(state)

    /** Whether the signed-in user may log out, as a one-value flow. */
    fun isLogoutAvailable(): Flow<Boolean> = flow { emit(isLogoutAvailableUseCase.isLogoutAvailable()) }

    /**
     * Once one picked list has been emitted, later calls replay that snapshot and no longer see
     * repository updates.
     */
    fun getFteOffers(): Flow<List<FteOffer>> {
        val offers = cachedOffers
        return if (offers != null) {
            flowOf(offers)
        } else {
            val offersFlow = getFteOffersUseCase.perform()
                .map { pickOffers(it) }
                .onEach {
                    cachedOffers = it
                }
            offersFlow
        }
    }

    /**
     * Takes the first offer of each kind in this order: with non-promo details,
     * with promo details, without details.
     */
    private fun pickOffers(offers: List<FteOffer>): List<FteOffer> {
        // Holds at most three offers, in the order of the checks below; an empty input gives an
        // empty list.
        val result = ArrayList<FteOffer>()
        offers.firstOrNull { it.details?.isPromo == false }?.let { result.add(it) }
        offers.firstOrNull { it.details?.isPromo == true }?.let { result.add(it) }
        offers.firstOrNull { it.details == null }?.let { result.add(it) }
        return result
    }
}

/** What an offer sells: the first product of its subscription; null for an offer that opens movies. */
private val FteOffer.details: Product.SubscriptionProduct?
    get() = subscription?.products?.firstOrNull()
