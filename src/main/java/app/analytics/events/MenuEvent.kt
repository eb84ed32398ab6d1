/*
 * Builds a pl_menu event, with the type argument stored under the source key.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class MenuEvent(
    type: String,
    element: String,
) : EldarenEvent("pl_menu") {

    init {
        addField("source", type)
        addField("element", element)
    }

    companion object
}
