/*
 * Builds a pl_playback analytics event from a required action and eighteen optional details. Each
 * detail is added as a field only when it is non-null, so callers pass just what applies to the
 * action.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class PlaybackEvent(
    action: String,
    elementUid: String? = null,
    elementType: String? = null,
    elementAlias: String? = null,
    psid: String? = null,
    positionMs: Long? = null,
    drmType: String? = null,
    error: String? = null,
    seekPosition: Long? = null,
    assetType: String? = null,
    source: String? = null,
    consumptionMode: String? = null,
    quality: String? = null,
    fromFab: Boolean? = null,
    liveContentType: String? = null,
    subscriptionId: String? = null,
    userSubscriptionId: String? = null,
    userSubscriptionStart: String? = null,
    userSubscriptionEnd: String? = null,
) : EldarenEvent("pl_playback") {

    init {
        addField("action", action)
        elementUid?.let { addField("elementUid", it) }
        elementType?.let { addField("elementType", it) }
        elementAlias?.let { addField("elementAlias", it) }
        psid?.let { addField("psid", it) }
        // positionMs is sent under the key position, without the unit suffix; for example,
        // positionMs = 90000 yields position = 90000.
        positionMs?.let { addField("position", it) }
        drmType?.let { addField("drmType", it) }
        error?.let { addField("error", it) }
        seekPosition?.let { addField("seekPosition", it) }
        assetType?.let { addField("assetType", it) }
        source?.let { addField("source", it) }
        consumptionMode?.let { addField("consumptionMode", it) }
        quality?.let { addField("quality", it) }
        // The key is the lower-case fromfab, not the camel-case parameter name.
        fromFab?.let { addField("fromfab", it) }
        liveContentType?.let { addField("liveContentType", it) }
        subscriptionId?.let { addField("subscriptionId", it) }
        // The three user-subscription values switch to snake_case keys, and start and end drop the
        // user prefix, so userSubscriptionStart is sent as subscription_start.
        userSubscriptionId?.let { addField("user_subscription_id", it) }
        userSubscriptionStart?.let { addField("subscription_start", it) }
        userSubscriptionEnd?.let { addField("subscription_end", it) }
    }

    companion object
}
