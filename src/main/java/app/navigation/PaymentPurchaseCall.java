/*
 * Carries four values and, on create, builds the payment error fragment from them through the
 * PaymentScreenProvider, which is fetched from the root DI scope at that point. The field account
 * holds the ScreenException, paymentType the Product, and product the PaymentMethodType.
 */
package app.navigation;

import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;
import app.di.AppScopes;
import app.error.screen.ScreenException;
import app.feature.api.payment.PaymentScreenProvider;
import app.billing.product.Product;
import app.payment.args.PaymentScreenArgs;

public final class PaymentPurchaseCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final ScreenException account;
    public final PaymentScreenArgs options;
    public final Product paymentType;
    public final PaymentMethodType product;

    /**
     * Each argument goes to exactly one final field, and create forwards them in the constructor's
     * order: args, Product, PaymentMethodType, ScreenException. Keep that order if either
     * signature changes.
     */
    public PaymentPurchaseCall(PaymentScreenArgs paymentScreenArgs, Product product2, PaymentMethodType paymentMethodType, ScreenException screenException) {
        this.options = paymentScreenArgs;
        this.paymentType = product2;
        this.product = paymentMethodType;
        this.account = screenException;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        PaymentScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(PaymentScreenProvider.class);
        return mediator.getApi().createPaymentErrorFragment(this.options, this.paymentType, this.product, this.account);
    }
}
