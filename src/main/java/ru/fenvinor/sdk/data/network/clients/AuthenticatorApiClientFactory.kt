package ru.fenvinor.sdk.data.network.clients

import app.network.interceptor.AuthSignatureInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import toothpick.InjectConstructor

@InjectConstructor
 class AuthenticatorApiClientFactory(
    private val authInterceptor: AuthSignatureInterceptor,
    private val logInterceptors: @JvmSuppressWildcards List<HttpLoggingInterceptor>
) {

    companion object
}
