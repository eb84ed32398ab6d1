/*
 * Turns on the payment view model's loading indicator at the start of purchase preparation by
 * setting its loading holder to loading with TRUE. Each invoke goes through create to build a
 * fresh instance bound to the same PurchaseContext, then runs invokeSuspend immediately; the
 * incoming value is ignored.
 */
package payment.tv.coroutines;

import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel$preparePurchase$1$1", f = "PaymentViewModel.kt", l = {}, m = "invokeSuspend")
public final class PreparePurchaseLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Supplies the view model whose loading holder is updated.
    public final PurchaseContext owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonExtensionsKt.loadingWithValue(this.owner.viewModel.loading, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((PreparePurchaseLambda) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PreparePurchaseLambda(PurchaseContext purchaseContext, Continuation continuation) {
        super(2, continuation);
        this.owner = purchaseContext;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only owner is copied; no per-call value is stored.
        PreparePurchaseLambda preparePurchaseLambda = new PreparePurchaseLambda(this.owner, continuation);
        return (Continuation<Unit>) (Continuation) preparePurchaseLambda;
    }
}
