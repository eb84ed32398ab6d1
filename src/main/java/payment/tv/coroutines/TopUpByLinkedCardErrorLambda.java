/*
 * Passes a failure in the linked-card top-up flow through the view model's error handler and
 * throws what the handler returns, as the three-argument catch block of a flow. invoke checks its
 * arguments, copies the throwable into p$0 on a fresh instance and then repeats the body of
 * invokeSuspend inline instead of calling it. Both paths throw the handler's result and never
 * return normally.
 */
package payment.tv.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpMethodsViewModel$topUpByLinkedCard$1$2", f = "PaymentTopUpMethodsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TopUpByLinkedCardErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // The caught throwable, set on the new instance before it is read back.
    public Object p$0;
    public final LinkedCardTopUpJob this$0;

    public TopUpByLinkedCardErrorLambda(LinkedCardTopUpJob linkedCardTopUpJob, Continuation dVar) {
        super(3, dVar);
        this.this$0 = linkedCardTopUpJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            FlowCollector dVar = (FlowCollector) obj;
            Throwable th = (Throwable) obj2;
            Continuation dVar2 = (Continuation) obj3;
            Intrinsics.checkNotNullParameter(dVar, "$this$create");
            Intrinsics.checkNotNullParameter(th, "it");
            Intrinsics.checkNotNullParameter(dVar2, "continuation");
            TopUpByLinkedCardErrorLambda topUpByLinkedCardErrorLambda = new TopUpByLinkedCardErrorLambda(this.this$0, dVar2);
            topUpByLinkedCardErrorLambda.p$0 = th;
            // Unit is never a failure, so this check always passes.
            ResultKt.throwOnFailure(Unit.INSTANCE);
            Throwable error = (Throwable) topUpByLinkedCardErrorLambda.p$0;
            // The handler's return value is thrown, not the original error; if the handler returns
            // null, throw raises NullPointerException.
            throw topUpByLinkedCardErrorLambda.this$0.viewModel.errorHandler.handle(error);
        } catch (Throwable thrown) {
            // Rethrows any caught throwable unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Throwable error = (Throwable) this.p$0;
            // Same conversion as invoke performs, for runs started without going through invoke.
            throw this.this$0.viewModel.errorHandler.handle(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable passes through unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
