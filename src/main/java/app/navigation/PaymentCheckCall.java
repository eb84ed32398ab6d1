package app.navigation;

import ru.fenvinor.feature.payment.tv.api.PaymentMediatorImpl;
import app.billing.product.Product;
import app.di.AppScopes;
import app.feature.api.payment.PaymentScreenProvider;
import app.payment.args.PaymentScreenArgs;

/**
 * Navigation call that builds the check screen from screen args and a product, both fixed at
 * construction.
 */
public final class PaymentCheckCall<A, R> implements r3.b.a.a.k.c {
    public final Product checkInfo;
    public final PaymentScreenArgs checkSource;

    public PaymentCheckCall(PaymentScreenArgs paymentScreenArgs, Product product) {
        this.checkSource = paymentScreenArgs;
        this.checkInfo = product;
    }

    @Override // r3.b.a.a.k.c
    public Object a(Object obj) {
        t3.u.c.m.e((p3.n.b.n) obj, "it");
        PaymentMediatorImpl mediator = (PaymentMediatorImpl) r3.a.a.a.a.I(AppScopes.rootScope, PaymentScreenProvider.class, "getRootScope().getInstance(clazz)");
        // The source args go first and the product second, which is the reverse of the
        // constructor's field assignment order.
        return mediator.screenFactory.createCheckScreen(this.checkSource, this.checkInfo);
    }
}
