/*
 * Builds the payment fragments that other features ask for through PaymentScreenFactory, and holds
 * no state. Four of the eight methods go through PaymentNewCardFragment.newInstance. That call
 * takes args, product, payment method, a PaymentAction, an amount and promo info, in that order.
 * Each method fills what its action needs and passes null for the rest. The error, methods and
 * top-up account screens use their own fragment companions. The generic payment screen is a
 * BackPressTarget that receives its args through a setter.
 */
package app.payment.tv.navigation;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import kotlin.jvm.internal.Intrinsics;

import app.billing.product.Product;
import app.domain.download.PromocodeInfo;
import app.error.screen.SberbankScreenException;
import app.error.screen.ScreenException;
import app.feature.api.payment.PaymentScreenFactory;
import app.payment.args.PaymentArgs;
import app.payment.args.PaymentScreenArgs;
import app.payment.methods.PaymentErrorFragment;
import app.payment.methods.BackPressTarget;
import app.payment.methods.PaymentMethodsFragment;
import app.payment.methods.PaymentNewCardFragment;
import app.payment.methods.PaymentTopUpAccountFragment;
import app.payment.model.PaymentAction;

public final class PaymentScreenFactoryImpl implements PaymentScreenFactory {
    /**
     * Expects error to be a SberbankScreenException, because the cast runs with no conversion, so
     * any other ScreenException subtype throws ClassCastException here. PaymentScreenNavigator
     * instead converts through uiPurchaseError.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createPaymentErrorFragment(PaymentScreenArgs args, Product product, PaymentMethodType paymentMethod, ScreenException error) {
        // A null argument throws before any fragment is built.
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(error, "error");
        Objects.requireNonNull(PaymentErrorFragment.Companion);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(error, "error");
        return PaymentErrorFragment.Companion.newInstance(args, product, paymentMethod, (SberbankScreenException) error);
    }

    /**
     * The amount goes to the fragment unchanged; there is no range check here, so zero or negative
     * values reach the screen as given.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createTopUpAccountFragment(int amount) {
        Objects.requireNonNull(PaymentTopUpAccountFragment.Companion);
        return PaymentTopUpAccountFragment.Companion.newInstance(amount);
    }

    /**
     * Opens the choice of payment methods for the given content args and product.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createPaymentMethodsFragment(PaymentScreenArgs args, Product product) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Objects.requireNonNull(PaymentMethodsFragment.Companion);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        return PaymentMethodsFragment.Companion.newInstance(args, product);
    }

    /**
     * Top-up with a new card: the args carry an empty id and alias, ElementType.UNKNOWN and a null
     * last value, with no product or promo info. For example, createTopUpFragment(500) yields a
     * TOP_UP screen with method CREDIT_CARD_AND_LINK and amount 500.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createTopUpFragment(int amount) {
        Objects.requireNonNull(PaymentNewCardFragment.Companion);
        PaymentScreenArgs emptyArgs = new PaymentScreenArgs("", ElementType.UNKNOWN, "", false, null);
        return PaymentNewCardFragment.Companion.newInstance(emptyArgs, null, PaymentMethodType.CREDIT_CARD_AND_LINK, PaymentAction.TOP_UP, amount, null);
    }

    /**
     * Uses the no-argument constructor and sets the args afterwards through setPaymentArgs, rather
     * than through a companion newInstance.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createPaymentFragment(PaymentArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
        Objects.requireNonNull(BackPressTarget.Companion);
        Intrinsics.checkNotNullParameter(args, "args");
        BackPressTarget fragment = new BackPressTarget();
        fragment.setPaymentArgs(args);
        return fragment;
    }

    /**
     * Card binding without a purchase: the same empty args as top-up, no product, amount or promo,
     * and the caller's payment method with action BIND.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createBindCardFragment(PaymentMethodType paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Objects.requireNonNull(PaymentNewCardFragment.Companion);
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        PaymentScreenArgs emptyArgs = new PaymentScreenArgs("", ElementType.UNKNOWN, "", false, null);
        return PaymentNewCardFragment.Companion.newInstance(emptyArgs, null, paymentMethod, PaymentAction.BIND, null, null);
    }

    /**
     * Binds a card and pays for the product in one flow, keeping the caller's args and method;
     * amount and promo stay null.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createBindAndPayFragment(PaymentScreenArgs args, Product product, PaymentMethodType paymentMethod) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Objects.requireNonNull(PaymentNewCardFragment.Companion);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        return PaymentNewCardFragment.Companion.newInstance(args, product, paymentMethod, PaymentAction.BIND_AND_PAYMENT, null, null);
    }

    /**
     * Promo code activation takes the element id, type and alias and the product from
     * promocodeInfo, and fixes the method to CREDIT_CARD_AND_LINK. It also hands promocodeInfo
     * itself to the fragment as the last argument.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createPromoCodeActivationFragment(PromocodeInfo promocodeInfo) {
        Intrinsics.checkNotNullParameter(promocodeInfo, "promocodeInfo");
        Objects.requireNonNull(PaymentNewCardFragment.Companion);
        Intrinsics.checkNotNullParameter(promocodeInfo, "promocodeInfo");
        PaymentScreenArgs promoArgs = new PaymentScreenArgs(promocodeInfo.getElementId(), promocodeInfo.getElementType(), promocodeInfo.getElementAlias(), false,
                null);
        Product product = promocodeInfo.getProduct();
        return PaymentNewCardFragment.Companion.newInstance(promoArgs, product, PaymentMethodType.CREDIT_CARD_AND_LINK, PaymentAction.ACTIVATION_PROMO_CODE, null, promocodeInfo);
    }
}
