/*
 * Builds a pl_banner analytics event carrying the given action and banner type as fields.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class BannerEvent(
    action: String,
    type: String,
) : EldarenEvent("pl_banner") {

    init {
        addField("action", action)
        addField("bannertype", type)
    }

    companion object
}
