/*
 * Logs any error raised by the button-click flow through Timber. It neither rethrows nor emits
 * anything, so the error goes no further than the log. Both invoke and invokeSuspend log the same
 * caught throwable.
 */
package app.contentcard.presentation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;
import timber.log.Timber;

@DebugMetadata(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$onButtonClick$1$1", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnButtonClickErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Read by invokeSuspend. The invoke path below sets it on a new instance and logs it inline.
    public Object caughtError;

    public OnButtonClickErrorHandler(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Throwable error = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(error, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // Works on a fresh instance per error. Unlike the other handlers, it logs directly here
        // instead of calling invokeSuspend.
        OnButtonClickErrorHandler onButtonClickErrorHandler = new OnButtonClickErrorHandler(continuation);
        onButtonClickErrorHandler.caughtError = error;
        Unit unit = Unit.INSTANCE;
        // Checking a Unit result never throws, so the logging that follows always runs.
        ResultKt.throwOnFailure(unit);
        Throwable caught = (Throwable) onButtonClickErrorHandler.caughtError;
        Timber.e(caught);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Throwable error = (Throwable) this.caughtError;
        Timber.e(error);
        return Unit.INSTANCE;
    }
}
