/*
 * Stores an int and, on create, passes it to the PaymentScreenProvider API to build the top-up
 * fragment. The provider is fetched from the root DI scope on each call, and no range check is
 * applied to the int here.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.payment.PaymentScreenProvider;

public final class PaymentCodeCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final int paymentCode;

    public PaymentCodeCall(int i) {
        this.paymentCode = i;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        PaymentScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(PaymentScreenProvider.class);
        return mediator.getApi().createTopUpFragment(this.paymentCode);
    }
}
