/*
 * Retrofit request converter that builds a request body by passing its content type and
 * serialization strategy to a JsonAdapters instance.
 */
package app.network.markers

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class RequestConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: JsonAdapters
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        return serializer.encode(contentType, saver, value)
    }
}
