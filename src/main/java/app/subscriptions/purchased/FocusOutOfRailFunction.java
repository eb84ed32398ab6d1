/*
 * A bound function reference to the fragment's getFocusOutOfRail check. Given a focus direction
 * code, it answers true and moves focus to the back button only for an upward move (33) while the
 * fragment allows leaving the rail. Every other case answers false.
 */
package app.subscriptions.purchased;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KProperty;

public final class FocusOutOfRailFunction extends FunctionReferenceImpl implements Function1 {
    public FocusOutOfRailFunction(PurchasedSubscriptionsFragment receiver$0) {
        super(1, receiver$0, PurchasedSubscriptionsFragment.class, "getFocusOutOfRail", "getFocusOutOfRail(I)Z", 0);
    }

    @Override
    public Object invoke(Object p1) {
        boolean invoke;
        int i;
        boolean z = false;

        i = ((Number) p1).intValue();
        PurchasedSubscriptionsFragment this_ = (PurchasedSubscriptionsFragment) this.receiver;
        KProperty[] kPropertyArr = PurchasedSubscriptionsFragment.$$delegatedProperties;
        // 33 is View.FOCUS_UP
        if (i == 33) {
            if (this_.isFocusOutAllowed()) {
                ((OkkoButton) this_.requireView().findViewById(tv.fenvinor.androidtv.R.id.purchasedSubscriptionBack)).requestFocus();
                // True reports that focus has already been moved to the back button; false leaves
                // the move to the caller.
                z = true;
            }
        }
        invoke = z;
        return invoke;
    }
}
