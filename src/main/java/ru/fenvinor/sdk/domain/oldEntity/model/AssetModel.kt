package ru.fenvinor.sdk.domain.oldEntity.model

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.player.DrmType
import ru.fenvinor.sdk.domain.oldEntity.response.AssetResponse

@Serializable
data class AssetModel(
    val url: String,
    val drmType: DrmType,
    val licenseId: String,
    val quality: String,
    val width: Int,
    val height: Int,
    val size: Int,
    val mimeType: String,
    val audioTracks: List<AudioTrackModel>,
    val subtitles: List<SubtitleTrackModel>,
    val liveContentType: LiveContentType?,
    val failoverUrls: List<String>,
    val wmData: String?,
    val fps: Int,
) {

    /**
     * Проверка, является ли asset качеством HFR (50 кадров в секунду и выше)
     */
    val isHighFps: Boolean
        get() = fps >= 50

    companion object {

        /**
         * fps is truncated by toInt, so 49.97 becomes 49 and the asset does not count as
         * isHighFps.
         */
        fun from(item: AssetResponse): AssetModel {
            // Missing media fields become 0 and missing lists become empty. DrmType.valueOf throws
            // IllegalArgumentException for a drmType string that matches no constant, and only a
            // null drmType falls back to NO_DRM.
            return AssetModel(
                url = item.url,
                drmType = DrmType.valueOf(item.media.drmType ?: DrmType.NO_DRM.name),
                licenseId = item.licenseId ?: "",
                quality = item.media.quality,
                width = item.media.width ?: 0,
                height = item.media.height ?: 0,
                size = item.media.size ?: 0,
                mimeType = item.media.mimeType,
                audioTracks = item.audioTracks?.items?.map {
                    // A null langKey or name becomes an empty string rather than null.
                    AudioTrackModel(
                        id = it.langKey ?: "",
                        name = it.name ?: "",
                        language = it.contentLanguage,
                        channels = it.channels,
                        mimeType = it.mimeType
                    )
                } ?: emptyList(),
                subtitles = item.subtitles?.items?.map {
                    // langKey joins language and forced flag, e.g. "ru" and true give "ru-true",
                    // so a forced and a regular track in the same language get different keys.
                    SubtitleTrackModel(
                        url = it.url,
                        forced = it.forced,
                        language = it.contentLanguage,
                        name = it.name,
                        mimeType = it.mimeType,
                        id = it.contentLanguage.name + "-" + it.forced
                    )
                } ?: emptyList(),
                liveContentType = item.liveContentType,
                failoverUrls = item.failoverUrls ?: emptyList(),
                wmData = item.wmData,
                fps = item.media.fps?.toInt() ?: 0
            )
        }

        const val DOLBY_ATMOS = "Atmos"
    }
}
