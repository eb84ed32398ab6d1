/*
 * Handles a flow failure by passing the throwable to errorState on the liveData of the
 * DispatchToReset it was built with. invoke takes the collector, the throwable and a continuation.
 * It builds a fresh instance holding the throwable and runs invokeSuspend on it directly, so both
 * entry points share one body. The collector is null-checked and not otherwise used.
 */
package app.core.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.view.extensions.CommonExtensionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.core.viewmodel.BaseViewModel$dispatchTo$2$1", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class DispatchErrorHandlerSuspendAlt extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object L$0;
    public final DispatchToReset $this_apply;

    public DispatchErrorHandlerSuspendAlt(DispatchToReset dispatchToReset, Continuation dVar) {
        super(3, dVar);
        this.$this_apply = dispatchToReset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(th, "throwable");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        DispatchErrorHandlerSuspendAlt dispatchErrorHandlerSuspendAlt = new DispatchErrorHandlerSuspendAlt(this.$this_apply, continuation);
        dispatchErrorHandlerSuspendAlt.L$0 = th;
        Unit unit = Unit.INSTANCE;
        // Unit is not a failure result, so throwOnFailure inside invokeSuspend lets it pass.
        dispatchErrorHandlerSuspendAlt.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.L$0;
        MutableLiveData state = this.$this_apply.liveData;
        // Both the target liveData and the stored throwable must be non-null, and either null
        // throws before errorState runs.
        Intrinsics.checkNotNullParameter(state, "$this$plusAssign");
        Intrinsics.checkNotNullParameter(th, "throwable");
        CommonExtensionsKt.errorState(state, th);
        return Unit.INSTANCE;
    }
}
