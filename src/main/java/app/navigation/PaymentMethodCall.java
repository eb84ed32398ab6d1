package app.navigation;

import ru.fenvinor.feature.payment.tv.api.PaymentMediatorImpl;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;
import app.di.AppScopes;
import app.feature.api.payment.PaymentScreenProvider;

/**
 * Navigation call that builds the payment-method screen for one fixed method type, given at
 * construction.
 */
public final class PaymentMethodCall<A, R> implements r3.b.a.a.k.c {
    public final PaymentMethodType methodType;

    public PaymentMethodCall(PaymentMethodType paymentMethodType) {
        this.methodType = paymentMethodType;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        // The mediator is looked up from the root scope on every call rather than stored, so each
        // invocation uses whatever that scope holds at that moment.
        PaymentMediatorImpl mediator = (PaymentMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, PaymentScreenProvider.class, "getRootScope().getInstance(clazz)");
        return mediator.screenFactory.createPaymentMethodScreen(this.methodType);
    }
}
