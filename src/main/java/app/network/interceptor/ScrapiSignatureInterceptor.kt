/*
 * Rewrites each request so its query parameters are sorted by name, adding the session token as a
 * sid parameter when includeAuthInfo is set, and then signs it. The signature is an MD5 hex digest
 * of the temp token or a fixed anonymous constant, a device-clock millisecond timestamp, and every
 * form and query parameter as name=value pairs in name order. The timestamp, the signature and a
 * User-Agent are sent as headers.
 */
package app.network.interceptor

import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import x0.a.o.c.digest.DigestHasher
import x0.a.o.c.digest.HashAlgorithm
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import java.net.URLDecoder

open class ScrapiSignatureInterceptor(
    private val authDataSource: Cacheable,
    userDataSource: Focusable,
    private val includeAuthInfo: Boolean,
) : Interceptor {

    override fun intercept(chain: Chain): Response {
        val request = chain.request()
        val url = request.url
            .newBuilder()
            .also { builder ->
                if (includeAuthInfo) {
                    authDataSource.sessionToken?.let {
                        builder.addQueryParameter(SCRAPI_EXTERNAL_ID_QUERY_PARAM_NAME, it)
                    }
                }
            }
            .build()
        // Names are sorted, but each name keeps its values in their original order: b=2&a=1&a=0
        // gives (a,1),(a,0),(b,2).
        val queryParams = url.queryParameterNames
            .sorted()
            .asSequence()
            .flatMap { name -> url.queryParameterValues(name).asSequence().map { name to it } }
            .toList()

        val sortedUrl = url.newBuilder()

        // Every original parameter is removed before the sorted list is added back; otherwise each
        // parameter would appear twice.
        url.queryParameterNames.forEach { name ->
            sortedUrl.removeAllQueryParameters(name)
        }

        queryParams.forEach {
            sortedUrl.addQueryParameter(it.first, it.second)
        }

        val finalUrl = sortedUrl.build()
        val reqClientTs = System.currentTimeMillis().toString()

        val newRequest = request.newBuilder()
            .url(finalUrl)
            .addHeader(X_SCRAPI_CLIENT_TS_HEADER_NAME, reqClientTs)

        val requestBody = request.body
        // Anonymous requests are signed with a fixed key instead of the user's token
        val signatureBase = (authDataSource.tempToken?.takeIf { includeAuthInfo } ?: API_SCRAPI_ANONYMOUS_DUMMY) + reqClientTs
        // This map keeps its keys in string order. A repeated name keeps only the last value
        // written, so a query value replaces a form value with the same name.
        val parameters = sortedMapOf<String, String>()

        if (requestBody is FormBody) {
            for (i in 0 until requestBody.size) {
                parameters[requestBody.encodedName(i)] = URLDecoder.decode(requestBody.encodedValue(i), "UTF-8")
            }
        }

        finalUrl.encodedQuery?.split("&")?.forEach {
            val split = it.split("=")
            // A parameter with no '=' is signed with an empty value, so a=1&b gives b with the
            // value "".
            parameters[split[0]] = URLDecoder.decode(split.getOrElse(1) { "" }, "UTF-8")
        }

        // Signature input: token, timestamp and all parameters sorted by name
        val data = StringBuilder(signatureBase)
            .append(parameters.entries.joinToString(separator = "") { "${it.key}=${it.value}" })
            .toString()

        // For token T, timestamp 123 and parameters b=2 and a=1, the digest input is T123a=1b=2.
        // addHeader appends, so a User-Agent already on the request stays alongside this one.
        return chain.proceed(newRequest.addHeader(X_SCRAPI_SIGNATURE_HEADER_NAME, DigestHasher.hashHex(data, HashAlgorithm.MD5))
            .addHeader("User-Agent", "Acme Android client")
            .build())
    }

    companion object {
        private const val SCRAPI_EXTERNAL_ID_QUERY_PARAM_NAME = "sid"
        private const val X_SCRAPI_CLIENT_TS_HEADER_NAME = "X-SCRAPI-CLIENT-TS"
        private const val X_SCRAPI_SIGNATURE_HEADER_NAME = "X-SCRAPI-SIGNATURE"
        private const val API_SCRAPI_ANONYMOUS_DUMMY = "ANONYMOUS_SID_PLACEHOLDER"
    }
}
