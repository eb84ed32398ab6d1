/*
 * Marks the new-card view model's resultState as loading when the prepare step begins. invoke
 * calls create to get a new instance tied to the same PrepareContext and runs its invokeSuspend
 * directly. The work finishes without suspending, and the obj argument is discarded.
 */
package payment.tv.coroutines;

import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel$prepare$1$1", f = "PaymentNewCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class PreparePaymentLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // The same context type is held by the prepare error and result handlers; its viewModel owns
    // resultState.
    public final PrepareContext owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonExtensionsKt.loadingState(this.owner.viewModel.resultState);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((PreparePaymentLambda) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PreparePaymentLambda(PrepareContext prepareContext, Continuation continuation) {
        // Arity 2 matches Function2: one value plus the continuation.
        super(2, continuation);
        this.owner = prepareContext;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PreparePaymentLambda preparePaymentLambda = new PreparePaymentLambda(this.owner, continuation);
        return (Continuation<Unit>) (Continuation) preparePaymentLambda;
    }
}
