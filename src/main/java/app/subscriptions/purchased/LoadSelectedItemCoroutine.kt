/*
 * Loads content for the loadedElements item at currentPage, passing its id, alias and rowId; a
 * page outside the list does nothing.
 */
package app.subscriptions.purchased

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel

suspend fun PurchasedSubscriptionViewModel.loadSelectedItemCoroutine() {
    loadedElements
        .getOrNull(currentPage)
        ?.also {
            loadSubscriptionContent(
                subscriptionIdPosition = it.id,
                alias = it.alias,
                index = it.rowId
            )
        }
}
