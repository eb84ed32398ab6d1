/*
 * Handles a failed quiet purchase on the products view model. It offers FALSE to the navigator's
 * promo factory, records a QuietPurchase action built from the context's product and method type,
 * and publishes the throwable on errorEvents. invoke builds a new instance holding the throwable
 * and runs it straight away.
 */
package payment.tv.coroutines;

import app.payment.tv.navigation.PaymentScreenNavigator;
import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel$quietPurchase$1$2", f = "PaymentProductsViewModel.kt", l = {}, m = "invokeSuspend")
public final class QuietPurchaseErrorLambda extends SuspendLambda implements Function3<Object, Throwable, Continuation<? super Unit>, Object> {
    public Object error;
    public final QuietPurchaseContext owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = (Throwable) this.error;
        ((PaymentScreenNavigator) this.owner.viewModel.navigator).getPromoFactory().offer(Boolean.FALSE);
        // The action is rebuilt from the context's product and methodType, so it reflects the
        // purchase that just failed.
        this.owner.viewModel.purchaseAction = new PaymentProductsViewModel.PurchaseAction.QuietPurchase(this.owner.product, this.owner.methodType);
        // Errors go to errorEvents rather than a resultState, and this handler does not log them.
        CommonExtensionsKt.errorState(this.owner.viewModel.errorEvents, th);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Throwable th, Continuation<? super Unit> continuation) {
        // A new instance per failure leaves this one's error field untouched.
        QuietPurchaseErrorLambda quietPurchaseErrorLambda = new QuietPurchaseErrorLambda(this.owner, continuation);
        quietPurchaseErrorLambda.error = th;
        Unit unit = Unit.INSTANCE;
        quietPurchaseErrorLambda.invokeSuspend(unit);
        return unit;
    }

    public QuietPurchaseErrorLambda(QuietPurchaseContext quietPurchaseContext, Continuation continuation) {
        super(3, continuation);
        this.owner = quietPurchaseContext;
    }
}
