/*
 * Models a sports program as a serializable catalogue item that can be played through the
 * PlayableContent interface. Instances come either from the primary constructor (used by
 * deserialization) or from the secondary constructor, which maps a CatalogueElementEntity and
 * fills in defaults for its nullable fields. The PlayableContent members then read these stored
 * fields back under the interface's names, and the time checks delegate to mapper extension
 * functions.
 */
package ru.fenvinor.sdk.domain.entity.sport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import app.catalogue.state.PlayableContent
import app.mapper.isAllowedAtTime
import app.mapper.isPurchasable
import app.view.extensions.longOrZero

import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.Trailer
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity

@Serializable
public data class Program(
    @SerialName("id")
    override val id: String,
    @SerialName("name")
    public val name: String,
    @SerialName("cover") 
    override val cover: String,
    @SerialName("alias")
    override val alias: String,
    @SerialName("description")
    override val description: String,
    /** Список доступных языков аудиодорожки. */
    @SerialName("audioTrackLangs")
    @Serializable(with = ContentLanguage.SafeSerializer::class)
    public val audioTrackLangs: List<ContentLanguage>?,
    /** Тип трансляции. */
    @SerialName("liveContentType")
    @Serializable(with = LiveContentType.Serializer::class)
    public val liveContentType: LiveContentType?,
    @SerialName("playbackTimeMark")
    public val playbackTimeMark: Long,
    @SerialName("duration")
    public val duration: Long,
    @SerialName("hasFullHd")
    public val hasFullHd: Boolean,
    @SerialName("hasHd")
    public val hasHd: Boolean,
    /** true для трансляций с высокой частотой кадров. */
    @SerialName("hasHighFps")
    public val hasHighFps: Boolean,
    /** Бесплатность. */
    @SerialName("freeContent")
    public val freeContent: Boolean,
    @SerialName("expireDateMs")
    public val expireDateMs: Long?,
    @SerialName("tournament")
    public val tournament: Tournament?,
    @SerialName("isActivated")
    public val isActivated: Boolean,
    @SerialName("trailersList")
    public val trailersList: List<Trailer>,
    @SerialName("accessAge")
    public val accessAge: String?,
) : PlayableContent {

    /**
     * Set to PROGRAM by the initializer rather than taken from a constructor argument, so callers
     * cannot pass another type.
     */
    @SerialName("type")
    override val type: ElementType = ElementType.PROGRAM

    /**
     * Falls back to UNKNOWN only when liveContentType is null; liveType reads this value instead
     * of the nullable field.
     */
    @SerialName("highestPriorityContentType")
    public val highestPriorityContentType: LiveContentType = liveContentType ?: LiveContentType.UNKNOWN

    /**
     * The mapping replaces a null description with an empty string and a null liveContentType with
     * GENERAL, so programs built here never fall back to UNKNOWN. Because videoQuality is compared
     * to one value at a time, at most one of hasFullHd and hasHd is true: FULL_HD gives true and
     * false.
     */
    public constructor(entity: CatalogueElementEntity) : this(
        id = entity.id,
        name = entity.name,
        cover = entity.cover,
        alias = entity.alias,
        description = entity.description ?: "",
        audioTrackLangs = entity.audioTrackLangs,
        liveContentType = entity.liveContentType ?: LiveContentType.GENERAL,
        playbackTimeMark = entity.playbackTimeMark.longOrZero(),
        duration = entity.duration.longOrZero(),
        hasFullHd = entity.videoQuality == CatalogueElementEntity.VideoQuality.FULL_HD,
        hasHd = entity.videoQuality == CatalogueElementEntity.VideoQuality.HD,
        hasHighFps = entity.hasHighFps,
        freeContent = entity.freeContent,
        expireDateMs = entity.expireDateMs,
        tournament = entity.tournament?.let(::Tournament),
        isActivated = !entity.needActivate,
        trailersList = entity.trailersList,
        accessAge = entity.accessAge,
    )

    /**
     * The title is the alias, not the name field.
     */
    override val title: String
        get() = alias

    val coverUrl: String
        get() = cover

    override val liveType: LiveContentType
        get() = highestPriorityContentType

    /**
     * Reports the activation flag, which the secondary constructor sets as the negation of
     * needActivate.
     */
    override fun isLive(): Boolean = isActivated

    /**
     * Exposes the program's duration.
     */
    override val durationMillis: Long?
        get() = duration

    override fun isFree(): Boolean = freeContent

    /**
     * Returns the stored list itself, so an empty trailersList gives an empty result.
     */
    override val trailers: List<Trailer>
        get() = trailersList

    /**
     * Both checks pass the timestamp unchanged to extension functions on this program.
     */
    override fun isAllowedAt(timeMs: Long): Boolean = isAllowedAtTime(timeMs)
    override fun isAvailableAt(timeMs: Long): Boolean = isPurchasable(timeMs)
}
