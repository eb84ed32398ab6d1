/*
 * Carries PaymentScreenArgs and a Product until Cicerone needs the screen, then builds the payment
 * methods fragment from them. The PaymentScreenProvider is fetched from the root DI scope inside
 * create, so it must be registered before navigation runs.
 */
package app.navigation;

import app.billing.product.Product;
import app.di.AppScopes;
import app.feature.api.payment.PaymentScreenProvider;
import app.payment.args.PaymentScreenArgs;

public final class PaymentCheckCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final Product checkInfo;
    public final PaymentScreenArgs checkSource;

    /**
     * The arguments are stored as given, with no null checks, and create forwards them args first,
     * then the product.
     */
    public PaymentCheckCall(PaymentScreenArgs paymentScreenArgs, Product product) {
        this.checkSource = paymentScreenArgs;
        this.checkInfo = product;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        PaymentScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(PaymentScreenProvider.class);
        return mediator.getApi().createPaymentMethodsFragment(this.checkSource, this.checkInfo);
    }
}
