/*
 * Error handler for a flow. When invoked with a caught throwable, it passes the throwable to the
 * reloginErrorHandler of the outer lambda's owner, if one is set, and then completes with Unit
 * instead of rethrowing. invoke builds a fresh instance bound to the throwable, runs invokeSuspend
 * directly and returns Unit.
 */
package app.network.interceptor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "ru.fenvinor.sdk.data.network.interceptors.ScreenApiReLoginInterceptor$reLogin$1$1", f = "ScreenApiReLoginInterceptor.kt", l = {}, m = "invokeSuspend")
public final class ReLoginLambda extends SuspendLambda implements Function3<FlowCollector<?>, Throwable, Continuation<? super Unit>, Object> {
    // Set by invoke on the new instance just before invokeSuspend reads it.
    public Throwable throwable;
    public final ReLoginOuterLambda outerLambda;

    public ReLoginLambda(ReLoginOuterLambda outerLambda, Continuation continuation) {
        super(3, continuation);
        this.outerLambda = outerLambda;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(FlowCollector<?> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(flowCollector, "$this$create");
        Intrinsics.checkNotNullParameter(th, "throwable");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        ReLoginLambda reLoginLambda = new ReLoginLambda(this.outerLambda, continuation);
        reLoginLambda.throwable = th;
        Unit unit = Unit.INSTANCE;
        reLoginLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = this.throwable;
        // The handler is read anew for each error, so a handler set or cleared later applies to
        // later failures. When it is null, nothing is done with the throwable.
        Function1<Throwable, Unit> function1 = this.outerLambda.this$0.reloginErrorHandler;
        if (function1 != null) {
            function1.invoke(th);
        }
        return Unit.INSTANCE;
    }
}
