package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters

import app.core.resources.ResourceManager as Marker
import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright
import ru.fenvinor.ui.product.tv.ProductUiConverter
import toothpick.InjectConstructor

/**
 * Holds only injected dependencies and declares no members of its own.
 */
@InjectConstructor
class SubscriptionDetailsAdvantagesUiConverter(
    val resources: Marker,
    private val subscriptionCopyright: SubscriptionPriceCopyright,
    private val productUiConverter: ProductUiConverter,
)
