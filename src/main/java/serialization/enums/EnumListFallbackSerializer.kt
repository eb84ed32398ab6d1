/*
 * Serializes lists of enum values through a per-element fallback serializer and drops fallback
 * entries in both directions. When decoding, each unknown element becomes the fallback and is then
 * filtered out, so [A, unknown, B] yields [A, B]. When encoding, fallback values are removed
 * before the list is written.
 */
package serialization.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumListFallbackSerializer<T : Enum<T>>(private val fallbackSerializer: EnumWithFallbackSerializer<T>) : KSerializer<List<T>> {
    private val listSerializer: KSerializer<List<T>> = ListSerializer(fallbackSerializer);
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<T> {
        return decoder.decodeSerializableValue(listSerializer).filter { it != fallbackSerializer.fallbackValue }
    }

    override fun serialize(encoder: Encoder, value: List<T>) {
        encoder.encodeSerializableValue(listSerializer, value.filter { it != fallbackSerializer.fallbackValue })
    }
}
