/*
 * Adapts a sport subscription to ContentItem, with type always SUBSCRIPTION and the promo banner
 * texts carried alongside.
 */
package app.domain.onair

import app.catalogue.state.ContentItem
import ru.fenvinor.sdk.domain.entity.ElementType

data class SportSubscription(
    override val id: String,
    override val alias: String,
    val name: String,
    override val cover: String,
    val sportPromoBannerHeaderText: String,
    val sportPromoBannerBodyText: String,
) : ContentItem {
    override val type = ElementType.SUBSCRIPTION
    /**
     * title is taken from alias and description from cover; name feeds neither.
     */
    override val title: String = alias
    override val description: String = cover
}
