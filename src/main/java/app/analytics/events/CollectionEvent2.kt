/*
 * Builds the "pl_collection" analytics event by passing each constructor argument to the inherited
 * add under a fixed key during construction. Only action, source and pathTarget are always added,
 * and the other values are skipped when null.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class CollectionEvent2(
    action: String,
    source: String,
    elementUid: String? = null,
    path: String? = null,
    page: Int? = null,
    pagePosition: Int? = null,
    pathUid: String? = null,
    elementUidTarget: String? = null,
    pathTarget: String,
    pageTarget: Int? = null,
    pagePositionTarget: Int? = null,
    pathTargetUid: String? = null,
    offer: String? = null
) : EldarenEvent("pl_collection") {
    init {
        add("action", action) //обязательное поле
        add("source", source) //обязательное поле
        path?.let { add("path", it) }
        add("pathTarget", pathTarget) //обязательное поле
        // Source and target values come in pairs, and each side is checked on its own, so one side
        // may be sent without the other.
        elementUid?.let { add("elementUid", it) }
        elementUidTarget?.let { add("elementUidTarget", it) }

        page?.let { add("page", it) }
        pageTarget?.let { add("pageTarget", it) }

        pagePosition?.let { add("pagePosition", it) }
        pagePositionTarget?.let { add("pagePositionTarget", it) }

        pathUid?.let { add("pathUid", it) }
        pathTargetUid?.let { add("pathTargetUid", it) }
        offer?.let { add("offer", it) }
    }

    companion object {}
}
