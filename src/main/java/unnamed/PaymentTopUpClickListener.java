/*
 * Handles clicks on the buttons of the top-up error screen by reading the screen's view model and
 * driving the payment navigator it exposes as its dependency. Variant 0 goes back one screen, then
 * replaces the current screen with the SMS-code entry screen, built from the stored phone and
 * error code. Variant 1 jumps forward to the screen keyed TOP_UP_SMS_SCREEN_NAME. Variant 2 leaves
 * the payment flow. Variant 3 leaves it and then opens the credit-card top-up with the error code.
 * Each variant casts the dependency to PaymentScreenNavigator.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpErrorViewModel;

import app.nav.fragment.StoreHolder;
import app.payment.methods.PaymentTopUpErrorFragment;
import app.payment.tv.navigation.PaymentScreenListener;
import app.payment.tv.navigation.PaymentScreenNavigator;
import payment.tv.factory.TitleCountSheetCreator;

import kotlin.jvm.internal.Intrinsics;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class PaymentTopUpClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;

    public PaymentTopUpClickListener(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                PaymentTopUpErrorViewModel requireViewModel = PaymentTopUpErrorFragment.requireViewModel((PaymentTopUpErrorFragment) this.owner);
                PaymentScreenListener paymentScreenListener = requireViewModel.getDependency();
                // The screen keeps the phone of the failed top-up in errorText.
                String str = requireViewModel.getErrorText();
                // A missing phone aborts the click with UninitializedPropertyAccessException
                // before any navigation, so the back stack is left untouched.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phone");
                    throw null;
                }
                int i = requireViewModel.getErrorCode();
                PaymentScreenNavigator paymentScreenNavigator = (PaymentScreenNavigator) paymentScreenListener;
                Objects.requireNonNull(paymentScreenNavigator);
                Intrinsics.checkNotNullParameter(str, "phone");
                // back(1) runs before replaceScreen, so the replacement applies to whichever
                // screen is current after this step.
                paymentScreenNavigator.getNavigationTv().back(1);
                StoreHolder navigationTv = paymentScreenNavigator.getNavigationTv();
                Objects.requireNonNull(navigationTv);
                Intrinsics.checkNotNullParameter(str, "phone");
                // The new screen's factory is given both the phone and the error code read above;
                // nothing else from the error screen is passed on.
                navigationTv.router.replaceScreen(FragmentScreen.Companion.invoke("TOP_UP_ENTER_SMS_CODE_SCREEN_NAME", true, new TitleCountSheetCreator(str, i)));
                return;
            case 1:
                ((PaymentScreenNavigator) PaymentTopUpErrorFragment.requireViewModel((PaymentTopUpErrorFragment) this.owner).getDependency()).getNavigationTv().router.forwardByKey("TOP_UP_SMS_SCREEN_NAME");
                return;
            case 2:
                ((PaymentScreenNavigator) PaymentTopUpErrorFragment.requireViewModel((PaymentTopUpErrorFragment) this.owner).getDependency()).backFromPayment();
                return;
            case 3:
                PaymentTopUpErrorViewModel requireViewModel2 = PaymentTopUpErrorFragment.requireViewModel((PaymentTopUpErrorFragment) this.owner);
                ((PaymentScreenNavigator) requireViewModel2.getDependency()).backFromPayment();
                PaymentScreenListener paymentScreenListener2 = requireViewModel2.getDependency();
                int i2 = requireViewModel2.getErrorCode();
                ((PaymentScreenNavigator) paymentScreenListener2).showTopUpCreditCard(i2);
                return;
            default:
                throw null;
        }
    }
}
