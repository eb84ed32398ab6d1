/*
 * Holds the two actions of the payment success dialog, chosen by kind, and both end with the same
 * Q(false, false) call on the dialog. Kind 0 asks the dialog's view model to handle its state.
 * Kind 1 reads the subscription navigation target through the view model's router and navigates to
 * that screen.
 */
package unnamed;

import app.client.core.navigation.Navigation;
import app.client.feature.contentcard.tv.navigation.ContentCardRouter;
import app.payment.success.observers.PaymentSuccessDialog;
import app.client.system.navigation.NavigationTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel;

public final class PaymentSuccessHandler extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    @Override
    public final Unit invoke() {
        int i = this.kind;
        if (i == 0) {
            PaymentSuccessViewModel paymentSuccessViewModel2 = ((PaymentSuccessDialog) this.owner).viewModel;
            paymentSuccessViewModel2.handleState();
            ((PaymentSuccessDialog) this.owner).Q(false, false);
            return Unit.INSTANCE;
        } else if (i == 1) {
            PaymentSuccessViewModel paymentSuccessViewModel3 = ((PaymentSuccessDialog) this.owner).viewModel;
            // The router field is cast to ContentCardRouter, so kind 1 works only when the view
            // model holds that router type.
            NavigationTarget navigationTarget = ((ContentCardRouter) paymentSuccessViewModel3.router).getNavigation().subscriptionNavigation;
            Navigation.navigateTo(navigationTarget.router, navigationTarget.screen, null, 2, null);
            ((PaymentSuccessDialog) this.owner).Q(false, false);
            return Unit.INSTANCE;
        } else {
            // Any kind other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }

    public PaymentSuccessHandler(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }
}
