/*
 * Builds the "pl_timing" event: type and duration are always added, and psid and url only when
 * non-null.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class TimingEvent(
    type: String,
    duration: Long,
    psid: String? = null,
    url: String? = null,

    ) : EldarenEvent("pl_timing") {
    init {
        add("type", type)
        add("duration", duration)
        psid?.let { add("psid", it) }
        url?.let { add("url", it) }
    }

    companion object {}
}
