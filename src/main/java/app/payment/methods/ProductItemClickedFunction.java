/*
 * Forwards a clicked product item of any type to the onProductItemClicked method of the products
 * view model.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel;

public final class ProductItemClickedFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public ProductItemClickedFunction(PaymentProductsViewModel paymentProductsViewModel) {
        // The view model given here is the receiver of every call; arity 1 fits the single item
        // argument.
        super(1, paymentProductsViewModel, PaymentProductsViewModel.class, "onProductItemClicked", "onProductItemClicked(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A null item throws here; any other value goes on to the view model uncast, whatever its
        // type.
        Intrinsics.checkNotNullParameter(obj, "p1");
        ((PaymentProductsViewModel) this.receiver).onProductItemClicked(obj);
        return Unit.INSTANCE;
    }
}
