/*
 * Builds a pl_error analytics event where only the error type is required. Every other value
 * becomes a field only when it is non-null, so the event carries just the details the caller had.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

class ErrorEvent(
    type: String,
    code: String? = null,
    action: String? = null,
    elementUid: String? = null,
    elementType: String? = null,
    elementAlias: String? = null,
    message: String? = null,
    stackTrace: String? = null,
    callId: String? = null,
    requestInfo: String? = null,
    source: String? = null,
) : EldarenEvent("pl_error") {
    init {
        addField("type", type)
        code?.let { addField("code", it) }
        action?.let { addField("action", it) }
        elementUid?.let { addField("elementUid", it) }
        elementType?.let { addField("elementType", it) }
        elementAlias?.let { addField("elementAlias", it) }
        message?.let { addField("message", it) }
        // The field is sent under the all-lower-case key stacktrace, not the parameter's
        // camel-case name.
        stackTrace?.let { addField("stacktrace", it) }
        callId?.let { addField("callId", it) }
        requestInfo?.let { addField("requestInfo", it) }
        source?.let { addField("source", it) }
    }

    companion object
}
