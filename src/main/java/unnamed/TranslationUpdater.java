/*
 * Moves a view vertically to offsetY, either at once (kind 0) or with an animation (kind 1). Any
 * other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.client.feature.payment.tv.ui.PaymentFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TranslationUpdater extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final float offsetY;

    public TranslationUpdater(int i, float f) {
        super(1);
        this.kind = i;
        this.offsetY = f;
    }

    @Override
    public final Unit invoke(View view) {
        int i = this.kind;
        if (i == 0) {
            view.setTranslationY(this.offsetY);
            return Unit.INSTANCE;
        } else if (i == 1) {
            // animate() starts on its own on a later frame, so no start() call is needed. The
            // interpolator gives an accelerate-decelerate curve.
            ViewPropertyAnimator interpolator = view.animate().translationY(this.offsetY)
                    .setInterpolator(new AccelerateDecelerateInterpolator());
            // The duration is set in the same call, before the animation begins, so the move lasts
            // PaymentFragment.ANIMATION_DURATION.
            interpolator.setDuration(PaymentFragment.ANIMATION_DURATION);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
