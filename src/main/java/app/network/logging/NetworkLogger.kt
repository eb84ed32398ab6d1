/*
 * Serves as the logger for OkHttp's HttpLoggingInterceptor, calling Logger2.tag("OkHttp") for each
 * message.
 */
package app.network.logging

import app.logging.Logger2
import okhttp3.logging.HttpLoggingInterceptor

class NetworkLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger2.tag("OkHttp")
    }

    companion object {
    }
}
