/*
 * Forwards patch wall updates to PatchWallManager and wraps each call in runCatching, so an
 * exception from the manager is swallowed and never reaches the caller. Subscription sync and TVOD
 * purchases also pass the server time offset from global preferences. Watch history and the clear
 * calls pass only their own arguments.
 */
package ru.fenvinor.sdk.data.repository.patchwall

import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as GlobalDataSource
import app.billing.product.Product
import app.domain.media.MediaItem
import subscription.model.Subscription
import ru.fenvinor.patchwall.PatchWallManager
import app.menu.repository.PatchWallRepository
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import toothpick.InjectConstructor

@InjectConstructor
class XiaomiPatchWallRepositoryImpl(
    private val prefs: GlobalDataSource,
    private val patchWallManager: PatchWallManager
) : PatchWallRepository {

    override fun syncSubscription(subscription: Subscription) {
        runCatching { patchWallManager.syncSubscription(subscription, prefs.serverTimeOffset) }
    }

    override fun insertTvodPurchase(purchasedElement: ElementResponse, product: Product.ContentProduct) {
        runCatching {
            // The rent-only check runs inside the same runCatching as the insert, so if the check
            // throws, insertTvodPurchase is skipped without any error.
            val consumable = purchasedElement.isPurchasedByRentOnly(prefs.serverTimeOffset)
            patchWallManager.insertTvodPurchase(purchasedElement, product, consumable)
        }
    }

    override fun saveWatchHistory(playableItem: MediaItem, position: Long) {
        runCatching { patchWallManager.saveWatchHistory(playableItem, position) }
    }

    override fun clearSubscriptions() {
        runCatching { patchWallManager.clearSubscriptions() }
    }

    override fun clearAll() {
        // Each step runs even if a previous one fails
        runCatching {
            runCatching { patchWallManager.clearTvods() }
            runCatching { patchWallManager.clearSubscriptions() }
            // clearHistory has no inner runCatching. The outer block catches its exception, and
            // because it runs last, no step is skipped.
            patchWallManager.clearHistory()
        }
    }

}
