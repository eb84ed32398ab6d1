/*
 * Puts the screen state reached through the purchase context into its loading state, run as a
 * two-argument suspend block. create and invoke each build a fresh copy bound to the same context
 * and the given continuation. invoke then applies the loading state itself instead of calling
 * invokeSuspend, with the same effect. Nothing suspends, so every run finishes at once and returns
 * Unit.
 */
package payment.tv.coroutines;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel$checkBindCardStatus$1$1", f = "PaymentNewCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class BindCardStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Context whose own this$0 holds the state field that is switched to loading; both links in
    // this$0.this$0.state must be non-null when the block runs.
    public final PurchaseContext this$0;

    public BindCardStatusLambda(PurchaseContext purchaseContext, Continuation dVar) {
        super(2, dVar);
        this.this$0 = purchaseContext;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new BindCardStatusLambda(this.this$0, dVar);
    }

    // Ignores the first argument and uses only the continuation; it sets the loading state on the
    // new copy's context, which is the same context this instance holds.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        BindCardStatusLambda bindCardStatusLambda = new BindCardStatusLambda(this.this$0, dVar);
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure result, so this check always passes.
        ResultKt.throwOnFailure(unit);
        CommonExtensionsKt.loadingState(bindCardStatusLambda.this$0.this$0.state);
        return unit;
    }

    // Used when the block is started through create; the result argument is checked for a failure
    // before the state is touched.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommonExtensionsKt.loadingState(this.this$0.this$0.state);
        return Unit.INSTANCE;
    }
}
