/*
 * Routes view focus changes to the view model of one of three screens, chosen by kind. Kind 0 is a
 * sport fragment reached through SportFragment.FocusHolder. Kind 1 is the subscriptions main
 * fragment, through its FocusHolder. Kind 2 is the purchased-subscriptions fragment, through a
 * SubscriptionInfoObserver. Each path checks the lifecycle of the same fragment whose view model
 * it then calls, and passes the focused flag on unchanged.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.sport.tournament.SportFragment;
import app.subscriptions.purchased.PurchasedSubscriptionsFragment;
import app.subscriptions.purchased.SubscriptionInfoObserver;
import app.subscriptions.tv.main.SubscriptionsMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ResumedLifecycleFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Held as Object and cast according to kind; a holder that does not match the kind throws
     * ClassCastException on the first focus event.
     */
    public final Object target;

    public ResumedLifecycleFocusListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Lifecycle.State resumed = Lifecycle.State.RESUMED;
        // Focus changes are forwarded only while the owning screen is resumed
        switch (this.kind) {
            case 0:
                Lifecycle lifecycle = ((SportFragment.FocusHolder) this.target).owner.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                // The state equals RESUMED only between onResume and onPause; focus gained in any
                // other state is lost, not delivered later.
                if (lifecycle.getCurrentState() == resumed) {
                    SportFragment.requireViewModel(((SportFragment.FocusHolder) this.target).owner).onFocusChanged(z);
                    return;
                }
                return;
            case 1:
                Lifecycle lifecycle2 = ((SubscriptionsMainFragment.FocusHolder) this.target).owner.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle2, "lifecycle");
                if (lifecycle2.getCurrentState() == resumed) {
                    SubscriptionsMainFragment.requireViewModel(((SubscriptionsMainFragment.FocusHolder) this.target).owner).onFocusChanged(z);
                    return;
                }
                return;
            case 2:
                Lifecycle lifecycle3 = ((SubscriptionInfoObserver) this.target).fragment.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle3, "lifecycle");
                if (lifecycle3.getCurrentState() == resumed) {
                    PurchasedSubscriptionsFragment.requireViewModel(((SubscriptionInfoObserver) this.target).fragment).onFocusChanged(z);
                    return;
                }
                return;
            default:
                // Any kind other than 0 to 2 throws NullPointerException on the first focus
                // change.
                throw null;
        }
    }
}
