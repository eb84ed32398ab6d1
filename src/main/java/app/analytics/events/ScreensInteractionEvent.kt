/*
 * Builds the "pl_screensInteractions" event and adds all four constructor strings unconditionally.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class ScreensInteractionEvent(
    action: String,
    type: String,
    source: String,
    element: String
) : EldarenEvent("pl_screensInteractions") {
    init {
        // type has no mandatory note, but it is added every time as well.
        add("type", type)
        add("action", action) //обязательное поле
        add("source", source) //обязательное поле
        add("element", element) //обязательное поле
    }

    companion object {}
}
