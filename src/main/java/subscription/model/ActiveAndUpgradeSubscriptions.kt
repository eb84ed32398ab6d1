/*
 * Holds active subscriptions and upgrade subscriptions as two separate lists.
 */
package subscription.model

data class ActiveAndUpgradeSubscriptions(
    val activeSubscriptions: List<Subscription>,
    val upgradeSubscriptions: List<Subscription>
)
