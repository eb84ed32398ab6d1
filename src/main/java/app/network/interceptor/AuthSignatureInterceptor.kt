/*
 * Adds three headers to each outgoing request: a timestamp taken from the stored server time, the
 * client version, and a SHA-256 hex digest of that timestamp followed by the secret key.
 */
package app.network.interceptor

import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import x0.a.o.c.digest.DigestHasher
import x0.a.o.c.digest.HashAlgorithm
import okhttp3.Interceptor
import okhttp3.Response
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class AuthSignatureInterceptor(private val secretKey: String,
                               private val clientVersion: String,
                               private val dataSource: Dismissible) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Uses the stored server time rather than the device clock, turned by Joda's toString into
        // an ISO 8601 string in UTC.
        val authClientTs = DateTime(dataSource.serverTime, DateTimeZone.UTC).toString()
        val newRequest = request.newBuilder()
            .url(request.url)
            .addHeader(X_AUTH_CLIENT_TS_HEADER_NAME, authClientTs)
            .addHeader(X_AUTH_CLIENT_VERSION_HEADER_NAME, clientVersion)

        // The hash input is the exact timestamp string sent in the header, timestamp first and key
        // second, so the signature and the timestamp header agree character for character.
        val authSignature = authClientTs + secretKey

        return chain.proceed(newRequest
            .addHeader(X_AUTH_SIGNATURE_HEADER_NAME, DigestHasher.hashHex(authSignature, HashAlgorithm.SHA256))
            .build())
    }

    companion object {
        private const val X_AUTH_CLIENT_TS_HEADER_NAME = "X-AUTH-CLIENT-TS"
        private const val X_AUTH_CLIENT_VERSION_HEADER_NAME = "X-AUTH-CLIENT-VERSION"
        private const val X_AUTH_SIGNATURE_HEADER_NAME = "X-AUTH-SIGNATURE"
    }
}
