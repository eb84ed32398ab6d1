/*
 * Handles a failure in the prepare step of the new-card payment. It logs the throwable, sets the
 * view model's state to the PrepareFailed singleton, and publishes the error on resultState.
 * invoke creates a fresh instance holding the throwable and runs it at once, and always returns
 * Unit.
 */
package payment.tv.coroutines;

import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel$prepare$1$2", f = "PaymentNewCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrepareErrorLambda extends SuspendLambda implements Function3<Object, Throwable, Continuation<? super Unit>, Object> {
    public Object error;
    public final PrepareContext owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = (Throwable) this.error;
        timber.log.Timber.e(th);
        // This failure state carries no data, so the shared INSTANCE is used rather than a new
        // object.
        this.owner.viewModel.state = PaymentNewCardViewModel.State.PrepareFailed.INSTANCE;
        CommonExtensionsKt.errorState(this.owner.viewModel.resultState, th);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Throwable th, Continuation<? super Unit> continuation) {
        PrepareErrorLambda prepareErrorLambda = new PrepareErrorLambda(this.owner, continuation);
        prepareErrorLambda.error = th;
        Unit unit = Unit.INSTANCE;
        prepareErrorLambda.invokeSuspend(unit);
        return unit;
    }

    public PrepareErrorLambda(PrepareContext prepareContext, Continuation continuation) {
        super(3, continuation);
        this.owner = prepareContext;
    }
}
