/*
 * Builds the "pl_setting" event: action is always added, while name and value are each added only
 * when non-null, independently of each other.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class SettingEvent(
    action: String,
    name: String? = null,
    value: String? = null,

) : EldarenEvent("pl_setting") {
    init {
        add("action", action) //обязательное поле
        name?.let { add("name", it) }
        value?.let { add("value", it) }
    }

    companion object {}
}
