/*
 * Links an offer id and optional name to its action and optional subscription.
 */
package app.content.card2

import subscription.model.Subscription

data class FteOffer(
        val id: String,
        val name: String?,
        val fteAction: FteAction,
        val subscription: Subscription?
)
