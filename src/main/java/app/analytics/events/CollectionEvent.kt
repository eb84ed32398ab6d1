/*
 * Builds a pl_collection analytics event. The action is always added, and each other value becomes
 * a field only when it is non-null, so omitted values leave no key.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class CollectionEvent(
    action: String,
    elementUid: String? = null,
    elementType: String? = null,
    elementAlias: String? = null,
    source: String? = null,
    pageType: String? = null,
    pagePosition: Int?,
) : EldarenEvent("pl_collection") {

    init {
        addField("action", action)
        elementUid?.let { addField("elementUid", it) }
        elementType?.let { addField("elementType", it) }
        elementAlias?.let { addField("elementAlias", it) }
        source?.let { addField("source", it) }
        pageType?.let { addField("pageType", it) }
        // pagePosition has no default, so callers must pass it, though null still skips the field.
        pagePosition?.let { addField("pagePosition", it) }
    }

    companion object
}
