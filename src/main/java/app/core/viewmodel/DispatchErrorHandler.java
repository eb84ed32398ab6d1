/*
 * Handles a failure raised in a flow by passing the throwable to errorKeepingValue on the liveData
 * of the DispatchToCollector it was built with. It is a three-argument suspend function taking a
 * flow collector, the throwable and a continuation, which is the shape of a flow catch handler.
 * invoke builds a fresh instance for each failure and does the work at once. invokeSuspend does
 * the same work from the stored throwable when an instance is resumed.
 */
package app.core.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.view.extensions.CommonExtensionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.core.viewmodel.BaseViewModel$dispatchTo$1$1", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class DispatchErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Holds the throwable on the fresh instance made by invoke, and invokeSuspend reads it back
    // from here.
    public Object L$0;
    public final DispatchToCollector $this_apply;

    public DispatchErrorHandler(DispatchToCollector dispatchToCollector, Continuation dVar) {
        super(3, dVar);
        this.$this_apply = dispatchToCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(th, "throwable");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // A new instance per call keeps each failure's throwable in its own L$0 instead of in this
        // shared one.
        DispatchErrorHandler dispatchErrorHandler = new DispatchErrorHandler(this.$this_apply, continuation);
        dispatchErrorHandler.L$0 = th;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        Throwable throwable = (Throwable) dispatchErrorHandler.L$0;
        CommonExtensionsKt.errorKeepingValue(dispatchErrorHandler.$this_apply.liveData, throwable);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommonExtensionsKt.errorKeepingValue(this.$this_apply.liveData, (Throwable) this.L$0);
        return Unit.INSTANCE;
    }
}
