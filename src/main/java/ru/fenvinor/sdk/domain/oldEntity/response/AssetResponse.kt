package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.LiveContentType

/**
 * One playable stream of an element: its url, encoding, tracks and the license it needs.
 */
@Serializable
data class AssetResponse(
    val url: String,
    val media: MediaResponse,
    val licenseId: String? = null,
    val audioTracks: AudioTrackListResponse? = null,
    val subtitles: SubtitleListResponse? = null,
    @Serializable(with = LiveContentType.Serializer::class)
    val liveContentType: LiveContentType? = null,
    val failoverUrls: List<String>? = null,
    val wmData: String? = null,
)
