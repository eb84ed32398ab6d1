/*
 * Lets a one-argument selection callback hand a chosen PaymentSource to the payment methods view
 * model.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.payment.sources.PaymentSource;

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentMethodsViewModel;

public final class PaymentMethodSelectListener extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * The view model becomes the fixed receiver; arity 1 matches the one selected source.
     */
    public PaymentMethodSelectListener(PaymentMethodsViewModel paymentMethodsViewModel) {
        super(1, paymentMethodsViewModel, PaymentMethodsViewModel.class, "paymentMethodSelect", "paymentMethodSelect(Lru/fenvinor/ui/tv/models/payment/UiPaymentMethod;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Non-PaymentSource arguments throw ClassCastException here, and null is stopped just
        // after by a check naming p1.
        PaymentSource paymentSource = (PaymentSource) obj;
        Intrinsics.checkNotNullParameter(paymentSource, "p1");
        ((PaymentMethodsViewModel) this.receiver).onMethodSelected(paymentSource);
        return Unit.INSTANCE;
    }
}
