/*
 * Turns the user's active subscriptions into one description string held in a LiveData.
 * loadUserSubscriptionsCoroutine observes the repository's active subscriptions and sends failures
 * to UserSubscriptionsErrorHandler. For every emitted list, it writes a new text into the scope of
 * the LoadUserSubscriptionsCoroutine it was given. LoadUserSubscriptionsCoroutine is the suspend
 * function object whose invoke runs that extension on its view model, so the text is replaced on
 * each emission.
 */
package app.subscriptions.purchased

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel
import subscription.model.Subscription
import tv.fenvinor.androidtv.R

suspend fun PurchasedSubscriptionViewModel.loadUserSubscriptionsCoroutine(coroutine: LoadUserSubscriptionsCoroutine) {
    val scope = coroutine.scope
    userInfoRepository
        .observeUsersActiveSubscriptions(false)
        // Read on the IO threads; the description is set on the main thread, where this runs.
        .flowOn(Dispatchers.IO)
        .catch(UserSubscriptionsErrorHandler(coroutine, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
        .collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Bundles come first, so the two names shown favour bundles; sortedWith is stable
                // and keeps the repository order within each group.
                val sorted = (value as List<Subscription>).sortedWith(ItemPriorityComparator())
                val size = sorted.size
                // Falls back to an empty name when there are too few entries; only the branches
                // where the entry exists use it.
                val title1 = sorted.getOrNull(0)?.name ?: ""
                val title2 = sorted.getOrNull(1)?.name ?: ""
                // Counts the subscriptions beyond the two named ones, e.g. five give 3, and picks
                // the plural form; it is negative for sizes under two, where it goes unused.
                val count = size - 2
                scope.setValue(
                    when (size) {
                        0 -> resources.getString(R.string.global_empty_line)
                        1 -> resources.getFormattedString(
                            R.string.subscription_purchased_title_description_one,
                            title1
                        )
                        2 -> resources.getFormattedString(
                            R.string.subscription_purchased_title_description_two,
                            title1,
                            title2
                        )
                        else -> resources.getQuantityString(
                            R.plurals.subscription_purchased_title_description_plural,
                            count,
                            title1,
                            title2,
                            count
                        )
                    }
                )
            }
        })
}

/**
 * The load that each focus trigger launches (SubscriptionsLoadAction): fills [scope] with the
 * description of the user's subscriptions; UserSubscriptionsErrorHandler posts a failure into the
 * view model's subscription state.
 */
class LoadUserSubscriptionsCoroutine(
    @JvmField val viewModel: PurchasedSubscriptionViewModel,
    @JvmField val scope: MutableLiveData<String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the CoroutineScope argument; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(p1: CoroutineScope) = viewModel.loadUserSubscriptionsCoroutine(this)
}
