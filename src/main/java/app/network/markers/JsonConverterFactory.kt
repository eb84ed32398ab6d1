package app.network.markers

import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converters over kotlinx.serialization: bodies are written as [mediatype] and read
 * through [serialization]; with an [analytics] listener the response parse time is reported.
 */
class JsonConverterFactory(
    private val mediatype: MediaType,
    private val serialization: JsonAdapters,
    private val analytics: ResponseMarker? = null,
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> = ResponseConverter(serializer(type), serialization, analytics)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> = RequestConverter(mediatype, serializer(type), serialization)
}
