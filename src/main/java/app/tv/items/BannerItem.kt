/*
 * Immutable banner data: a SportSubscription plus header, body and cover URL text.
 */
package app.tv.items

import app.domain.onair.SportSubscription

data class BannerItem(
    val subscription: SportSubscription,
    val header: String,
    val body: String,
    val coverUrl: String
)
