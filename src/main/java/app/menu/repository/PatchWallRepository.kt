package app.menu.repository

import app.billing.product.Product
import app.domain.media.MediaItem
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import subscription.model.Subscription

/** The launcher's patch wall (purchases, subscriptions and watch history shown by the TV). */
interface PatchWallRepository {

    fun syncSubscription(subscription: Subscription)

    fun insertTvodPurchase(purchasedElement: ElementResponse, product: Product.ContentProduct)

    fun saveWatchHistory(playableItem: MediaItem, position: Long)

    fun clearSubscriptions()

    fun clearAll()
}
