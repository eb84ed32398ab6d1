package app.payment.tv.navigation;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import kotlin.jvm.internal.Intrinsics;

import app.billing.product.Product;
import app.domain.download.PromocodeInfo;
import app.error.screen.ScreenException;
import app.feature.api.payment.PaymentScreenFactory;
import app.payment.args.PaymentArgs;
import app.payment.args.PaymentScreenArgs;
import app.payment.methods.PaymentErrorFragment;
import app.payment.methods.PaymentFragment;
import app.payment.methods.PaymentMethodsFragment;
import app.payment.methods.PaymentNewCardFragment;
import app.payment.methods.PaymentTopUpAccountFragment;
import app.payment.model.PaymentAction;

/**
 * Builds payment fragments and stores their arguments through delegated properties.
 */
public final class PaymentScreenFactoryImpl implements PaymentScreenFactory {
    /**
     * Every argument must be non-null. Each value must be written with its own property
     * descriptor, which here means indexes 0, 2, 3 and 1.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createPaymentErrorFragment(PaymentScreenArgs args, Product product, PaymentMethodType paymentMethod, ScreenException error) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(error, "error");
        Objects.requireNonNull(PaymentErrorFragment.Companion);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(error, "error");
        PaymentErrorFragment fragment = new PaymentErrorFragment();
        kotlin.properties.ReadWriteProperty argsDelegate = fragment.argsDelegate;
        kotlin.reflect.KProperty[] properties = PaymentErrorFragment.delegatedProperties;
        // The descriptor index tells the delegate which property key to use, so swapping indexes
        // would store a value under the wrong argument.
        argsDelegate.setValue(fragment, properties[0], args);
        fragment.productDelegate.setValue(fragment, properties[2], product);
        fragment.paymentMethodDelegate.setValue(fragment, properties[3], paymentMethod);
        fragment.errorDelegate.setValue(fragment, properties[1], error);
        return fragment;
    }

    /**
     * The amount is stored as is; no range check is made, so zero or negative values pass through.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createTopUpAccountFragment(int amount) {
        Objects.requireNonNull(PaymentTopUpAccountFragment.Companion);
        PaymentTopUpAccountFragment fragment = new PaymentTopUpAccountFragment();
        fragment.amountDelegate.setValue(fragment, PaymentTopUpAccountFragment.delegatedProperties[0], amount);
        return fragment;
    }

    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createPaymentMethodsFragment(PaymentScreenArgs args, Product product) {
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        Objects.requireNonNull(PaymentMethodsFragment.Companion);
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(product, "product");
        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        kotlin.properties.ReadWriteProperty argsDelegate = fragment.argsDelegate;
        kotlin.reflect.KProperty[] properties = PaymentMethodsFragment.delegatedProperties;
        argsDelegate.setValue(fragment, properties[0], args);
        fragment.productDelegate.setValue(fragment, properties[1], product);
        return fragment;
    }

    /**
     * Top-up reuses the new-card screen with placeholder args, an unknown element type, no product
     * and the top-up mode.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createTopUpFragment(int amount) {
        Objects.requireNonNull(PaymentNewCardFragment.Companion);
        // Placeholder screen args. The value 16 appears to be a mask that leaves the fifth
        // parameter at its default.
        PaymentScreenArgs emptyArgs = new PaymentScreenArgs("", ElementType.UNKNOWN, "", false, null);
        return PaymentNewCardFragment.Companion.newInstance(emptyArgs, null, PaymentMethodType.CREDIT_CARD_AND_LINK, PaymentAction.TOP_UP, amount, null);
    }

    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createPaymentFragment(PaymentArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
        Objects.requireNonNull(PaymentFragment.Companion);
        Intrinsics.checkNotNullParameter(args, "args");
        PaymentFragment fragment = new PaymentFragment();
        fragment.argsDelegate.setValue(fragment, PaymentFragment.delegatedProperties[0], args);
        return fragment;
    }

    /**
     * Binding a card stores a null product explicitly so that no product is carried over.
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
     * Same screen as binding a card, but with a real product and the bind-and-pay mode.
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
     * Promo activation builds its screen args from the promo's element fields and is the only path
     * that sets index 5.
     */
    @Override // app.feature.api.payment.PaymentScreenFactory
    public Fragment createPromoCodeActivationFragment(PromocodeInfo promocodeInfo) {
        Intrinsics.checkNotNullParameter(promocodeInfo, "promocodeInfo");
        Objects.requireNonNull(PaymentNewCardFragment.Companion);
        Intrinsics.checkNotNullParameter(promocodeInfo, "promocodeInfo");
        PaymentScreenArgs promoArgs = new PaymentScreenArgs(promocodeInfo.getElementId(), promocodeInfo.getElementType(), promocodeInfo.getElementAlias(), false,
                null);
        Product.Promo product = promocodeInfo.product;
        // The promo info is kept next to its product so the screen can use both.
        return PaymentNewCardFragment.Companion.newInstance(promoArgs, product, PaymentMethodType.CREDIT_CARD_AND_LINK, PaymentAction.ACTIVATION_PROMO_CODE, null, promocodeInfo);
    }
}
