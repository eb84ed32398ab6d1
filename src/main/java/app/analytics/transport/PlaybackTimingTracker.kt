package app.analytics.transport

import android.os.SystemClock
import app.analytics.AnalyticsTrackerImpl
import app.analytics.EventMarker
import app.analytics.events.TimingEvent
import app.analytics.log.LogCategory
import app.mapper.trackAnalyticsError
import app.network.tls.RequestMarker
import ru.fenvinor.sdk.domain.oldEntity.response.ApmResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import ru.fenvinor.sdk.domain.oldEntity.response.UserInfoResponse

/**
 * The login listener of ApmRepositoryImpl: times the login call between startTracking and
 * stopTracking and reports its failures and the signed-in user to analytics.
 */
class PlaybackTimingTracker(private val analytics: EventMarker): RequestMarker {
    private var startTime: Long? = null

    override fun startTracking() {
        startTime = SystemClock.elapsedRealtime()
    }

    /** Sends the time of the login call as "login"; nothing is sent without a start. */
    override fun stopTracking(requestUrl: String) {
        val start = startTime ?: return
        startTime = null
        (analytics as AnalyticsTrackerImpl).eventSender
            .logEvent(TimingEvent("login", SystemClock.elapsedRealtime() - start, url = requestUrl))
    }

    override fun trackServerError(code: String, requestUrl: String) {
        analytics.trackAnalyticsError(LogCategory.SERVER, code, requestUrl)
    }

    override fun trackApmError(response: ApmResponse, requestUrl: String) {
        analytics.trackAnalyticsError(LogCategory.APM, response.error, requestUrl)
    }

    override fun trackUserInfo(userInfo: UserInfoResponse, response: ScreenApiResponse) {
        (analytics as AnalyticsTrackerImpl).trackUserInfo(userInfo)
    }

    override fun trackError(throwable: Throwable, requestUrl: String) {
        analytics.trackError(throwable, requestUrl)
    }
}
