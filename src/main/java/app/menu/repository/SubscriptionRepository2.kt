package app.menu.repository

import app.domain.download.UserSubscriptionEntity
import kotlinx.coroutines.flow.Flow

/** The user's own (purchased) subscriptions, reloaded with the profile. */
interface SubscriptionRepository2 {

    /** Reloads the profile and emits the subscriptions not expired at serverTime. */
    fun loadUserSubscriptions(serverTime: Long): Flow<List<UserSubscriptionEntity>>

    /** Asks the server to switch the subscription's auto-renew on or off; emits once it answered. */
    fun toggleAutoRenew(subscriptionId: String, enable: Boolean): Flow<Unit>
}
