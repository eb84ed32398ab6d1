/*
 * Stores an int and, on create, builds the top-up account fragment from it. The
 * PaymentScreenProvider is fetched from the root DI scope on each create call. Zero or negative
 * values pass through unchecked.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.payment.PaymentScreenProvider;

public final class PaymentIdCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final int paymentId;

    public PaymentIdCall(int i) {
        this.paymentId = i;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        PaymentScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(PaymentScreenProvider.class);
        return mediator.getApi().createTopUpAccountFragment(this.paymentId);
    }
}
