package app.player.resources

import android.graphics.drawable.Drawable
import android.media.MediaDrm
import android.net.Uri
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import java.util.UUID
import r3.c.a.b.c2.u
import r3.c.a.b.h0
import r3.c.a.b.i2.e0
import r3.c.a.b.i2.g0
import r3.c.a.b.i2.l0
import r3.c.a.b.k2.e
import r3.c.a.b.k2.g
import r3.c.a.b.k2.i
import r3.c.a.b.m2.k
import r3.c.a.b.n2.j0
import r3.c.a.b.w0
import ru.fenvinor.sdk.domain.entity.player.DrmType
import tv.fenvinor.androidtv.playercore.models.PlaybackDrmInfoModel

fun Uri.createMediaSource(
    dataSourceFactory: k.a,
    drmSessionManagerProvider: u?,
): e0 {
    // A URI with no last path segment falls back to an empty extension and so takes the non-HLS
    // branch.
    val extension = lastPathSegment ?: ""
    val content = j0.J(extension)
    // Only content type 2 gets the HLS factory; every other type shares one default factory.
    val mediaFactory: g0 = when (content) {
        // content type 2: HLS
        2 -> HlsMediaSource.Factory(dataSourceFactory)
        else -> l0.a(dataSourceFactory)
    }
    // The DRM provider may be null; it is passed through unchanged.
    return mediaFactory
        .c(drmSessionManagerProvider)
        .b(w0.c().apply { b = this@createMediaSource }.a())
}

/**
 * Only Widevine maps to a scheme UUID, trying h0.d before h0.e. Null means this device supports
 * neither scheme, or the type is not Widevine.
 */
fun getDrmUuid(drmType: DrmType): UUID? {
    return when (drmType) {
        DrmType.WIDEVINE -> {
            when {
                MediaDrm.isCryptoSchemeSupported(h0.d) -> h0.d
                MediaDrm.isCryptoSchemeSupported(h0.e) -> h0.e
                else -> null
            }
        }
        else -> null
    }
}
fun PlaybackDrmInfoModel.getDrmUuid(): UUID? {
    return getDrmUuid(drmType)
}

/**
 * Returns the first renderer of the given type that has at least one track group, or -1 if none
 * has.
 */
fun i.a.getRendererIndex(trackType: Int): Int {
    for (rendererIndex in 0 until a) {
        val trackGroupArray = d[rendererIndex]

        if (c[rendererIndex] == trackType && !trackGroupArray.d()) {
            return rendererIndex
        }
    }

    // no renderer of this type with tracks
    return -1
}

/**
 * False when the selected format's r value is null or lacks "video".
 */
fun g.isVideoSelection(): Boolean {
    val containTVideo = (this as e).j().r?.contains("video") ?: false
    return containTVideo == true
}

/**
 * Only animated vector drawables are stopped; any other drawable is left as is.
 */
fun ImageView.stopVectorDrawable() {
    val image: Drawable? = drawable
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
