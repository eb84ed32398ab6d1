/*
 * Toothpick constructs this holder of OkHttp logging interceptors, and its companion object
 * declares no members.
 */
package ru.fenvinor.sdk.data.network.clients

import okhttp3.logging.HttpLoggingInterceptor
import toothpick.InjectConstructor

@InjectConstructor
class ApmApiClientFactory(
    val logInterceptors: @JvmSuppressWildcards List<HttpLoggingInterceptor>
) {

    companion object
}
