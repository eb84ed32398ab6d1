/*
 * Builds a pl_contentInteraction analytics event. The action and the element's uid, type and alias
 * are required and always added, while rating and source are added only when non-null.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class ContentInteractionEvent(
    action: String,
    elementUid: String,
    elementType: String,
    elementAlias: String,
    rating: Float? = null,
    source: String? = null,
) : EldarenEvent("pl_contentInteraction") {

    init {
        addField("action", action)
        addField("elementUid", elementUid)
        addField("elementType", elementType)
        addField("elementAlias", elementAlias)
        rating?.let { addField("rating", it) }
        source?.let { addField("source", it) }
    }

    companion object
}
