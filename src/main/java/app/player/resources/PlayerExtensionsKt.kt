/*
 * Helpers for an ExoPlayer-based player: they build a media source from a URI, pick a DRM scheme
 * UUID, find a renderer for a track type, test a track selection or drawable, and check distance
 * from the live edge. They keep no shared state and each works only on its receiver and arguments,
 * so they can be called in any order.
 */
package app.player.resources

import android.graphics.drawable.Drawable
import android.media.MediaDrm
import android.net.Uri
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import java.util.UUID
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.BaseTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.MediaItem
import ru.fenvinor.sdk.domain.entity.player.DrmType
import tv.fenvinor.androidtv.playercore.models.PlaybackDrmInfoModel

fun Uri.createMediaSource(
    dataSourceFactory: DataSource.Factory,
    drmSessionManagerProvider: DrmSessionManagerProvider?,
): MediaSource {
    // A null last path segment becomes an empty string so content-type inference always gets a
    // value; for example, a path ending in index.m3u8 picks the HLS factory and one ending in
    // movie.mp4 the progressive one.
    val extension = lastPathSegment ?: ""
    val content = Util.inferContentType(extension)
    val mediaFactory: MediaSourceFactory = when (content) {
        // content type 2: HLS
        2 -> HlsMediaSource.Factory(dataSourceFactory)
        else -> ProgressiveMediaSource.Factory(dataSourceFactory)
    }
    // Whichever factory was chosen gets the same provider, even when it is null, and the media
    // item is built from this URI alone.
    return mediaFactory
        .setDrmSessionManagerProvider(drmSessionManagerProvider)
        .createMediaSource(MediaItem.Builder().apply { setUri(this@createMediaSource) }.build())
}

/**
 * Only Widevine maps to a scheme UUID, trying C.WIDEVINE_UUID before C.PLAYREADY_UUID. Null means this device supports
 * neither scheme, or the type is not Widevine.
 */
fun getDrmUuid(drmType: DrmType): UUID? {
    return when (drmType) {
        DrmType.WIDEVINE -> {
            when {
                MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID) -> C.WIDEVINE_UUID
                MediaDrm.isCryptoSchemeSupported(C.PLAYREADY_UUID) -> C.PLAYREADY_UUID
                else -> null
            }
        }
        else -> null
    }
}
/**
 * Delegates to the top-level getDrmUuid with this model's drmType, so the same Widevine-only rule
 * applies.
 */
fun PlaybackDrmInfoModel.getDrmUuid(): UUID? {
    return getDrmUuid(drmType)
}

/**
 * Scans renderers in index order and returns the first whose type equals trackType and that has at
 * least one track group; e.g. [video without groups, audio, video with groups] searched for video
 * gives 2.
 */
fun MappingTrackSelector.MappedTrackInfo.getRendererIndex(trackType: Int): Int {
    for (rendererIndex in 0 until rendererCount) {
        val trackGroupArray = getTrackGroups(rendererIndex)

        if (getRendererType(rendererIndex) == trackType && !trackGroupArray.isEmpty) {
            return rendererIndex
        }
    }

    // no renderer of this type with tracks
    return -1
}

/**
 * False when the selected format's sampleMimeType is null or lacks "video".
 */
fun TrackSelection.isVideoSelection(): Boolean {
    // The receiver is cast to BaseTrackSelection, so any other TrackSelection throws
    // ClassCastException; "video/avc" counts as video, "audio/mp4a-latm" does not.
    val containTVideo = (this as BaseTrackSelection).selectedFormat.sampleMimeType?.contains("video") ?: false
    return containTVideo == true
}

fun ImageView.stopVectorDrawable() {
    val image: Drawable? = drawable
    // Only the compat animated vector class is stopped; any other drawable, or none, is left as it
    // is.
    if (image is AnimatedVectorDrawableCompat) {
        val vectorDrawable = image
        vectorDrawable.stop()
    }
}

/**
 * Видео считается находящимся в области трансляции, если [currentPosition] отстаёт от [duration] не более чем на 15 секунд.
 */
fun isNearLiveEdge(
    currentPosition: Long,
    duration: Long,
) = currentPosition >= duration - 15_000
