/*
 * Handles clicks on the buttons of the payment error screen. The action index fixed at
 * construction picks what a click does, and host holds the PaymentErrorFragment. Most branches get
 * the fragment's view model and cast its dependencies to PaymentScreenNavigator. They then either
 * close the whole payment, or exit the current router and move the TV router to the payment
 * methods, SMS or SMS code entry screen. Indices 2 and 5 both open the attach card screen, and an
 * index outside 0 to 5 throws NullPointerException.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import app.client.core.navigation.TvNavigation;
import app.billing.product.Product;
import app.payment.args.PaymentScreenArgs;
import app.payment.tv.navigation.PaymentScreenListener;
import app.payment.tv.navigation.PaymentScreenNavigator;
import app.payment.methods.PaymentErrorFragment;
import app.client.feature.payment.tv.presentation.sms.SmsCodeScreenArgs;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentErrorViewModel;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentActionClickListener implements View.OnClickListener {
    /**
     * The branches in onClick are: 0 opens SMS code entry, 1 the SMS screen, 2 and 5 the attach
     * card screen, 3 the payment methods screen, and 4 closes the payment.
     */
    public final int actionIndex;
    /**
     * Every branch casts host to PaymentErrorFragment, so any other object makes a click fail with
     * ClassCastException.
     */
    public final Object host;

    public PaymentActionClickListener(int actionIndex, Object host) {
        this.actionIndex = actionIndex;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int actionIndex = this.actionIndex;
        if (actionIndex != 0) {
            if (actionIndex != 1) {
                if (actionIndex != 2) {
                    if (actionIndex != 3) {
                        if (actionIndex != 4) {
                            if (actionIndex != 5) {
                                throw null;
                            }
                            PaymentErrorFragment.showAttachCardScreen((PaymentErrorFragment) host);
                            return;
                        }
                        ((PaymentScreenNavigator) PaymentErrorFragment.requireViewModel((PaymentErrorFragment) host).dependencies).closePayment();
                        return;
                    }
                    PaymentScreenNavigator screenNavigator = (PaymentScreenNavigator) PaymentErrorFragment.requireViewModel((PaymentErrorFragment) host).dependencies;
                    // The inner navigator's router exits first, and only then does the TV
                    // navigation router forward by key to the target screen; the SMS branch below
                    // uses the same two-step order.
                    screenNavigator.getNavigator().router.exit();
                    screenNavigator.getNavigationTv().router.forwardByKey("PAYMENT_METHODS_SCREEN_NAME");
                    return;
                }
                PaymentErrorFragment.showAttachCardScreen((PaymentErrorFragment) host);
                return;
            }
            PaymentScreenNavigator screenNavigator = (PaymentScreenNavigator) PaymentErrorFragment.requireViewModel((PaymentErrorFragment) host).dependencies;
            screenNavigator.getNavigator().router.exit();
            screenNavigator.getNavigationTv().router.forwardByKey("PAYMENT_SMS_SCREEN_NAME");
            return;
        }
        // Opens the SMS code screen for the same payment
        PaymentErrorViewModel model = PaymentErrorFragment.requireViewModel((PaymentErrorFragment) host);
        PaymentScreenListener dependencies = model.dependencies;
        PaymentScreenArgs args = model.args;
        // args, product and phone are late-initialized on the view model, and reading one before
        // it is set throws UninitializedPropertyAccessException naming that property, before any
        // navigation happens.
        if (args == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        Product product = model.product;
        if (product == null) {
            Intrinsics.throwUninitializedPropertyAccessException("product");
            throw null;
        }
        String phone = model.phone;
        if (phone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phone");
            throw null;
        }
        PaymentScreenNavigator screenNavigator = (PaymentScreenNavigator) dependencies;
        // A null dependencies object fails here with NullPointerException, before any router is
        // touched.
        Objects.requireNonNull(screenNavigator);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(phone, "phone");
        // The current router exits before the code entry screen is opened on the TV screen router.
        screenNavigator.getNavigator().router.exit();
        TvNavigation navigation = screenNavigator.getNavigationTv();
        Objects.requireNonNull(navigation);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(phone, "phone");
        // The screen is built through FragmentScreen with its key and the true flag as given, and
        // it carries args, product and phone in SmsCodeScreenArgs so it continues the same
        // payment.
        navigation.screenRouter.navigateTo(FragmentScreen.Companion.invoke("PAYMENT_ENTER_SMS_CODE_SCREEN_NAME", true, new SmsCodeScreenArgs(args, product, phone)));
    }
}
