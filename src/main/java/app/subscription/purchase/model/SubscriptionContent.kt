/*
 * Holds an id and its content items; PurchaseState stores it as theBest.
 */
package app.subscription.purchase.model

import app.catalogue.state.ContentItem

class SubscriptionContent(
    val id: String,
    val contentList: List<ContentItem>,
)
