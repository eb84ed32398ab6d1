/*
 * Takes each response from the superclass interceptor and reads its body as a StatusResponse
 * without consuming it. It copies the server time, the show-score preference and the UI screen
 * attributes into preferences, then hands the status to the optional listener. A body that is
 * missing or fails to parse raises ErrorStatusParsingException, an IOException carrying the
 * method, URL and raw body. An error status goes to throwScreenApiStatus, which subclasses may
 * override to return a response instead of throwing.
 */
package ru.fenvinor.sdk.data.network.interceptors

import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as Cacheable
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as Dismissible
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import ru.fenvinor.sdk.domain.prefs.ISportPreferences as Reportable
import ru.fenvinor.sdk.data.network.interceptors.ScreenApiStatusResponseListener as EventMarker
import app.network.interceptor.ScreenApiInterceptor
import app.network.interceptor.ScrapiSignatureInterceptor
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse
import java.io.IOException
import app.view.extensions.safetyReadText
import timber.log.Timber

/**
 * Общий перехватчик:
 * - производит парсинг юзер данных из ответа о статусе
 * - сообщает об ошибке с сервера
 */
open class ScreenApiStatusInterceptor @JvmOverloads constructor(
    authDataSource: Cacheable,
    private val globalDataSource: Dismissible,
    userDataSource: Focusable,
    private val sportSettingsDataSource: Reportable,
    private val json: Json,
    includeAuthInfo: Boolean = true,
    private val statusResponseListener: EventMarker? = null
) : ScrapiSignatureInterceptor(authDataSource, userDataSource, includeAuthInfo),
    ScreenApiInterceptor {

    @Suppress("LongMethod", "ComplexMethod")
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = super.intercept(chain)

        // Parsing fails the whole call: a missing body or a SerializationException both lead to
        // the throw, so nothing below runs.
        val statusResponse = response.parseStatusResponse() ?:
        response.throwErrorStatusParsing()

        statusResponse.serviceInfo?.serverTime?.let {
            globalDataSource.setServerTime(it)
        }

        // Parsed with toBoolean, so any value other than "true", ignoring case, stores false.
        statusResponse.userInfo?.preferences?.isShowScoreAllowed?.let {
            sportSettingsDataSource.isShowScoreAllowed = it.toBoolean()
        }

        // Every attribute is written as a string under its own key, overwriting any earlier value
        // for that key.
        statusResponse.uiScreenInfo?.attributes?.asSequence()?.forEach { (key, value) ->
            globalDataSource.putString(key, value)
        }

        // The listener sees error statuses too, because it runs before the status check.
        statusResponseListener?.handleOnLoggerStateChanged(
            response = statusResponse
        )

        // This check comes last, so preferences are already updated even when the status turns out
        // to be an error.
        return if (statusResponse.isErrorStatus()) {
            throwScreenApiStatus(statusResponse, chain)
        } else response
    }

    protected fun Response.parseStatusResponse() =
        body?.source()?.apply { request(Long.MAX_VALUE) }?.buffer?.clone()?.readUtf8()?.let {
            try {
                json.decodeFromString(StatusResponse.serializer(), it)
            } catch (exception: SerializationException) {
                Timber.e(exception)
                null
            }
        }

    protected fun Response.throwErrorStatusParsing(): Nothing {
        val url = request.url.toString()
        val method = request.method

        // By now the buffer holds the whole body when there is one. With no body, bodyString is
        // null and the message shows the text "null".
        val bodyString = body?.source()
            ?.buffer
            ?.clone()
            ?.inputStream()
            ?.let { it.safetyReadText() }

        throw ErrorStatusParsingException("$method $url\n$bodyString")
    }

    /**
     * Open so a subclass can turn an error status into a response, for example by retrying through
     * the chain, instead of throwing.
     */
    open fun throwScreenApiStatus(statusResponse: StatusResponse, chain: Interceptor.Chain): Response {
        throw ScreenApiStatusException(statusResponse)
    }

    class ErrorStatusParsingException(message: String) : IOException(message)
}
