/*
 * Holds the status interceptor and logging interceptors for a login API client; it builds no
 * client itself.
 */
package app.network.tls

import okhttp3.logging.HttpLoggingInterceptor
import ru.fenvinor.sdk.data.network.interceptors.ScreenApiStatusInterceptor

class LoginApiClientFactory(
    val authInterceptor: ScreenApiStatusInterceptor,
    val logInterceptors: List<HttpLoggingInterceptor>
) {

    companion object {
    }
}
