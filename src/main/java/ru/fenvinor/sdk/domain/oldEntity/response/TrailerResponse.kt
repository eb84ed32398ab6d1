package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.LiveContentType

/**
 * Сайдбар-трейлер к сезонам, видео или из раздела трейлеры.
 *
 * @property liveContentType Тип трейлера.
 * @property url URL трейлера
 * @property media список ассетов для плеера.
 * @property mimeType MIME-тип трейлера.
 * @property quality Качество трейлера.
 */
@Serializable
data class TrailerResponse(
    val liveContentType: LiveContentType? = null,
    val url: String,
    val media: MediaResponse,
) {
    /**
     * Computed from media on every read, not stored, so it is not a constructor parameter and is
     * absent from serialized output and data class equality.
     */
    val mimeType : String
        get() = media.mimeType

    /**
     * Delegates to media like mimeType.
     */
    val quality : String
        get() = media.quality
}
