/*
 * Builds payment screens: error, two top-up variants, payment method list, payment, card binding,
 * bind-and-pay and promo code activation fragments. Inputs are screen argument objects, Product,
 * PaymentMethodType, ScreenException, PromocodeInfo and plain int codes. Every method returns a
 * Fragment, so callers handle navigation themselves.
 */
package app.feature.api.payment;

import androidx.fragment.app.Fragment;

import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import app.domain.download.PromocodeInfo;
import app.error.screen.ScreenException;
import app.billing.product.Product;
import app.payment.args.PaymentArgs;
import app.payment.args.PaymentScreenArgs;

public interface PaymentScreenFactory {
    Fragment createPaymentErrorFragment(PaymentScreenArgs aScreenArgs, Product aNeedToPayProduct, PaymentMethodType aNeedToPayType,
                                   ScreenException aNeedToPayException);

    Fragment createTopUpAccountFragment(int aResultCode);

    Fragment createPaymentMethodsFragment(PaymentScreenArgs aArgs, Product aProduct);

    Fragment createTopUpFragment(int aErrorType);

    Fragment createPaymentFragment(PaymentArgs aPaymentArgs);

    Fragment createBindCardFragment(PaymentMethodType aPaymentMethodType);

    Fragment createBindAndPayFragment(PaymentScreenArgs aValues, Product aProduct, PaymentMethodType aMethod);

    Fragment createPromoCodeActivationFragment(PromocodeInfo aInfo);
}
