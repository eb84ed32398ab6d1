/*
 * Error handler for the user-info observation. Given a collector and a throwable, it stores the
 * throwable in pendingError and completes with Unit. It emits nothing, rethrows nothing and
 * reports nothing.
 */
package app.tv.settings.account;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.account.SettingsAccountViewModel$observeUserInfo$1$2", f = "SettingsAccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveUserInfoErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super Object>, Throwable, Continuation<? super Unit>, Object> {
    // Holds the throwable passed to invoke, read back as a Throwable in the body.
    public Object pendingError;

    public ObserveUserInfoErrorHandler(Continuation continuation) {
        super(3, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(FlowCollector<? super Object> collector, Throwable error, Continuation<? super Unit> completion) {
        Continuation<? super Unit> continuation = completion;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(error, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // Each call builds a new handler bound to the caller's continuation and runs its body
        // inline, so invokeSuspend is not reached this way.
        ObserveUserInfoErrorHandler handler = new ObserveUserInfoErrorHandler(continuation);
        handler.pendingError = error;
        Unit unit = Unit.INSTANCE;
        // Unit is not a failed Result, so this never throws.
        ResultKt.throwOnFailure(unit);
        Throwable caught = (Throwable) handler.pendingError;
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Throws only if result is a failed Result; otherwise it completes with Unit.
        ResultKt.throwOnFailure(result);
        Throwable caught = (Throwable) this.pendingError;
        return Unit.INSTANCE;
    }
}
