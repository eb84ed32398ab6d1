package app.landing.presentation;

import t3.Unit;
import t3.s.Continuation;
import t3.s.n.a.DebugMetadata;
import t3.s.n.a.SuspendLambda;
import t3.u.b.q;
import t3.u.c.Intrinsics;

import u3.b.l2.FlowCollector;

import app.view.extensions.CommonExtensionsKt;

/**
 * Runs when the click flow fails and puts the view model's progress data into an error state
 * carrying the thrown error.
 */
@DebugMetadata(c = "ru.fenvinor.feature.landing.tv.presentation.LandingViewModel$onActionClick$1$1", f = "LandingViewModel.kt", l = {}, m = "invokeSuspend")
public final class LandingErrorHandler extends SuspendLambda implements q {
    public Object error;
    public final OnActionClickScope outerScope;

    public LandingErrorHandler(OnActionClickScope onActionClickScope, Continuation continuation) {
        super(3, continuation);
        this.outerScope = onActionClickScope;
    }

    // A new handler is built for the given continuation, so each failure is stored in its own
    // error field. Its body runs at once instead of being scheduled.
    @Override
    public final Object i(Object o, Object obj, Object obj2) {
        FlowCollector collector = (FlowCollector) o;
        Throwable throwable = (Throwable) obj;
        Continuation continuation = (Continuation) obj2;
        Intrinsics.e(collector, "$this$create");
        Intrinsics.e(throwable, "it");
        Intrinsics.e(continuation, "continuation");
        LandingErrorHandler handler = new LandingErrorHandler(this.outerScope, continuation);
        handler.error = throwable;
        Unit unit = Unit.INSTANCE;
        r3.c.a.d.a.t2(unit);
        Throwable error = (Throwable) handler.error;
        CommonExtensionsKt.errorState(handler.outerScope.this$0.progressLiveData, error);
        return unit;
    }

    // Expects error to have been set beforehand, and the error is passed on exactly as stored.
    @Override
    public final Object invokeSuspend(Object o) {
        r3.c.a.d.a.t2(o);
        Throwable error = (Throwable) this.error;
        CommonExtensionsKt.errorState(this.outerScope.this$0.progressLiveData, error);
        return Unit.INSTANCE;
    }
}
