/*
 * Carries PaymentArgs and, on create, builds the payment fragment from them through the
 * PaymentScreenProvider. The provider is fetched from the root DI scope on each call. The args are
 * stored as given and are not checked for null here.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.payment.PaymentScreenProvider;
import app.payment.args.PaymentArgs;

public final class PaymentStatusCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final PaymentArgs purchaseInfo;

    public PaymentStatusCall(PaymentArgs paymentArgs) {
        this.purchaseInfo = paymentArgs;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        PaymentScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(PaymentScreenProvider.class);
        return mediator.getApi().createPaymentFragment(this.purchaseInfo);
    }
}
