/*
 * Builds the offers pipeline for SpecialOffersViewModel. The facade's offer lists are logged,
 * passed to LoadUserOffersSuspendLambda, mapped item by item into UiFteOffer, and passed to
 * OfferImpressionsSuspendLambda. The result is error-wrapped and dispatched into the view model's
 * offersState.
 */
package app.fte.offer

import app.content.card2.FteOffer
import app.image.loader.wrapErrors
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel
import timber.log.Timber

class LoadUserOffersCoroutine(
    @JvmField val viewModel: SpecialOffersViewModel
) {


    suspend operator fun invoke() {
        val offers = viewModel.featureFacade.getFteOffers()
            .onEach {
                // Logs the size and content of every emitted list at error level.
                Timber.e("Loaded offer ${it.size}: $it")
            }
            .onEach(LoadUserOffersSuspendLambda(this, null) as suspend (List<FteOffer>) -> Unit)
            .map {
                it.map { item ->
                    val fteAction = item.fteAction
                    val subscription = item.subscription
                    // A null subscription gives a plain offer that opens movies: the action title
                    // becomes the screen title and there is no sticker.
                    when (subscription) {
                        null -> UiFteOffer(
                            title = fteAction.title,
                            description = fteAction.description,
                            sticker = null,
                            backgroundUrl = fteAction.imageUrl,
                            action = fteAction.actionText,
                            fteNavigationAction = OfferKind.OPEN_MOVIES,
                            subscription = null
                        )
                        // Subscription offers use the offer name as title and the action title as sticker
                        else -> UiFteOffer(
                            title = item.name ?: "",
                            description = fteAction.description,
                            sticker = fteAction.title,
                            backgroundUrl = fteAction.imageUrl,
                            action = fteAction.actionText,
                            fteNavigationAction = when (subscription.isSport) {
                                // For example, a subscription with isSport false opens the
                                // subscription screen, and one with isSport true opens the sport
                                // screen.
                                false -> OfferKind.OPEN_SUBSCRIPTION
                                true -> OfferKind.OPEN_SPORT
                            },
                            subscription = item.subscription
                        )
                    }
                }
            }
            .onEach(OfferImpressionsSuspendLambda(this, null) as suspend (List<UiFteOffer>) -> Unit)

        // Flow operators are lazy, so the chain above runs only when the wrapped flow is
        // collected; errors are wrapped with the view model's errorConverter.
        with(viewModel) { offers.wrapErrors(errorConverter, false).dispatchTo(offersState) }
    }
}
