/*
 * Wraps an enum serializer so that decoding never fails with a SerializationException, because any
 * such failure returns fallbackValue instead. Encoding passes the value through unchanged,
 * including the fallback itself, and the descriptor is the one from the wrapped serializer.
 */
package serialization.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumWithFallbackSerializer<T : Enum<T>>(
    private val serializer: KSerializer<T>,
    val fallbackValue: T,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): T {
        return try {
            decoder.decodeSerializableValue(serializer)
        } catch (e: SerializationException) {
            fallbackValue
        }
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeSerializableValue(serializer, value)
    }
}
