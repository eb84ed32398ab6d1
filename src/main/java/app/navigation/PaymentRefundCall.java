/*
 * Carries a PromocodeInfo and, on create, passes it to the PaymentScreenProvider API to build the
 * promo code activation fragment. The provider is fetched from the root DI scope on each create
 * call, so that scope must be ready before navigation.
 */
package app.navigation;

import app.di.AppScopes;
import app.domain.download.PromocodeInfo;
import app.feature.api.payment.PaymentScreenProvider;

public final class PaymentRefundCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final PromocodeInfo refundInfo;

    public PaymentRefundCall(PromocodeInfo promocodeInfo) {
        this.refundInfo = promocodeInfo;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        PaymentScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(PaymentScreenProvider.class);
        return mediator.getApi().createPromoCodeActivationFragment(this.refundInfo);
    }
}
