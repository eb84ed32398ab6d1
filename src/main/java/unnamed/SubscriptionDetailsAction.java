/*
 * Zero-argument actions that ask a SubscriptionDetailsFragment's view model to refresh. Ids 0, 1
 * and 2 all do the same thing and return Unit.
 */
package unnamed;

import app.subscriptions.ui.details.SubscriptionDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionDetailsAction extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public SubscriptionDetailsAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        if (i == 0) {
            // The view model is looked up on each invoke rather than stored, so the action holds
            // only a reference to the fragment.
            SubscriptionDetailsFragment.requireViewModel((SubscriptionDetailsFragment) this.target).refresh();
            return unit;
        } else if (i == 1) {
            SubscriptionDetailsFragment.requireViewModel((SubscriptionDetailsFragment) this.target).refresh();
            return unit;
        } else if (i == 2) {
            SubscriptionDetailsFragment.requireViewModel((SubscriptionDetailsFragment) this.target).refresh();
            return unit;
        } else {
            // Any other id throws a NullPointerException.
            throw null;
        }
    }
}
