package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

/**
 * Promo code event; code and source are always sent, while offers and error are added only when
 * not null.
 */
class PromoCodeEvent(
    action: String,
    code: String,
    offers: String? = null,
    source: String,
    error: String? = null,
) : EldarenEvent("pl_promocode") {

    init {
        addField("action", action)
        addField("code", code)
        offers?.let { addField("offers", it) }
        addField("source", source)
        error?.let { addField("error", it) }
    }

    companion object
}
