/*
 * Runs as a flow body that refreshes cached content after a purchase and then emits one Unit. The
 * branch depends on the purchased product. A sport product skips all refreshing. A subscription
 * product resets the movie and kids collections, updates the default channel and reloads user
 * info. Any other product requests recommendations for itemId, reloads both collections from local
 * data, updates user info and refreshes the readytoplay menu. Each branch ends with a single emit
 * after its suspend calls return, so a collector is signalled only once the refresh has run.
 */
package app.billing.flow

import kotlinx.coroutines.flow.FlowCollector
import app.billing.product.Product
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase

internal class PurchaseRefreshCoroutine(
    private val purchaseUseCase: PurchaseUseCase,
    private val purchase: Product,
    private val itemId: String
) : suspend FlowCollector<Unit>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        with(collector) {
            // The == true comparison sends null, like false, on to the product-type branches.
            if (purchase.isSport() == true) emit(Unit)
            else
                when (purchase) {
                    is Product.SubscriptionProduct -> {
                        purchaseUseCase.moviesFirstLoad.isFirstLoad = true
                        purchaseUseCase.moviesUseCase.collectionListRepository.resetCollection("movieshowcase")
                        purchaseUseCase.kidsUseCase.collectionListRepository.resetCollection("mainkids")
                        purchaseUseCase.channelsUseCase.updateDefaultChannel2()
                        purchaseUseCase.userInfoRepository.updateUserInfo()
                        emit(Unit)
                    }
                    else -> {
                        // Recommendations are requested for the bought item before each collection
                        // is reloaded locally.
                        purchaseUseCase.moviesUseCase.collectionListRepository.requestRecommendations(itemId)
                        purchaseUseCase.moviesUseCase.collectionListRepository.refreshCollectionFromLocal("movieshowcase")
                        purchaseUseCase.kidsUseCase.collectionListRepository.requestRecommendations(itemId)
                        purchaseUseCase.kidsUseCase.collectionListRepository.refreshCollectionFromLocal("mainkids")
                        purchaseUseCase.userInfoRepository.updateUserInfo()
                        purchaseUseCase.mainMenuRepository.refreshMenu("readytoplay")
                        emit(Unit)
                    }
                }
        }
    }
}
