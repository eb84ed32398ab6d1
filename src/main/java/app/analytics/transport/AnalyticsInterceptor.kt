/*
 * Reports HTTP traffic to analytics without changing it. A non-2xx response is logged as a SERVER
 * error with its code and URL. Any throwable from the chain is reported through
 * AnalyticsTrackerImpl.trackError and rethrown, so analytics must be an AnalyticsTrackerImpl.
 */
package app.analytics.transport

import app.analytics.AnalyticsTrackerImpl
import app.analytics.EventMarker
import app.analytics.log.LogCategory
import app.mapper.trackAnalyticsError
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AnalyticsInterceptor(val analytics: EventMarker) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
            try {
                val response = chain.proceed(chain.request())
                if (!response.isSuccessful) {
                    analytics.trackAnalyticsError(LogCategory.SERVER, "${response.code}", chain.request().url.toString())
                }
                response
            } catch (exception: Throwable) {
                (analytics as AnalyticsTrackerImpl).trackError(exception, chain.request().url.toString())
                throw exception
            }
}
