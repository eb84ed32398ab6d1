package app.preset

import kotlinx.serialization.json.Json

/**
 * The app's JSON settings for server responses and stored JSON columns: unknown keys are
 * skipped, lenient input is accepted and a null for a non-null field with a default takes
 * the default.
 */
object JsonCodec {

    private val shared: Json by lazy { create() }

    /** A new Json with the app's settings (the instance bound in DI). */
    @JvmStatic
    fun create(): Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    /** The shared instance; Java reads it as getJson(). */
    @JvmStatic
    @JvmName("getJson")
    fun json(): Json = shared
}
