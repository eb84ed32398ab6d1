package app.fte.offer

import app.image.loader.wrapErrors
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel
import timber.log.Timber

/**
 * Loads the user's offers, maps them to UI models, tracks impressions and publishes the result to
 * the offers state.
 */
class LoadUserOffersCoroutine(
    private val viewModel: SpecialOffersViewModel
) {


    suspend operator fun invoke() {
        val offers = viewModel.featureFacade.getFteOffers()
            .onEach {
                Timber.e("Loaded offer ${it.size}: $it")
            }
            .map {
                it.map { item ->
                    val fteAction = item.fteAction
                    val subscription = item.subscription
                    when (subscription) {
                        null -> UiFteOffer(
                            title = fteAction.title,
                            description = fteAction.description,
                            sticker = null,
                            backgroundUrl = fteAction.imageUrl,
                            action = fteAction.actionText,
                            kind = OfferKind.OPEN_MOVIES,
                            subscription = null
                        )
                        // Subscription offers use the offer name as title and the action title as sticker
                        else -> UiFteOffer(
                            title = item.name ?: "",
                            description = fteAction.description,
                            sticker = fteAction.title,
                            backgroundUrl = fteAction.imageUrl,
                            action = fteAction.actionText,
                            kind = when (subscription.isSport) {
                                // The sport flag picks between the subscription and sport kinds.
                                false -> OfferKind.OPEN_SUBSCRIPTION
                                true -> OfferKind.OPEN_SPORT
                            },
                            subscription = item.subscription
                        )
                    }
                }
            }
            .onEach { viewModel.offerImpressionsAnalytics.trackImpressions(it) }

        // Errors are converted and dispatched into the same state, so the observer sees either
        // success or error for each load.
        viewModel.dispatchTo(offers.wrapErrors(viewModel.errorConverter, false), viewModel.offersState)
    }
}
