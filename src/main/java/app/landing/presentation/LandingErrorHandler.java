/*
 * Handles an error from the landing action flow by putting the progress LiveData of the enclosing
 * view model into its error state. As a three-argument suspend lambda it receives the flow
 * collector, the throwable and a continuation. invoke builds a fresh handler that holds the
 * throwable and applies the error at once; invokeSuspend does the same from its own stored error.
 */
package app.landing.presentation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import app.view.extensions.CommonExtensionsKt;

@DebugMetadata(c = "ru.fenvinor.feature.landing.tv.presentation.LandingViewModel$onActionClick$1$1", f = "LandingViewModel.kt", l = {}, m = "invokeSuspend")
public final class LandingErrorHandler extends SuspendLambda implements Function3 {
    // Set by invoke on the new handler; invokeSuspend reads it, so it must be set before
    // resumption.
    public Object error;
    public final OnActionClickScope outerScope;

    public LandingErrorHandler(OnActionClickScope onActionClickScope, Continuation continuation) {
        super(3, continuation);
        this.outerScope = onActionClickScope;
    }

    @Override
    public final Object invoke(Object o, Object obj, Object obj2) {
        FlowCollector collector = (FlowCollector) o;
        Throwable throwable = (Throwable) obj;
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        LandingErrorHandler handler = new LandingErrorHandler(this.outerScope, continuation);
        handler.error = throwable;
        Unit unit = Unit.INSTANCE;
        // Passing Unit means throwOnFailure cannot throw here, so the error state is applied
        // without suspending.
        kotlin.ResultKt.throwOnFailure(unit);
        Throwable error = (Throwable) handler.error;
        CommonExtensionsKt.errorState(handler.outerScope.this$0.progressLiveData, error);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        Throwable error = (Throwable) this.error;
        CommonExtensionsKt.errorState(this.outerScope.this$0.progressLiveData, error);
        return Unit.INSTANCE;
    }
}
