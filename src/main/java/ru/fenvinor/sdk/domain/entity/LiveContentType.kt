package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.enums.EnumListFallbackSerializer
import serialization.enums.EnumWithFallbackSerializer

/**
 * Kind of a live (sport) content: a broadcast, its record, a review, highlights, a preview, the
 * authors' and statistics programs. Serialized by constant name; an unknown name reads
 * as UNKNOWN through [Serializer] (fields are annotated with it), and [ListSerializer] drops unknown entries.
 */
@Serializable
enum class LiveContentType {
    LIVE_ON_AIR,
    LIVE_RECORD,
    LIVE_GAME,
    FULL_GAME,
    REVIEW,
    REVIEW_SHORT,
    HIGHLIGHTS,
    PREVIEW,
    PREVIEW_SHORT,
    AUTHORS,
    STATISTICS,
    GENERAL,
    UNKNOWN;

    /** A broadcast going on now. */
    fun isLive(): Boolean = this == LIVE_ON_AIR || this == LIVE_GAME

    /** Talk without a picture of its own: the authors' and the statistics programs. */
    fun isPodcast(): Boolean = this == AUTHORS || this == STATISTICS

    /** Played along a live edge that can be sought back from: any broadcast going on now. */
    fun isRewindable(): Boolean = isLive()

    /** A game or event on air that can be started over from its beginning. */
    fun isRestartAvailable(): Boolean = this == LIVE_ON_AIR || this == LIVE_GAME

    object Serializer : EnumWithFallbackSerializer<LiveContentType>(serializer(), UNKNOWN)

    /** Used for stored values: the same reading, unknown names included. */
    object SafeSerializer : KSerializer<LiveContentType> by Serializer

    object ListSerializer : EnumListFallbackSerializer<LiveContentType>(Serializer)

    object SafeListSerializer : EnumListFallbackSerializer<LiveContentType>(Serializer)
}
