/*
 * Converts an asset response into a serializable stream description and picks a playable asset
 * from a list of them. AssetModel.from replaces missing numeric media fields with zero, a missing
 * license id with an empty string, missing track lists with empty lists, and a missing DRM type
 * with NO_DRM. The selection extensions keep only assets whose MIME type matches a MimeType value
 * and whose frame-rate class matches the request. They also drop DRM assets with a blank license
 * id, then choose by quality. Smaller extensions answer yes-or-no questions about tracks.
 */
package ru.fenvinor.sdk.domain.oldEntity.model

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.player.DrmType
import ru.fenvinor.sdk.domain.oldEntity.response.AssetResponse
import ru.fenvinor.sdk.domain.entity.AudioTrackChannel
import ru.fenvinor.sdk.domain.entity.MimeType
import ru.fenvinor.sdk.domain.oldEntity.utils.QualityConstants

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
         * DrmType.valueOf throws IllegalArgumentException when the response carries a DRM name
         * that is not an enum constant, so an unknown value fails the whole conversion instead of
         * falling back to NO_DRM.
         */
        fun from(item: AssetResponse): AssetModel {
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
                    AudioTrackModel(
                        id = it.langKey ?: "",
                        name = it.name ?: "",
                        language = it.contentLanguage,
                        channels = it.channels,
                        mimeType = it.mimeType
                    )
                } ?: emptyList(),
                subtitles = item.subtitles?.items?.map {
                    // The id joins the language name and the forced flag, so a forced and a normal
                    // track in one language get ids ending "-true" and "-false". Two tracks that
                    // share both values get the same id.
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

/**
 * Among equal-quality assets, maxWithOrNull keeps the first in list order. If a high-fps search
 * finds nothing, it retries once with only assets below 50 fps. For example, a 60 fps DRM asset
 * with a blank license and a 25 fps asset yields the 25 fps one.
 */
fun List<AssetModel>.getMaxQualityAssetWithLicense(tryFindHighFps: Boolean = false): AssetModel? {
    return filter { assetModel -> assetModel.mimeType in MimeType.values().map { it.value } }
        .filter { it.isHighFps == tryFindHighFps }
        .filterNot { it.drmType != DrmType.NO_DRM && it.licenseId.isBlank() }
        .maxWithOrNull { a, b -> QualityConstants.comparator.compare(a.quality, b.quality) }
        ?: if (tryFindHighFps) getMaxQualityAssetWithLicense(tryFindHighFps = false) else null
}

/**
 * Returns the first matching asset in list order whose quality string equals the request exactly,
 * using the same single fallback to assets below 50 fps.
 */
fun List<AssetModel>.getQualityAssetWithLicense(
    quality: String,
    tryFindHighFps: Boolean = false
): AssetModel? {
    return this
        .filter { assetModel -> assetModel.mimeType in MimeType.values().map { it.value } }
        .filter { it.isHighFps == tryFindHighFps }
        .find { (it.drmType == DrmType.NO_DRM || !it.licenseId.isBlank()) && quality == it.quality }
        ?: if (tryFindHighFps) getQualityAssetWithLicense(quality, tryFindHighFps = false) else null
}

fun AssetModel.hasAudio51(): Boolean = audioTracks.any { track ->
    AudioTrackChannel.DOLBY_DIGITAL == track.channels
}

fun AssetModel.hasAudioAtmos(): Boolean = audioTracks.any { track ->
    MimeType.AUDIO_EAC3_ATMOS == track.mimeType
}

fun AssetModel.hasAudioDolby(): Boolean = audioTracks.any { track ->
    MimeType.AUDIO_EAC3 == track.mimeType
}

fun AssetModel.hasSubtitles(): Boolean = subtitles.isNotEmpty()
