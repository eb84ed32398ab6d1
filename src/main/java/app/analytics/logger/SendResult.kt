/*
 * Result of buildRequest: a request to send, or null, plus an error flag.
 */
package app.analytics.logger

import okhttp3.Request

class SendResult(@JvmField val request: Request?, @JvmField val hasError: Boolean)
