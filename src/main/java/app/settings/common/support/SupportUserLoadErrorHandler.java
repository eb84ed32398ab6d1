/*
 * Flow error handler shaped like a catch action. It receives a collector and a throwable, then
 * publishes the error on the userState of its owner's parent. invoke creates a fresh handler with
 * the same owner and stores the throwable in pendingError. It then runs the body straight away,
 * since nothing in it suspends.
 */
package app.settings.common.support;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;

@DebugMetadata(
        c = "ru.fenvinor.feature.settings.common.library.CommonSupportViewModel$loadUser$1$1",
        f = "CommonSupportViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SupportUserLoadErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke just before invokeSuspend runs; the body casts it to Throwable.
    public Object pendingError;
    public final LoadUserContinuation owner;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Throwable error = (Throwable) this.pendingError;
        // The error is passed to errorState together with the parent's userState.
        CommonExtensionsKt.errorState(this.owner.parent.userState, error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable throwable = (Throwable) error;
        Continuation completion = (Continuation) continuation;
        // All three arguments are null-checked before any handler is made, so a null one throws
        // and no error state is set.
        Intrinsics.checkNotNullParameter(flowCollector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "it");
        Intrinsics.checkNotNullParameter(completion, "continuation");
        SupportUserLoadErrorHandler handler = new SupportUserLoadErrorHandler(this.owner, completion);
        handler.pendingError = throwable;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    public SupportUserLoadErrorHandler(LoadUserContinuation owner, Continuation completion) {
        super(3, completion);
        this.owner = owner;
    }
}
