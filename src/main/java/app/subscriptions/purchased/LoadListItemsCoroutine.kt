package app.subscriptions.purchased

import app.image.loader.wrapErrors
import app.mapper.trackAnalyticsError
import app.core.viewmodel.rx.Resource
import app.subscription.purchase.SubscriptionSection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.view.extensions.successWithValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel
import sdk.api.methods.ApiMethod

/**
 * Placeholders are published before the request starts, so the list shows three dummy rows until
 * real data arrives.
 */
suspend fun PurchasedSubscriptionViewModel.loadListItemsCoroutine(coroutine: LoadListItemsCoroutine) {
    val scope = coroutine.scope
    // Three placeholder items are shown until the subscriptions arrive
    scope.successWithValue(listOf(placeholderItem, placeholderItem, placeholderItem))
    // Raw errors are reported to analytics before wrapErrors converts them. hasLoadedContent() is
    // read once, when the chain is built.
    // Loaded on the IO threads; the list's LiveData is set on the main thread, where this runs.
    subscriptionsUseCase.getSubscriptions()
        .flowOn(Dispatchers.IO)
        .trackAnalyticsError(analytics, null,
            eldarenSourceUrl = "subscriptions",
            errorMethod = ApiMethod.GET_PURCHASED_SUBSCRIPTION)
        .wrapErrors(allErrorConverter, hasLoadedContent())
        .catch(LoadItemsErrorHandler(coroutine, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
        .collect(LoadListItemsCollector(this@loadListItemsCoroutine))
}

/**
 * The load that each list trigger launches (LoadItemsLiveDataFactory): fills [scope] with the
 * purchased subscriptions; LoadItemsErrorHandler posts a failure into the same [scope].
 */
class LoadListItemsCoroutine(
    @JvmField val viewModel: PurchasedSubscriptionViewModel,
    @JvmField val scope: MutableLiveData<Resource<List<SubscriptionSection<Any>>>>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.loadListItemsCoroutine(this)
}
