package app.navigation;

import ru.fenvinor.feature.payment.tv.api.PaymentMediatorImpl;
import app.di.AppScopes;
import app.domain.download.PromocodeInfo;
import app.feature.api.payment.PaymentScreenProvider;

/**
 * Navigation call that builds the refund screen from the PromocodeInfo captured at construction.
 */
public final class PaymentRefundCall<A, R> implements r3.b.a.a.k.c {
    public final PromocodeInfo refundInfo;

    public PaymentRefundCall(PromocodeInfo promocodeInfo) {
        this.refundInfo = promocodeInfo;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // Looked up per call from the root scope; the result is cast to the payment mediator to
        // reach its screen factory.
        PaymentMediatorImpl mediator = (PaymentMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, PaymentScreenProvider.class, "getRootScope().getInstance(clazz)");
        return mediator.screenFactory.createRefundScreen(this.refundInfo);
    }
}
