package unnamed;

import app.subscriptions.ui.details.SubscriptionDetailsFragment;

/**
 * All three ids refresh the subscription details view model; they are separate ids so each caller
 * has its own instance.
 */
public final class SubscriptionDetailsAction extends t3.u.c.n implements t3.u.b.a {
    public final int id;
    public final Object target;

    public SubscriptionDetailsAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        t3.p unit = t3.p.a;
        int i = this.id;
        if (i == 0) {
            SubscriptionDetailsFragment.requireViewModel((SubscriptionDetailsFragment) this.target).refresh();
            return unit;
        } else if (i == 1) {
            SubscriptionDetailsFragment.requireViewModel((SubscriptionDetailsFragment) this.target).refresh();
            return unit;
        } else if (i == 2) {
            SubscriptionDetailsFragment.requireViewModel((SubscriptionDetailsFragment) this.target).refresh();
            return unit;
        } else {
            // Ids other than 0..2 throw a NullPointerException.
            throw null;
        }
    }
}
