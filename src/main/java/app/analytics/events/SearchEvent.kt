/*
 * Builds the "pl_search" event, where action and suggestionText are both required and always added
 * during construction.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class SearchEvent(
    action: String,
    suggestionText: String,

) : EldarenEvent("pl_search") {
    init {
        add("action", action) //обязательное поле
        add("suggestionText", suggestionText) //обязательное поле
    }

    companion object {}
}
