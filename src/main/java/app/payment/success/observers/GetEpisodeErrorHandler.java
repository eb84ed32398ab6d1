/*
 * Error handler that forwards a throwable to PaymentSuccessViewModel.onError, using the view model
 * of the outer GetEpisodeContinuation, and then completes with Unit. invoke takes a FlowCollector,
 * the Throwable and a completion and checks all three for null. It then stores the throwable in a
 * fresh handler and handles it inline. invokeSuspend does the same for an instance whose error
 * field was already set. Nothing is logged here, and no value is emitted.
 */
package app.payment.success.observers;

import ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: PaymentSuccessViewModel.kt */
@DebugMetadata(c = "ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel$getEpisode$1$1", f = "PaymentSuccessViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetEpisodeErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set only by invoke on the fresh copy; the constructor leaves it null.
    public Object error;
    public final GetEpisodeContinuation outer;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object o, Object o1, Object o2) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) o;
        Throwable th = (Throwable) o1;
        Continuation dVar2 = (Continuation) o2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(th, "throwable");
        Intrinsics.checkNotNullParameter(dVar2, "continuation");
        GetEpisodeErrorHandler handler = new GetEpisodeErrorHandler(this.outer, dVar2);
        handler.error = th;
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(unit);
        // The throwable is read back from the copy, where it was stored two lines earlier.
        Throwable error = (Throwable) handler.error;
        PaymentSuccessViewModel.onError(handler.outer.viewModel, error);
        return unit;
    }

    public GetEpisodeErrorHandler(GetEpisodeContinuation getEpisodeContinuation, Continuation dVar) {
        // Arity 3: collector, throwable and completion.
        super(3, dVar);
        this.outer = getEpisodeContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        // Only the throwable is used; the collector passed to invoke is not emitted to.
        PaymentSuccessViewModel.onError(this.outer.viewModel, th);
        return Unit.INSTANCE;
    }
}
