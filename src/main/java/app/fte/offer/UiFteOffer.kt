/*
 * Holds the display data for one offer, with an optional sticker and subscription.
 */
package app.fte.offer

import subscription.model.Subscription

data class UiFteOffer(
    val title: String,
    val description: String,
    val sticker: String?,
    val backgroundUrl: String,
    val action: String,
    val fteNavigationAction: OfferKind,
    val subscription: Subscription?
)
