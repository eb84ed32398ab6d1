/*
 * Implements PatchWallRepository with every method left empty. Subscription sync, TVOD purchases,
 * watch history and clear calls are accepted and ignored, and no state is kept.
 */
package ru.fenvinor.sdk.data.repository.patchwall

import app.billing.product.Product
import app.domain.media.MediaItem
import subscription.model.Subscription
import app.menu.repository.PatchWallRepository
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import toothpick.InjectConstructor

@InjectConstructor
class StubHistoryRepositoryImpl : PatchWallRepository {

    override fun syncSubscription(subscription: Subscription) { }

    override fun insertTvodPurchase(purchasedElement: ElementResponse, product: Product.ContentProduct) { }

    override fun saveWatchHistory(playableItem: MediaItem, position: Long) { }

    override fun clearSubscriptions() { }

    override fun clearAll() { }

}
