package app.subscriptions.purchased

import app.image.loader.wrapErrors
import app.mapper.trackAnalyticsError
import app.subscriptions.flow.GetSubscriptionsLambda
import app.view.extensions.successWithValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel
import sdk.api.methods.ApiMethod

/**
 * Placeholders are published before the request starts, so the list shows three dummy rows until
 * real data arrives.
 */
suspend fun PurchasedSubscriptionViewModel.loadListItemsCoroutine(scope: MutableLiveData) {
    // Three placeholder items are shown until the subscriptions arrive
    scope.successWithValue(listOf(placeholderItem, placeholderItem, placeholderItem))
    // Raw errors are reported to analytics before wrapErrors converts them. hasLoadedContent() is
    // read once, when the chain is built.
    subscriptionsUseCase.repository.getPurchasedSubscription()
        .map(GetSubscriptionsLambda(subscriptionsUseCase))
        .trackAnalyticsError(analytics, null,
            screenStatId = "subscriptions",
            apiMethod = ApiMethod.GET_PURCHASED_SUBSCRIPTION)
        .wrapErrors(allErrorConverter, hasLoadedContent())
        .catch(LoadItemsErrorHandler(this@loadListItemsCoroutine))
        .collect(LoadListItemsCollector(this@loadListItemsCoroutine))
}
