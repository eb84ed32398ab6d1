/*
 * Provides a MediaCodecVideoRenderer that changes only one decision, whether a codec needs the
 * output-surface workaround, judged purely by the codec name's prefix.
 */
package app.player.renderer

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener

/**
 * Every constructor argument is passed to the parent unchanged, so joining time, event delivery
 * and dropped-frame reporting behave exactly as in MediaCodecVideoRenderer.
 */
internal class NonGoogleVideoRenderer(
    context: Context,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    eventHandler: Handler?,
    eventListener: VideoRendererEventListener?,
    maxDroppedFramesToNotify: Int
) : MediaCodecVideoRenderer(
    context,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    eventHandler,
    eventListener,
    maxDroppedFramesToNotify
) {
    // False for Google's software codecs (names starting with "OMX.google").
    override fun codecNeedsSetOutputSurfaceWorkaround(name: String): Boolean = !name.startsWith("OMX.google")
}
