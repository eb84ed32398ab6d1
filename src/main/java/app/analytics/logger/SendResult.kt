package app.analytics.logger

import okhttp3.Request

/**
 * request is null when there is nothing to send.
 */
class SendResult(val request: Request?, val hasError: Boolean)
