package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters

import app.core.resources.ResourceManager as Marker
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
)
