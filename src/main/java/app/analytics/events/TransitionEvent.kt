/*
 * Builds the "pl_transition" event, sending the from and to arguments under the keys "source" and
 * "target".
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class TransitionEvent(
    from: String,
    to: String,
) : EldarenEvent("pl_transition") {
    init {
        add("source", from) //обязательное поле
        add("target", to) //обязательное поле
    }

    companion object {}
}
