/*
 * Two dialog actions wrapped as zero-argument functions over a CreditCardDialog held in target. Id
 * 0 opens the screen for binding a new card, passing the dialog's payment method. Id 1 calls
 * b(Boolean.TRUE) on the top-up factory, navigates back and dismisses the dialog. Both need the
 * dialog's viewModel to be set beforehand, and both return Unit.
 */
package unnamed;

import java.util.Objects;

import ru.fenvinor.feature.payment.tv.presentation.dialogs.CreditCardDialogViewModel;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import app.tv.common.navigation.AppRouter;
import app.tv.common.navigation.ScreenNavigation;
import app.tv.core.navigation.BindNewCardParams;
import app.payment.tv.navigation.PaymentScreenNavigator;
import x0.a.q.k.a.e.dialogs.CreditCardDialog;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreditCardDialogAction extends Lambda implements Function0 {
    public final int id;
    /**
     * The dialog the action works on. It is cast on each invoke, so any other type fails with a
     * ClassCastException.
     */
    public final Object target;

    public CreditCardDialogAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        if (i == 0) {
            CreditCardDialog dialog = (CreditCardDialog) this.target;
            CreditCardDialogViewModel viewModel = dialog.viewModel;
            if (viewModel != null) {
                // The payment method is read through the dialog's property delegate, using the
                // first entry of PROPERTIES as the property descriptor.
                PaymentMethodType paymentMethod = (PaymentMethodType) dialog.paymentMethodDelegate.getValue(dialog, CreditCardDialog.PROPERTIES[0]);
                Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
                // The view model's dependencies are treated as a PaymentScreenNavigator, and its
                // navigation holder supplies the router used below.
                PaymentScreenNavigator paymentScreenNavigator = (PaymentScreenNavigator) viewModel.dependencies;
                Objects.requireNonNull(paymentScreenNavigator);
                Intrinsics.checkNotNullParameter(paymentMethod, "method");
                ScreenNavigation navigation = paymentScreenNavigator.getNavigationHolder().navigation;
                Objects.requireNonNull(navigation);
                Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
                AppRouter router = navigation.router;
                Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
                // The new screen is keyed PAYMENT_BIND_NEW_CARD and receives the payment method
                // wrapped in BindNewCardParams.
                router.openScreen(FragmentScreen.Companion.invoke("PAYMENT_BIND_NEW_CARD", true, new BindNewCardParams(paymentMethod)));
                return unit;
            }
            // Reached when viewModel is still null; it raises the uninitialized-property error
            // naming viewModel instead of navigating.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (i == 1) {
            CreditCardDialogViewModel viewModel2 = ((CreditCardDialog) this.target).viewModel;
            // The factory call and the back navigation both go through the view model's
            // dependencies, and only then does the dialog dismiss itself.
            if (viewModel2 != null) {
                ((PaymentScreenNavigator) viewModel2.dependencies).getTopUpFactory().b(Boolean.TRUE);
                ((PaymentScreenNavigator) viewModel2.dependencies).showBackScreen();
                ((CreditCardDialog) this.target).dismiss();
                return unit;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // Any id other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
