/*
 * Carries a PaymentMethodType and, on create, passes it to the PaymentScreenProvider API to build
 * the bind card fragment. The provider is fetched from the root DI scope at creation time, not
 * when the command object is built.
 */
package app.navigation;

import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;
import app.di.AppScopes;
import app.feature.api.payment.PaymentScreenProvider;

public final class PaymentMethodCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final PaymentMethodType methodType;

    public PaymentMethodCall(PaymentMethodType paymentMethodType) {
        // The type is stored as passed, with no null check.
        this.methodType = paymentMethodType;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        PaymentScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(PaymentScreenProvider.class);
        return mediator.getApi().createBindCardFragment(this.methodType);
    }
}
