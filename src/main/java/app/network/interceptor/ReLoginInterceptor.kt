/*
 * Implements the relogin step of AuthErrorInterceptor by running the Loginable login flow to
 * completion on the calling network thread. includeAuthInfo keeps its default value. Any login
 * failure is passed to the optional reloginErrorInterceptor callback before it propagates.
 */
package app.network.interceptor

import ru.fenvinor.sdk.data.network.interceptors.ScreenApiStatusResponseListener as EventMarker
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import ru.fenvinor.sdk.domain.prefs.ISportPreferences as Reportable
import app.menu.repository.Loginable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

class ReLoginInterceptor @JvmOverloads constructor(
    authDataSource: Cacheable,
    globalDataSource: Dismissible,
    userDataSource: Focusable,
    sportSettingsDataSource: Reportable,
    json: Json,
    private val loginable: Loginable,
    statusResponseListener: EventMarker? = null,
    private val reloginErrorInterceptor: ((Throwable) -> Unit)? = null
): AuthErrorInterceptor(authDataSource,
                        globalDataSource,
                        userDataSource,
                        sportSettingsDataSource,
                        json,
                        statusResponseListener = statusResponseListener) {
    override fun relogin() {
        // Blocks the network thread until the login flow has finished
        runBlocking {
            // onCompletion gets a non-null cause when the flow fails or is cancelled, but it does
            // not catch it. After the callback runs, the exception leaves runBlocking and relogin,
            // so no retry happens. collect() discards the emitted values, because only completion
            // matters here.
            loginable.login()
                .onCompletion { cause -> cause?.let { reloginErrorInterceptor?.invoke(it) } }
                .collect()
        }
    }
}
