/*
 * Click handler over a PaymentEnterPhoneFragment. It reads the phone field and passes it to the
 * fragment's view model for checks, an SMS request and navigation. The checks run in order: length
 * first, then validity as a number for the RU region. The first failure posts a localized message
 * to errorLiveData and stops. On success it launches the SMS coroutine and navigates straight
 * away, without waiting for it, to a code screen chosen by whether a product is set.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.i18n.phonenumbers.NumberParseException;

import java.util.Objects;

import app.tv.common.navigation.AppRouter;
import app.tv.common.navigation.ScreenNavigation;
import app.payment.tv.navigation.PaymentScreenListener;
import app.payment.tv.navigation.PaymentScreenNavigator;
import app.payment.methods.PaymentEnterPhoneFragment;
import payment.tv.coroutines.PaymentEnterPhoneSmsAction;
import app.tv.feature.payment.tv.presentation.screens.PaymentSmsCodeParams;
import app.tv.feature.payment.tv.presentation.screens.TopUpSmsCodeParams;
import app.payment.args.PaymentScreenArgs;
import app.billing.product.Product;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentEnterPhoneViewModel;

import tv.fenvinor.androidtv.R;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Id 0 validates the entered phone and moves on to the SMS code screen; id 1 goes back to the
 * choice of payment methods.
 */
public final class PhoneSubmitClickListener implements View.OnClickListener {
    public final int id;
    /**
     * The PaymentEnterPhoneFragment whose view model and phone field the handler uses.
     */
    public final Object target;

    public PhoneSubmitClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // Id 1 only asks the navigator to leave payment; nothing on the screen is read.
                PaymentEnterPhoneViewModel viewModel = ((PaymentEnterPhoneFragment) this.target).viewModel;
                if (viewModel != null) {
                    ((PaymentScreenNavigator) viewModel.dependencies).backFromPayment();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                // Ids other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        } else {
            PaymentEnterPhoneFragment fragment = (PaymentEnterPhoneFragment) this.target;
            PaymentEnterPhoneViewModel viewModel2 = fragment.viewModel;
            // z stays false unless the parse below succeeds and reports the number valid, so both
            // an empty string and a parse failure count as invalid.
            boolean z = false;
            if (viewModel2 != null) {
                // The phone is read from the view at click time. requireView throws
                // IllegalStateException if the fragment has no view.
                EditText paymentEnterPhoneNumber = (EditText) fragment.requireView().findViewById(R.id.paymentEnterPhoneNumber);
                Intrinsics.checkNotNullExpressionValue(paymentEnterPhoneNumber, "paymentEnterPhoneNumber");
                String phone = paymentEnterPhoneNumber.getText().toString();
                Intrinsics.checkNotNullParameter(phone, "phone");
                // Length is checked before format, so a short entry gets the too-short message
                // rather than the not-valid one.
                if (!viewModel2.phoneChecker.isLongEnough(phone)) {
                    viewModel2.errorLiveData.postValue(((ResourceDataManager) viewModel2.resourceManager).getString(R.string.phone_checker_add_error_number_too_short));
                    return;
                }
                Objects.requireNonNull(viewModel2.phoneChecker);
                Intrinsics.checkNotNullParameter("RU", "region");
                // An empty string skips parsing and leaves z false.
                if (phone.length() != 0) {
                    PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                    try {
                        // Parsing with RU as the default region lets a number without a country
                        // code be read as a Russian one. The number must also be valid for RU, so
                        // a well-formed number from another region still fails.
                        z = util.isValidNumberForRegion(util.parse(phone, "RU"), "RU");
                    } catch (NumberParseException unused) {
                    }
                }
                if (!z) {
                    viewModel2.errorLiveData.postValue(((ResourceDataManager) viewModel2.resourceManager).getString(R.string.phone_checker_add_error_number_not_valid));
                    return;
                }
                // The SMS request starts with the default start mode and no extra context, using
                // the view model as the coroutine scope. Navigation below proceeds without waiting
                // for it.
                BuildersKt.launch(viewModel2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentEnterPhoneSmsAction(viewModel2, null));
                // A set product leads to the purchase code screen, which receives the payment
                // args, the product and the phone.
                Product product = viewModel2.product;
                if (product != null) {
                    PaymentScreenListener dependencies = viewModel2.dependencies;
                    PaymentScreenArgs paymentScreenArgs = viewModel2.args;
                    if (paymentScreenArgs != null) {
                        Intrinsics.checkNotNull(product);
                        PaymentScreenNavigator navigator = (PaymentScreenNavigator) dependencies;
                        Objects.requireNonNull(navigator);
                        Intrinsics.checkNotNullParameter(paymentScreenArgs, "args");
                        Intrinsics.checkNotNullParameter(product, "product");
                        Intrinsics.checkNotNullParameter(phone, "phone");
                        ScreenNavigation navigation = navigator.getNavigation();
                        Objects.requireNonNull(navigation);
                        Intrinsics.checkNotNullParameter(paymentScreenArgs, "args");
                        Intrinsics.checkNotNullParameter(product, "product");
                        Intrinsics.checkNotNullParameter(phone, "phone");
                        AppRouter.navigateTo$default(navigation.router,
                                FragmentScreen.Companion.invoke("PAYMENT_ENTER_SMS_CODE_SCREEN_NAME", true, new PaymentSmsCodeParams(paymentScreenArgs, product, phone)),
                                null, 2, null);
                        return;
                    }
                    // A product without args reaches this uninitialized-property error for args.
                    Intrinsics.throwUninitializedPropertyAccessException("args");
                    throw null;
                }
                int amount = viewModel2.amount;
                // Without a product the code screen confirms the top-up of the view model's amount;
                // with no amount, nothing navigates after the SMS request is started.
                if (amount != 0) {
                    PaymentScreenNavigator navigator2 = (PaymentScreenNavigator) viewModel2.dependencies;
                    Objects.requireNonNull(navigator2);
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    ScreenNavigation navigation2 = navigator2.getNavigation();
                    Objects.requireNonNull(navigation2);
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    // For example, with amount 500 the top-up code screen opens with
                    // TopUpSmsCodeParams(phone, 500).
                    AppRouter.navigateTo$default(navigation2.router,
                            FragmentScreen.Companion.invoke("TOP_UP_ENTER_SMS_CODE_SCREEN_NAME", true, new TopUpSmsCodeParams(phone, amount)),
                            null, 2, null);
                    return;
                }
                return;
            }
            // Reached when viewModel is null; it throws the uninitialized-property error before
            // any field is read.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
