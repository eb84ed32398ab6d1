/*
 * Turns error statuses from the screen API into exceptions, except that an auth error status
 * triggers one login and one retry of the request. The subclass supplies the login through
 * relogin, and the retried response is parsed again; an error status on it is thrown, not retried.
 */
package app.network.interceptor

import ru.fenvinor.sdk.data.network.interceptors.ScreenApiStatusResponseListener as EventMarker
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import ru.fenvinor.sdk.domain.prefs.ISportPreferences as Reportable
import kotlinx.serialization.json.Json
import okhttp3.Interceptor.Chain
import okhttp3.Response
import ru.fenvinor.sdk.data.network.interceptors.ScreenApiStatusInterceptor
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse

abstract class AuthErrorInterceptor @JvmOverloads constructor(authDataSource: Cacheable,
                                    globalDataSource: Dismissible,
                                    userDataSource: Focusable,
                                    sportSettingsDataSource: Reportable,
                                    json: Json,
                                    includeAuthInfo: Boolean = true,
                                    statusResponseListener: EventMarker? = null):
    ScreenApiStatusInterceptor(authDataSource,
                               globalDataSource,
                               userDataSource,
                               sportSettingsDataSource,
                               json,
                               includeAuthInfo,
                               statusResponseListener) {

    /**
     * The retry's own status decides the outcome: an error status throws, a success returns the
     * response, and an unparseable body goes to throwErrorStatusParsing.
     */
    override fun throwScreenApiStatus(statusResponse: StatusResponse, chain: Chain): Response {
        if (StatusResponse.isAuthErrorStatus(statusResponse.status)) {
            // Log in again, then repeat the request once
            relogin()
            // Runs the parent's intercept on the same chain, so the request goes out again only
            // after relogin has returned.
            val response = super.intercept(chain)
            val parsedStatusResponse = response.parseStatusResponse()
            return parsedStatusResponse?.let {
                if (parsedStatusResponse.isErrorStatus()) {
                    throw ScreenApiStatusException(parsedStatusResponse)
                } else {
                    response
                }
            } ?: response.throwErrorStatusParsing()
        } else {
            throw ScreenApiStatusException(statusResponse)
        }
    }

    /**
     * Must finish logging in before it returns, because the retry follows right after; an
     * exception thrown here ends throwScreenApiStatus with no retry.
     */
    protected abstract fun relogin()
}
