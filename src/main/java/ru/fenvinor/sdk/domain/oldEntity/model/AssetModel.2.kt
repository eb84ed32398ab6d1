package ru.fenvinor.sdk.domain.oldEntity.model

import ru.fenvinor.sdk.domain.entity.AudioTrackChannel
import ru.fenvinor.sdk.domain.entity.MimeType
import ru.fenvinor.sdk.domain.entity.player.DrmType
import ru.fenvinor.sdk.domain.oldEntity.utils.QualityConstants

/**
 * Keeps only assets whose mime type is a known MimeType value, matching fps flag, and not
 * DRM-protected without a license id; highest quality wins. If no high-fps asset qualifies,
 * retries once without high fps, otherwise returns null.
 */
fun List<AssetModel>.getMaxQualityAssetWithLicense(tryFindHighFps: Boolean = false): AssetModel? {
    return filter { assetModel -> assetModel.mimeType in MimeType.values().map { it.value } }
        .filter { it.isHighFps == tryFindHighFps }
        .filterNot { it.drmType != DrmType.NO_DRM && it.licenseId.isBlank() }
        .maxWithOrNull { a, b -> QualityConstants.comparator.compare(a.quality, b.quality) }
        ?: if (tryFindHighFps) getMaxQualityAssetWithLicense(tryFindHighFps = false) else null
}

/**
 * Returns the first asset with exactly this quality that is either DRM-free or has a non-blank
 * license id, falling back to non-high-fps when high fps finds nothing.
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
