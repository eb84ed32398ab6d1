/*
 * Emits one alias pair, chosen by whether the user has any active subscriptions. The pair has the
 * shape MenuListMapFlow consumes, where the first alias is replaced by the second.
 */
package app.menu.flow

import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.main.MainFeatureFacade

internal class MenuSubscriptionCoroutine(private val facade: MainFeatureFacade) :
    suspend (FlowCollector<Pair<String, String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<String, String>>) {
        val isPurchasedMultisubscription =
            facade.userInfoRepository.getActiveSubscriptions(true).isNotEmpty()
        // With any active subscription, multisubscriptions maps to
        // internal.purchased_multisubscription. With none, the mapping runs the other way.
        val result = when {
            isPurchasedMultisubscription ->
                "multisubscriptions" to "internal.purchased_multisubscription"
            else -> "internal.purchased_multisubscription" to "multisubscriptions"
        }
        collector.emit(result)
    }
}
