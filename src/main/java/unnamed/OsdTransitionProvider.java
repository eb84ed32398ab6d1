/*
 * Builds a fresh transition for the player's on-screen display on each call, inflated from the
 * delegate's context. Kind 0 gives a slide-left fade, kind 1 a fade in and out, and kind 2 a
 * slide-bottom fade.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.feature.player.common.presentation.delegates.OsdTransitionDelegate;

import tv.fenvinor.androidtv.R;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import kotlin.jvm.internal.Intrinsics;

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
                return TransitionInflater.from(((OsdTransitionDelegate) this.delegate).context).inflateTransition(R.transition.transition_slide_left_fade);
            case 1:
                Context context = ((OsdTransitionDelegate) this.delegate).context;
                return TransitionInflater.from(context).inflateTransition(R.transition.transition_fade_in_out);
            case 2:
                Context context2 = ((OsdTransitionDelegate) this.delegate).context;
                Transition c = TransitionInflater.from(context2).inflateTransition(R.transition.transition_slide_bottom_fade);
                // The inflated transition is checked for null before its duration is overridden to
                // 600 ms. Kinds 0 and 1 keep whatever duration the resource defines.
                Intrinsics.checkNotNullExpressionValue(c, "it");
                c.setDuration(600L);
                return c;
            default:
                // Any kind outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }
}
