/*
 * Handles a failure raised while checking the bind-card status. It logs the throwable, replaces
 * the view model's state with BindFailed carrying the owner's bindStatus, and publishes the error
 * on resultState. invoke builds a fresh instance for each failure, stores the throwable in error,
 * and runs invokeSuspend at once, so nothing suspends.
 */
package payment.tv.coroutines;

import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel$checkBindCardStatus$1$2", f = "PaymentNewCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class BindCardErrorLambda extends SuspendLambda implements Function3<Object, Throwable, Continuation<? super Unit>, Object> {
    // Throwable for one run. invoke assigns it just before invokeSuspend reads it; the constructor
    // leaves it null.
    public Object error;
    public final PurchaseContext owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = (Throwable) this.error;
        // The throwable is handed to Timber.e before any state change.
        timber.log.Timber.e(th);
        // The state is replaced before the error is published on resultState.
        this.owner.viewModel.state = new PaymentNewCardViewModel.State.BindFailed(this.owner.bindStatus);
        CommonExtensionsKt.errorState(this.owner.viewModel.resultState, th);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Throwable th, Continuation<? super Unit> continuation) {
        // The first argument, the collector, is ignored. A new instance per failure keeps each
        // throwable apart from this one's error field.
        BindCardErrorLambda bindCardErrorLambda = new BindCardErrorLambda(this.owner, continuation);
        bindCardErrorLambda.error = th;
        Unit unit = Unit.INSTANCE;
        bindCardErrorLambda.invokeSuspend(unit);
        return unit;
    }

    public BindCardErrorLambda(PurchaseContext purchaseContext, Continuation continuation) {
        super(3, continuation);
        this.owner = purchaseContext;
    }
}
