package app.tv.settings.account;

import r3.c.a.d.a;

import t3.Unit;
import t3.s.Continuation;
import t3.s.n.a.DebugMetadata;
import t3.s.n.a.SuspendLambda;
import t3.u.b.Function3;
import t3.u.c.Intrinsics;

import u3.b.l2.FlowCollector;

/**
 * Catch handler for the user-info flow. It captures the error and emits nothing, so the flow
 * completes normally after an error.
 */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.account.SettingsAccountViewModel$observeUserInfo$1$2", f = "SettingsAccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveUserInfoErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super Object>, Throwable, Continuation<? super Unit>, Object> {
    public Object pendingError;

    public ObserveUserInfoErrorHandler(Continuation continuation) {
        super(3, continuation);
    }

    @Override // t3.u.b.Function3
    public final Object invoke(FlowCollector<? super Object> collector, Throwable error, Continuation<? super Unit> completion) {
        Continuation<? super Unit> continuation = completion;
        Intrinsics.e(collector, "$this$create");
        Intrinsics.e(error, "it");
        Intrinsics.e(continuation, "continuation");
        // invoke creates a fresh continuation per call, so pendingError is never shared between
        // errors.
        ObserveUserInfoErrorHandler handler = new ObserveUserInfoErrorHandler(continuation);
        handler.pendingError = error;
        Unit unit = Unit.INSTANCE;
        a.t2(unit);
        // The caught throwable is read but not used, so the error is dropped without being shown.
        Throwable caught = (Throwable) handler.pendingError;
        return unit;
    }

    @Override // t3.s.n.a.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        a.t2(result);
        Throwable caught = (Throwable) this.pendingError;
        return Unit.INSTANCE;
    }
}
