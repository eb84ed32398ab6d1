package unnamed;

import java.util.Objects;

import ru.fenvinor.feature.payment.tv.presentation.dialogs.CreditCardDialogViewModel;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import app.tv.common.navigation.AppRouter;
import app.tv.common.navigation.ScreenNavigation;
import app.tv.core.navigation.BindNewCardParams;
import app.payment.tv.navigation.PaymentScreenNavigator;
import app.tv.feature.payment.tv.presentation.card.CreditCardDialog;

/**
 * Id 0 opens the bind new card screen for the dialog's payment method; id 1 goes back from a
 * top-up and closes the dialog.
 */
public final class CreditCardDialogAction extends t3.u.c.n implements t3.u.b.a {
    public final int id;
    public final Object target;

    public CreditCardDialogAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        t3.p unit = t3.p.a;
        int i = this.id;
        if (i == 0) {
            CreditCardDialog dialog = (CreditCardDialog) this.target;
            CreditCardDialogViewModel viewModel = dialog.viewModel;
            if (viewModel != null) {
                // The payment method comes from the dialog's arguments through its property
                // delegate and must be non-null.
                PaymentMethodType paymentMethod = (PaymentMethodType) dialog.paymentMethodDelegate.b(dialog, CreditCardDialog.PROPERTIES[0]);
                t3.u.c.m.e(paymentMethod, "paymentMethod");
                PaymentScreenNavigator paymentScreenNavigator = (PaymentScreenNavigator) viewModel.dependencies;
                Objects.requireNonNull(paymentScreenNavigator);
                t3.u.c.m.e(paymentMethod, "method");
                ScreenNavigation navigation = paymentScreenNavigator.getNavigationHolder().navigation;
                Objects.requireNonNull(navigation);
                t3.u.c.m.e(paymentMethod, "paymentMethod");
                AppRouter router = navigation.router;
                t3.u.c.m.e(paymentMethod, "paymentMethod");
                // openScreen is used instead of navigateTo, so the card binding screen opens as a
                // new screen.
                router.openScreen(new r3.b.a.a.k.d("PAYMENT_BIND_NEW_CARD", new BindNewCardParams(paymentMethod)));
                return unit;
            }
            t3.u.c.m.n("viewModel");
            throw null;
        } else if (i == 1) {
            CreditCardDialogViewModel viewModel2 = ((CreditCardDialog) this.target).viewModel;
            if (viewModel2 != null) {
                ((PaymentScreenNavigator) viewModel2.dependencies).getTopUpFactory().b(Boolean.TRUE);
                ((PaymentScreenNavigator) viewModel2.dependencies).showBackScreen();
                ((CreditCardDialog) this.target).Q(false, false);
                return unit;
            }
            t3.u.c.m.n("viewModel");
            throw null;
        } else {
            throw null;
        }
    }
}
