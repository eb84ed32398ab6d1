/*
 * Describes two kinds of promo result message that share a title and a message. A subscription
 * message may carry a timeline and a watch button but always has a close button. A contact message
 * has a nullable phone and a required footer.
 */
package x0.a.q.n.b.c.f.purchase

import app.catalogue.state.ContentItem
import ru.fenvinor.sdk.domain.entity.LiveContentType
import subscription.timeline.model.SubscriptionTimelinePeriods

sealed class PromoContent(val title: String, val message: String) {

    /**
     * The timeline and watch button default to null, so a message can be built from the title,
     * message and close button alone.
     */
    class SubscriptionMessage(
        title: String,
        message: String,
        val subscriptionTimelinePeriods: SubscriptionTimelinePeriods? = null,
        val watchButton: WatchButton? = null,
        val closeButton: CloseButton,
    ) : PromoContent(title, message)

    class ContactMessage(
        title: String,
        message: String,
        val phone: String?,
        val footer: String,
    ) : PromoContent(title, message)

    data class CloseButton(val title: String)

    /**
     * The button's label is paired with the item to open and its live content type.
     */
    data class WatchButton(
        val title: String,
        val elementToWatch: ContentItem,
        val liveContentType: LiveContentType,
    )
}
