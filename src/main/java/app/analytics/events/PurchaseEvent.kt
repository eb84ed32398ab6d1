/*
 * Builds the "pl_purchase" analytics event during construction. Three keys are always added, and
 * every optional argument is added only when it is non-null.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class PurchaseEvent(
    action: String,
    elementUid: String? = null,
    elementType: String? = null,
    elementAlias: String? = null,
    offer: String? = null,
    price: Double? = null,
    error: String? = null,
    paymentMethod: String? = null,
    quality: String? = null,
    consumptionMode: String? = null,
    source: String? = null,
    transactionId: String? = null,
    fromFab: Boolean? = null,
    availableProducts: List<String>? = null,
    paymentMethods: List<String>? = null,

    val bonusBalance: Int?,
    val bonusType: String?,
    val bonusAmount: Int?
) : EldarenEvent("pl_purchase") {
    init {
        add("action", action) //обязательное поле
        // These two keys have constant values, so every purchase event reports "release" and
        // "purchase" whatever the arguments are.
        add("elementReleaseType", "release") //обязательное поле
        add("type", "purchase") //обязательное поле

        elementUid?.let { add("elementUid", it) }
        elementType?.let { add("elementType", it) }
        elementAlias?.let { add("elementAlias", it) }
        offer?.let { add("offer", it) }

        price?.let { add("price", it) }
        error?.let { add("error", it) }

        paymentMethod?.let { add("paymentMethod", paymentMethod) }
        quality?.let { add("quality", it) }
        consumptionMode?.let { add("consumptionMode", it) }

        source?.let { add("source", it) }
        transactionId?.let { add("transactionId", it) }
        // Sent under the lowercase key "fromfab" rather than the parameter's spelling.
        fromFab?.let { add("fromfab", it) }

        // The bonus values are also public properties and have no defaults, so each call site must
        // pass them, even if only as null.
        bonusBalance?.let { add("bonusBalance", it) }
        bonusType?.let { add("bonusType", it) }
        bonusAmount?.let { add("bonusAmount", it) }
        // Lists are flattened to one comma-joined string, so listOf("card", "wallet") is sent as
        // "card,wallet".
        paymentMethods?.let { add("paymentMethods", it.joinToString(",")) }
        availableProducts?.let { add("availableProducts", it.joinToString(",")) }
    }

    companion object {}
}
