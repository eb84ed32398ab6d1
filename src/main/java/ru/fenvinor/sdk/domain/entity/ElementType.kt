package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Type of an element of the screen API. On the wire the type is the constant's name in any letter
 * case ("movie", "MOVIE"); an unknown type reads as UNKNOWN. The first 23 constants are the wire
 * types (ElementMapper matches only those); the ones after them are the player's own kinds.
 */
@Serializable(with = ElementType.Serializer::class)
enum class ElementType {
    MOVIE,
    SERIAL,
    SEASON,
    EPISODE,
    MULTIPART_MOVIE,
    MP_MOVIE,
    COLLECTION,
    SUBSCRIPTION,
    PERSON,
    GENRE,
    LIVE_EVENT,
    GAME,
    TOURNAMENT,
    SPORT_COLLECTION,
    PROGRAM,
    TEAM,
    TOUR,
    CHANNEL,
    TRAILER,
    PROMO,
    OFFER,
    CATEGORY,
    SEARCH_RESULTS,
    Match,
    SportTvChannel,
    LiveSportTrailer,
    UNKNOWN;

    /** The name the server sends and expects. */
    val wireName: String
        get() = name.lowercase()

    companion object {
        /** Case-insensitive; null or an unknown name gives UNKNOWN. */
        @JvmStatic
        fun fromWireName(name: String?): ElementType =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
    }

    object Serializer : KSerializer<ElementType> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("ru.fenvinor.sdk.domain.entity.ElementType", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): ElementType = fromWireName(decoder.decodeString())

        override fun serialize(encoder: Encoder, value: ElementType) = encoder.encodeString(value.wireName)
    }
}
