/*
 * Groups a list of ContentItem entries under one title, alias and id.
 */
package subscription.model

import app.catalogue.state.ContentItem

data class SubscriptionContent(
    val title: String,
    val alias: String,
    val id: String,
    val contentList: List<ContentItem>,
)
