/*
 * Lists subscriptions as either bundles or stand-alone entries. Shared properties are abstract on
 * the sealed parent, so callers can read id, sticker, cover, alias and the underlying
 * `Subscription` without checking the variant.
 */
package app.subscription.purchase

import subscription.model.Subscription

/**
 * The `subscriptionBundle` flag is passed to each variant rather than implied by which variant is
 * built.
 */
sealed class SubscriptionListItem {
    abstract val id: String
    abstract val sticker: String?
    abstract val subscriptionBundle: Boolean
    abstract val cover: String
    abstract val alias: String
    abstract val subscription: Subscription

    /**
     * Bundle entry, which has a name, description and optional price but no logo.
     */
    data class BundleItem(
        override val id: String,
        val name: String,
        val description: String,
        override val sticker: String?,
        val price: String?,
        override val subscriptionBundle: Boolean,
        override val cover: String,
        override val alias: String,
        override val subscription: Subscription
    ) : SubscriptionListItem()

    /**
     * Stand-alone entry, which adds an optional logo URL and the height to show it at.
     */
    data class StandAloneItem(
        override val id: String,
        val name: String,
        val description: String,
        override val sticker: String?,
        val price: String?,
        override val subscriptionBundle: Boolean,
        override val cover: String,
        override val alias: String,
        override val subscription: Subscription,
        val logoUrl: String?,
        val logoHeight: Int
    ) : SubscriptionListItem()
}
