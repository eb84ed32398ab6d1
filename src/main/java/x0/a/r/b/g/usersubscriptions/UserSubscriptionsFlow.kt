/*
 * Adapts an upstream flow of subscription entity lists into a flow of UserSubscription lists by
 * collecting upstream through a UserSubscriptionsCollector built on each collect call.
 */
package x0.a.r.b.g.usersubscriptions

import app.domain.download.UserSubscriptionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.settings.GetUserSubscriptionsUseCase

class UserSubscriptionsFlow(
    private val upstream: Flow<List<UserSubscriptionEntity>>,

    val subscriptionsUseCase: GetUserSubscriptionsUseCase
) : Flow<List<UserSubscription>> {
    override suspend fun collect(collector: FlowCollector<List<UserSubscription>>) {
        upstream.collect(UserSubscriptionsCollector(collector, this))
    }
}
