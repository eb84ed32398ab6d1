/*
 * Immutable subscription display state: id, texts, and flags for renewal, auto-renew, upgrade,
 * external and sport.
 */
package ui.subscription

data class UiUserSubscription(
    val subscriptionId: String,
    val name: String,
    val description: String?,
    val endInfo: String?,
    val renewable: Boolean,
    val renewText: String,
    val isAutoRenewEnabled: Boolean,
    val upgradeable: Boolean,
    val isExternal: Boolean,
    val isSport: Boolean
)
