package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.feature.player.common.presentation.delegates.OsdTransitionDelegate;

import tv.fenvinor.androidtv.R;

/**
 * Lazily inflates one OSD transition from the delegate's context; kind picks the resource.
 */
public final class OsdTransitionProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object delegate;

    public OsdTransitionProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new p3.w.g0(((OsdTransitionDelegate) this.delegate).context).c(R.transition.transition_slide_left_fade);
            case 1:
                Context context = ((OsdTransitionDelegate) this.delegate).context;
                return new p3.w.g0(context).c(R.transition.transition_fade_in_out);
            case 2:
                Context context2 = ((OsdTransitionDelegate) this.delegate).context;
                p3.w.d0 c = new p3.w.g0(context2).c(R.transition.transition_slide_bottom_fade);
                t3.u.c.m.d(c, "it");
                // Only the bottom slide gets a fixed 600 ms duration; the other two keep whatever
                // their resources set.
                c.H(600L);
                return c;
            default:
                throw null;
        }
    }
}
