package app.menu.repository

import kotlinx.coroutines.flow.Flow
import subscription.model.ActiveAndUpgradeSubscriptions
import subscription.model.Subscription
import subscription.model.SubscriptionContent

/** Subscriptions that can be bought or upgraded, and their content. */
interface SubscriptionRepository {

    fun getSubscriptionContent(elementId: String, limit: Int): Flow<SubscriptionContent>

    fun getSubscriptions(): Flow<ActiveAndUpgradeSubscriptions>

    fun observeSubscriptionById(id: String): Flow<Subscription?>
}
