package app.player.renderer

import android.content.Context
import android.os.Handler
import r3.c.a.b.e2.t
import r3.c.a.b.o2.n
import r3.c.a.b.o2.w

/**
 * Video renderer whose codec filter rejects Google's software decoders; everything else comes from
 * the base renderer.
 */
internal class NonGoogleVideoRenderer(
    context: Context,
    mediaCodecSelector: t,
    allowedJoiningTimeMs: Long,
    eventHandler: Handler?,
    eventListener: w?,
    maxDroppedFramesToNotify: Int
) : n(
    context,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    eventHandler,
    eventListener,
    maxDroppedFramesToNotify
) {
    // False for Google's software codecs (names starting with "OMX.google").
    override fun u0(name: String): Boolean = !name.startsWith("OMX.google")
}
