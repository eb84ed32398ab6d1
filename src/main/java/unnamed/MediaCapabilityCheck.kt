package unnamed

import android.content.Context
import android.os.Build
import android.view.Display
import android.view.WindowManager
import app.apm.repository.DeviceInfoProvider
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil

class MediaCapabilityCheck(val mode: Int, val host: Any) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (mode) {
            // Decoder lookup failures are swallowed; the result depends only on the audio
            // capabilities below.
            0 -> // Checks whether multichannel E-AC3 output is supported
                try {
                    // Queries the E-AC3 decoders; the results are not used.
                    MediaCodecUtil.getDecoderInfos("audio/eac3", false, false)?.forEach { it.isAudioChannelCountSupportedV21(6) }
                } catch (e: MediaCodecUtil.DecoderQueryException) {
                    // Do nothing.
                }.let {
                    // 6 is the E-AC3 encoding; at least 6 output channels (5.1) are required.
                    val audioProcessor = AudioCapabilities.getCapabilities((host as DeviceInfoProvider).context)
                    // Both conditions are required: encoding 6 supported and a maximum channel
                    // count of 6 or more, so a 5.1 output gives true.
                    audioProcessor.supportsEncoding(6) && audioProcessor.maxChannelCount >= 6
                }
            1 -> {
                var supportsHdrDisplay = false
                // On API levels below 24 this always returns false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // HDR API is available for API >= 24
                    val windowManager = (host as DeviceInfoProvider).context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val defaultDisplay = windowManager.defaultDisplay
                    if (defaultDisplay != null) {
                        val capabilities = defaultDisplay.hdrCapabilities
                        if (capabilities != null) {
                            // Only HDR10 counts; a display reporting other HDR types but not HDR10
                            // gives false, as does a null type array.
                            supportsHdrDisplay = capabilities.supportedHdrTypes?.contains(Display.HdrCapabilities.HDR_TYPE_HDR10) == true
                        }
                    }
                }
                supportsHdrDisplay
            }
            else -> throw NullPointerException()
        }
    }
}
