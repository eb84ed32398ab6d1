package ru.fenvinor.tv.app

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The media side of a device that a test gives Robolectric, so that ExoPlayer plays the stand-in's
 * media as on a device.
 *
 * No decoder is needed for it: the stand-in serves PCM (a WAV, audio/raw), which ExoPlayer 2.14.2
 * plays without MediaCodec. MediaCodecAudioRenderer answers FORMAT_HANDLED for a format that the
 * audio sink takes, and then uses bypass mode (shouldUseBypass), which writes the samples straight
 * to the AudioTrack.
 *
 * What a device has and Robolectric lacks is an audio output that plays at its sample rate.
 * ShadowAudioTrack counts every written frame as played at once (its playback head is the number
 * of frames written). ExoPlayer's clock is that head, so it raced ahead as fast as the renderer
 * wrote, past what was loaded. ExoPlayer then stopped with "Playback stuck buffering and not
 * loading", which the player showed as its error dialog. [AudioOutput] moves the head at the
 * track's sample rate while the track plays, by Robolectric's clock, as far as the frames written.
 *
 * The app's tests (AppTest) and StartApp take it with `@Config(shadows = [Decoders.AudioOutput::class])`.
 * A shadow can't be installed from inside a running test.
 */
object Decoders {

    /** An AudioTrack whose playback head moves on at the sample rate, as a device's output does. */
    @Implements(AudioTrack::class)
    class AudioOutput : ShadowAudioTrack() {

        @field:RealObject
        private lateinit var track: AudioTrack

        private var playedFrames = 0L
        private var lastMs = -1L

        @Implementation
        override fun getPlaybackHeadPosition(): Int {
            val written = super.getPlaybackHeadPosition().toLong()
            val now = SystemClock.uptimeMillis()
            if (track.playState == AudioTrack.PLAYSTATE_PLAYING && lastMs >= 0) {
                playedFrames += (now - lastMs) * track.sampleRate / 1000
            }
            lastMs = now
            playedFrames = minOf(playedFrames, written)
            return playedFrames.toInt()
        }

        @Implementation
        override fun flush() {
            super.flush()
            playedFrames = 0
        }
    }
}
