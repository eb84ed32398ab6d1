/*
 * Builds the player's video renderers by always adding a NonGoogleVideoRenderer and then, unless
 * the extension mode is 0, trying to load the VP9 extension renderer by reflection. The VP9
 * renderer goes before or after the MediaCodec renderer depending on the mode. If the extension
 * class is absent it is skipped quietly, but any other construction failure stops the build.
 */
package app.player.renderer

import android.content.Context
import android.os.Handler
import java.util.ArrayList
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.video.VideoRendererEventListener

class ExtensionRenderersFactory(context: Context) : DefaultRenderersFactory(context) {

    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>
    ) {
        out.add(NonGoogleVideoRenderer(context, mediaCodecSelector, allowedVideoJoiningTimeMs,
            eventHandler, eventListener, 50))

        if (extensionRendererMode == 0) {
            return
        }

        // The MediaCodec renderer was just appended at out.size - 1. With one renderer in out,
        // mode 2 gives index 0, so VP9 is tried first, and any other nonzero mode gives index 1,
        // after it.
        val extensionRendererIndex = if (extensionRendererMode == 2) out.size - 1 else out.size

        try {
            // Reflection lets the app compile and run without the extension, but the constructor
            // signature must be exactly (long, Handler, VideoRendererEventListener, int) or
            // newInstance fails.
            val renderer = Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer")
                .getConstructor(
                    Long::class.javaPrimitiveType,
                    Handler::class.java,
                    VideoRendererEventListener::class.java,
                    Int::class.javaPrimitiveType
                )
                .newInstance(allowedVideoJoiningTimeMs, eventHandler, eventListener, 50)
            out.add(extensionRendererIndex, renderer as Renderer)
        } catch (e: ClassNotFoundException) {
            // The VP9 extension is not bundled.
        } catch (e: Exception) {
            // Only ClassNotFoundException is tolerated, so an extension that is bundled but cannot
            // be built surfaces as an unchecked error.
            throw RuntimeException("Error instantiating VP9 extension", e)
        }
    }
}
