/*
 * Handles a failed user load for the payments settings: it resets the view model's unbind state to
 * idle, posts the error to the view model's events, and marks the LiveData being loaded as
 * errored. invoke stores the throwable in L$0 on a fresh instance and runs the body synchronously.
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

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel$getLoadUserLiveData$1$1$1", f = "SettingsPaymentsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadUserErrorHandler extends SuspendLambda implements Function3<FlowCollector, Throwable, Continuation<? super Unit>, Object> {
    public Object L$0;
    // Owning load coroutine, which supplies both the view model and the LiveData created for this
    // load.
    public final LoadUserLiveDataCoroutine owner;

    public LoadUserErrorHandler(LoadUserLiveDataCoroutine loadUserLiveDataCoroutine, Continuation continuation) {
        super(3, continuation);
        this.owner = loadUserLiveDataCoroutine;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(FlowCollector collector, Throwable th, Continuation<? super Unit> continuation) {
        FlowCollector collector2 = collector;
        Throwable th2 = th;
        Continuation<? super Unit> continuation2 = continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collector2, "$this$create");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th2, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation2, "continuation");
        LoadUserErrorHandler loadUserErrorHandler = new LoadUserErrorHandler(this.owner, continuation2);
        loadUserErrorHandler.L$0 = th2;
        Unit unit = Unit.INSTANCE;
        loadUserErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.L$0;
        // Unbind state is reset first, so the state is idle by the time the error reaches events
        // and the LiveData.
        this.owner.viewModel.unbindState = SettingsPaymentsViewModel.UnbindState.IdleState.instance;
        CommonExtensionsKt.errorState(this.owner.viewModel.events, th);
        // The same throwable reaches both events and the per-load LiveData, so observers of either
        // see this failure.
        CommonExtensionsKt.errorWithValue$default(this.owner.loadLiveData, th, null, 2);
        return Unit.INSTANCE;
    }
}
