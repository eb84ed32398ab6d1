/*
 * Writes a loosely typed value through the matching primitive encoder call. The descriptor names a
 * string kind whatever value is written, and decoding is not supported.
 */
package app.preset

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class AnySerializer : KSerializer<Any> {

    /**
     * The kind is declared as STRING even though numbers and booleans are written with their own
     * encoder calls.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "AnySerializer", PrimitiveKind.STRING
    )

    // Decoding is not supported; always yields Unit.
    override fun deserialize(decoder: Decoder) {
    }

    override fun serialize(encoder: Encoder, value: Any) {
        // Only these seven types are handled. Any other value, such as a Byte, Char or collection,
        // throws with its runtime class name.
        when (value) {
            is String -> encoder.encodeString(value)
            is Int -> encoder.encodeInt(value)
            is Short -> encoder.encodeShort(value)
            is Long -> encoder.encodeLong(value)
            is Float -> encoder.encodeFloat(value)
            is Double -> encoder.encodeDouble(value)
            is Boolean -> encoder.encodeBoolean(value)
            else -> throw SerializationException("Serializer for class '${value.javaClass.name}' is not found.")
        }
    }
}
