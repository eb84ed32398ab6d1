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
 * types (ElementMapper matches only those); the ones after them are the player's own kinds. Code
 * across the tree matches on ordinals (0 MOVIE, 1 MP_MOVIE, 2 SERIAL, 3 LIVE_EVENT, 4 COLLECTION,
 * 5 GAME, 6 PROGRAM, 7 SPORT_COLLECTION, 8 TOURNAMENT, 12 SEASON, 13 EPISODE, 17 SUBSCRIPTION), so
 * the order is fixed.
 */
@Serializable(with = ElementType.Serializer::class)
enum class ElementType {
    MOVIE,
    MP_MOVIE,
    SERIAL,
    LIVE_EVENT,
    COLLECTION,
    GAME,
    PROGRAM,
    SPORT_COLLECTION,
    TOURNAMENT,
    PERSON,
    TEAM,
    GENRE,
    SEASON,
    EPISODE,
    CHANNEL,
    MULTIPART_MOVIE,
    TOUR,
    SUBSCRIPTION,
    PROMO,
    OFFER,
    CATEGORY,
    SEARCH_RESULTS,
    TRAILER,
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
