package ru.fenvinor.patchwall

import app.billing.product.Product
import app.domain.media.MediaItem
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import subscription.model.Subscription

/**
 * The launcher's (PatchWall) tables of this app: watch history, TVOD purchases and subscriptions.
 * Implemented by [PatchWallManagerImpl] over the launcher's content provider.
 */
interface PatchWallManager {
    fun syncSubscription(subscription: Subscription, serverTime: Long)

    fun insertTvodPurchase(purchasedElement: ElementResponse, product: Product.ContentProduct, isRent: Boolean)

    fun saveWatchHistory(playableItem: MediaItem, position: Long)

    fun clearSubscriptions()

    fun clearTvods()

    fun clearHistory()
}
