/*
 * Toothpick constructs this holder of the signing interceptor and the logging interceptors.
 * @JvmSuppressWildcards keeps the list type as plain List<HttpLoggingInterceptor> for injection.
 */
package ru.fenvinor.sdk.data.network.clients

import app.network.interceptor.AuthSignatureInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import toothpick.InjectConstructor

@InjectConstructor
 class AuthenticatorApiClientFactory(
    val authInterceptor: AuthSignatureInterceptor,
    val logInterceptors: @JvmSuppressWildcards List<HttpLoggingInterceptor>
) {

    companion object
}
