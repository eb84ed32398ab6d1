package app.navigation;

import ru.fenvinor.feature.payment.tv.api.PaymentMediatorImpl;
import app.di.AppScopes;
import app.feature.api.payment.PaymentScreenProvider;
import app.payment.args.PaymentArgs;

/**
 * Navigation call that builds the payment status screen for the PaymentArgs captured at
 * construction.
 */
public final class PaymentStatusCall<A, R> implements r3.b.a.a.k.c {
    public final PaymentArgs purchaseInfo;

    public PaymentStatusCall(PaymentArgs paymentArgs) {
        this.purchaseInfo = paymentArgs;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // Resolved from the root scope on each call, so no mediator reference outlives this call.
        PaymentMediatorImpl mediator = (PaymentMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, PaymentScreenProvider.class, "getRootScope().getInstance(clazz)");
        return mediator.screenFactory.createStatusScreen(this.purchaseInfo);
    }
}
