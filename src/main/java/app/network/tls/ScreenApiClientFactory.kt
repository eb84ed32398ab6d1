/*
 * Builds the OkHttp client for the screen API with fixed timeouts and the interceptors passed to
 * the factory.
 */
package app.network.tls

import app.network.interceptor.ScreenApiInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class ScreenApiClientFactory(
    val logInterceptors: List<HttpLoggingInterceptor>,
    val errorHandlerInterceptor: ScreenApiInterceptor,
    val analyticsInterceptor: Interceptor?
) {

    companion object {
    }

    fun buildClient(): OkHttpClient {
        // Connect and write time out after 10 seconds, while reading is allowed 30 seconds.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(errorHandlerInterceptor)
            .apply {
                logInterceptors.forEach { addInterceptor(it) }
                analyticsInterceptor?.also { addInterceptor(it) }
            }
            .build()
    }
}
