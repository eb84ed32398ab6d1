/*
 * Handles a failed user reload for the payments settings: it sets the view model's unbind state to
 * SuccessState and posts the error to the view model's events. invoke keeps the throwable in L$0
 * on a fresh instance and runs the body synchronously, returning Unit without emitting to the
 * collector.
 */
package app.settings.payments;

import ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel;

import app.view.extensions.CommonExtensionsKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel$reloadUser$2$1", f = "SettingsPaymentsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReloadUserErrorHandler extends SuspendLambda implements Function3<FlowCollector, Throwable, Continuation<? super Unit>, Object> {
    // Throwable passed to invoke and cast back in invokeSuspend.
    public Object L$0;
    public final ReloadUserScope owner;

    public ReloadUserErrorHandler(ReloadUserScope reloadUserScope, Continuation continuation) {
        super(3, continuation);
        this.owner = reloadUserScope;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(FlowCollector collector, Throwable th, Continuation<? super Unit> continuation) {
        FlowCollector collector2 = collector;
        Throwable th2 = th;
        Continuation<? super Unit> continuation2 = continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collector2, "$this$create");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th2, "it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation2, "continuation");
        ReloadUserErrorHandler reloadUserErrorHandler = new ReloadUserErrorHandler(this.owner, continuation2);
        reloadUserErrorHandler.L$0 = th2;
        Unit unit = Unit.INSTANCE;
        reloadUserErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.L$0;
        // Unlike the initial load's handler, which resets to idle, a failed reload leaves the
        // unbind state at SuccessState.
        this.owner.this$0.unbindState = SettingsPaymentsViewModel.UnbindState.SuccessState.instance;
        // Only events hears of the failure; no LiveData is marked errored here.
        CommonExtensionsKt.errorState(this.owner.this$0.events, th);
        return Unit.INSTANCE;
    }
}
