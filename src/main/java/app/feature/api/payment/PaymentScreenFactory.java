package app.feature.api.payment;

import androidx.fragment.app.Fragment;

import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import app.domain.download.PromocodeInfo;
import app.error.screen.ScreenException;
import app.billing.product.Product;
import app.payment.args.PaymentArgs;
import app.payment.args.PaymentScreenArgs;

/**
 * Builds every screen of the payment flow: payment, result, methods, error, card, method, confirm
 * and subscription.
 */
public interface PaymentScreenFactory {
    /**
     * The product, method type and exception describe the payment that is still due.
     */
    Fragment createPaymentFragment(PaymentScreenArgs aScreenArgs, Product aNeedToPayProduct, PaymentMethodType aNeedToPayType,
                                   ScreenException aNeedToPayException);

    /**
     * The result code picks which payment result is shown.
     */
    Fragment createPaymentResultFragment(int aResultCode);

    Fragment createPaymentMethodsFragment(PaymentScreenArgs aArgs, Product aProduct);

    /**
     * The error type picks which payment error is shown.
     */
    Fragment createPaymentErrorFragment(int aErrorType);

    Fragment createCardFragment(PaymentArgs aPaymentArgs);

    Fragment createMethodFragment(PaymentMethodType aPaymentMethodType);

    Fragment createConfirmFragment(PaymentScreenArgs aValues, Product aProduct, PaymentMethodType aMethod);

    Fragment createSubscriptionFragment(PromocodeInfo aInfo);
}
