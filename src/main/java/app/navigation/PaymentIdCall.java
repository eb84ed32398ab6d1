package app.navigation;

import ru.fenvinor.feature.payment.tv.api.PaymentMediatorImpl;
import app.di.AppScopes;
import app.feature.api.payment.PaymentScreenProvider;

/**
 * Navigation call that builds a screen for an int payment id captured at construction.
 */
public final class PaymentIdCall<A, R> implements r3.b.a.a.k.c {
    public final int paymentId;

    public PaymentIdCall(int i) {
        this.paymentId = i;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        PaymentMediatorImpl mediator = (PaymentMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, PaymentScreenProvider.class, "getRootScope().getInstance(clazz)");
        // The id is passed through as given, with no range check on zero or negative values.
        return mediator.screenFactory.createPaymentIdScreen(this.paymentId);
    }
}
