package app.navigation;

import ru.fenvinor.feature.payment.tv.api.PaymentMediatorImpl;
import app.di.AppScopes;
import app.feature.api.payment.PaymentScreenProvider;

/**
 * Navigation call that builds a screen for an int payment code captured at construction.
 */
public final class PaymentCodeCall<A, R> implements r3.b.a.a.k.c {
    public final int paymentCode;

    public PaymentCodeCall(int i) {
        this.paymentCode = i;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        PaymentMediatorImpl mediator = (PaymentMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, PaymentScreenProvider.class, "getRootScope().getInstance(clazz)");
        // The code is forwarded unchanged; this class does not validate its value.
        return mediator.screenFactory.createPaymentCodeScreen(this.paymentCode);
    }
}
