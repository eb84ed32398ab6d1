/*
 * Wraps the video component's removeVideoListener as a one-argument Kotlin function reference, so
 * removal can be held as a value and called later with a listener. invoke casts its argument to
 * VideoListener and throws on null. It then casts the bound receiver to SimpleExoPlayer, which any
 * other component type fails, and returns Unit.
 */
package app.player.seek;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveVideoListenerFunction extends FunctionReferenceImpl implements Function1 {
    public RemoveVideoListenerFunction(ExoPlayer.VideoComponent videoComponent) {
        super(1, videoComponent, ExoPlayer.VideoComponent.class, "removeVideoListener", "removeVideoListener(Lcom/google/android/exoplayer2/video/VideoListener;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        VideoListener listener = (VideoListener) obj;
        Intrinsics.checkNotNullParameter(listener, "p1");
        ((SimpleExoPlayer) (ExoPlayer.VideoComponent) this.receiver).removeVideoListener(listener);
        return Unit.INSTANCE;
    }
}
