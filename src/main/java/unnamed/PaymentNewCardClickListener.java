/*
 * Handles clicks on the new-card payment screen, and each kind first resolves the fragment's view
 * model through requireViewModel. Kind 0 attempts to add the card. Kind 1 saves it and then clears
 * the loading flag. Kind 2 leaves the screen in a way that depends on the payment mode.
 */
package unnamed;

import android.view.View;

import app.payment.tv.navigation.PaymentScreenNavigator;
import app.payment.methods.PaymentNewCardFragment;
import app.payment.model.PaymentAction;

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentNewCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PaymentNewCardClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentNewCardFragment.requireViewModel((PaymentNewCardFragment) this.target).attemptAddCard();
                return;
            case 1:
                PaymentNewCardViewModel requireViewModel = PaymentNewCardFragment.requireViewModel((PaymentNewCardFragment) this.target);
                requireViewModel.saveCard();
                // The loading flag is set to false on the same click, right after saveCard
                // returns.
                requireViewModel.loadingState.setValue(Boolean.FALSE);
                return;
            case 2:
                PaymentNewCardViewModel requireViewModel2 = PaymentNewCardFragment.requireViewModel((PaymentNewCardFragment) this.target);
                PaymentAction paymentAction = requireViewModel2.mode;
                if (paymentAction != null) {
                    // The mode's ordinal picks the exit. Ordinals 0 and 3 first call b with true
                    // on the navigator's top-up factory and then go back. Ordinals 1 and 2 only go
                    // back, and any other ordinal does nothing.
                    int ordinal = paymentAction.ordinal();
                    if (ordinal == 0 || ordinal == 3) {
                        ((PaymentScreenNavigator) requireViewModel2.navigator).getTopUpFactory().b(Boolean.TRUE);
                        ((PaymentScreenNavigator) requireViewModel2.navigator).showBackScreen();
                        return;
                    } else if (ordinal == 1) {
                        ((PaymentScreenNavigator) requireViewModel2.navigator).showBackScreen();
                        return;
                    } else if (ordinal == 2) {
                        ((PaymentScreenNavigator) requireViewModel2.navigator).showBackScreen();
                        return;
                    } else {
                        return;
                    }
                } else {
                    // A null mode throws an UninitializedPropertyAccessException that names mode.
                    Intrinsics.throwUninitializedPropertyAccessException("mode");
                    throw null;
                }
            default:
                // Any kind outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }
}
