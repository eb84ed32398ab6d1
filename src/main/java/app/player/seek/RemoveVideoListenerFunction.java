package app.player.seek;

import r3.c.a.b.g1;
import r3.c.a.b.o2.VideoListener;
import r3.c.a.b.r1;

import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.FunctionReferenceImpl;
import t3.u.c.Intrinsics;

/**
 * Function reference that removes a video listener from the given video component.
 */
public final class RemoveVideoListenerFunction extends FunctionReferenceImpl implements Function1 {
    public RemoveVideoListenerFunction(g1.e videoComponent) {
        super(1, videoComponent, g1.e.class, "removeVideoListener", "removeVideoListener(Lcom/google/android/exoplayer2/video/VideoListener;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        VideoListener listener = (VideoListener) obj;
        // Rejects a null listener before it reaches the remove call.
        Intrinsics.e(listener, "p1");
        ((r1) (g1.e) this.receiver).f_2.remove(listener);
        return Unit.INSTANCE;
    }
}
