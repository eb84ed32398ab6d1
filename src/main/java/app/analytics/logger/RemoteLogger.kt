/*
 * Sends buffered log strings to the configured user logger URL as a plain-text POST. It plugs into
 * the LoggerManager cycle through serialize, deserialize, buildRequest and onSendFinished. The
 * entries are already strings, so serialization passes them through unchanged. After each send, a
 * task on a background HandlerThread sets sending to true again after a five-second delay.
 */
package app.analytics.logger

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences as AuthDataSource
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as UserDataSource
import app.menu.repository.DeviceInfo
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.fenvinor.sdk.domain.entity.config.ConfigModel

class RemoteLogger(
    context: Context,
    client: OkHttpClient,
    private val authDataSource: AuthDataSource,
    private val userDataSource: UserDataSource,
    private val deviceInfo: DeviceInfo,
    private val config: ConfigModel,
) : LoggerManager<String>(
    context,
    LoggerParams("UserLoggerManager", CountLoggerMode(size = 50)),
    client,
) {
    /**
     * The handler is created lazily, so the BackgroundLogger thread starts only on the first
     * scheduled flush and then keeps running.
     */
    private val handler by lazy {
        val handlerThread = HandlerThread("BackgroundLogger")
        handlerThread.start()
        Handler(handlerThread.looper)
    }
    /**
     * Sets the inherited sending flag, and runs only from the handler once the delay has passed.
     */
    private val flushTask = Runnable { sending = true }

    override fun serialize(obj: String): String = obj

    override fun deserialize(objJson: String): String = objJson

    override fun buildRequest(objectsToSend: List<String>): SendResult {
        val url = config.userLoggerUrl
        val contentHeaders = mapOf(
            "Content-Type" to "text/plain",
            "User-Agent" to "Kinora Android client",
        ).toHeaders()
        // The body is one line of space-separated labels, and the list is appended through its
        // toString; for example, two entries appear as [a, b].
        val rawBody = buildString() {
            append("sid: ").append(authDataSource.sessionToken).append(" ")
            append("did: ").append(deviceInfo.deviceId).append(" ")
            append("uid: ").append(userDataSource.userId).append(" ")
            append("log: ").append(objectsToSend).append(" ")
            append("SPEEDTEST")
        }
        val body = rawBody.toRequestBody("text/plain".toMediaTypeOrNull())
        return SendResult(
            Request.Builder()
                .headers(contentHeaders)
                .post(body)
                .url(url)
                .build(),
            false
        )
    }

    override fun onSendFinished() {
        scheduleFlush()
    }

    // Restarts the delay after which sending is allowed again
    fun scheduleFlush() {
        // Removing the pending task first means repeated calls push the deadline back instead of
        // queuing extra flushes.
        handler.removeCallbacks(flushTask)
        handler.postDelayed(flushTask, 5000)
    }

    companion object
}
