/*
 * Converts between values and OkHttp bodies for the request and response converters, using a
 * sealed adapter type whose single implementation works through a kotlinx.serialization Json
 * instance.
 */
package app.network.markers

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import ru.fenvinor.sdk.domain.oldEntity.response.JsonValueResponse

sealed class JsonAdapters {
    abstract fun <T> encode(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody
    abstract fun <T : Any> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T?

    class JsonBodySerializer(
        private val json: Json
    ) : JsonAdapters() {

        override fun <T> encode(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody {
            val string = json.encodeToString(saver, value)
            return string.toRequestBody(contentType)
        }

        override fun <T : Any> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T? {
            // ResponseBody.string() reads the whole body and closes it, so each body can be
            // decoded only once.
            val string = body.string()
            // Parsing to a JsonElement first lets JsonValueResponse results keep the raw tree in
            // jsonValue alongside the decoded fields.
            val element = json.parseToJsonElement(string)
            return json.decodeFromJsonElement(loader, element).apply {
                if (this is JsonValueResponse) {
                    jsonValue = element
                }
            }
        }
    }
}
