package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters

import app.core.resources.ResourceManager as Marker
import app.rail.model.SubscriptionDetailsRailItems
import app.subscription.purchase.model.PurchaseState
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsAnalyticsHelper
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor

/**
 * Bundles the section converters, resources, config and analytics helper for injection into a
 * single place.
 */
@InjectConstructor
class SubscriptionDetailsUiConverter(
    val offerUiConverter: SubscriptionDetailsOfferUiConverter,
    val purchaseUiConverter: SubscriptionDetailsPurchaseUiConverter,
    val theBestUiConverter: SubscriptionDetailsTheBestUiConverter,
    val advantagesUiConverter: SubscriptionDetailsAdvantagesUiConverter,
    val resources: Marker,
    val configModel: ConfigModel,
    val analyticsHelper: SubscriptionDetailsAnalyticsHelper,
) {
    /** What the screen's texts take from the config: the sport terms page named under the sport purchase. */
    val argument: Argument
        get() = Argument(footerArg = configModel.sportTermsWebUrl)

    /**
     * The rails of the details screen for [state]: the offer first, then the products to choose
     * from and the best content (its show-all tile names the best row's index).
     */
    fun convert(state: PurchaseState): SubscriptionDetailsRailItems = when (state) {
        is PurchaseState.FullPurchaseState -> SubscriptionDetailsRailItems.Primary(
            listOf(
                offerUiConverter.toOfferModel(state.offer),
                purchaseUiConverter.toPurchaseItems(state.purchases),
                theBestUiConverter.toModel(state.theBest, isAnimated = false),
            )
        )
        is PurchaseState.OfferPurchaseState -> SubscriptionDetailsRailItems.Secondary(
            listOf(
                offerUiConverter.toOfferModel(state.offer),
                purchaseUiConverter.toPurchaseItems(state.purchases),
            )
        )
        is PurchaseState.OfferBestPurchaseState -> SubscriptionDetailsRailItems.Tertiary(
            listOf(
                offerUiConverter.toOfferModel(state.offer),
                theBestUiConverter.toModel(state.theBest, isAnimated = true),
            )
        )
    }

    class Argument(val footerArg: String)
}
