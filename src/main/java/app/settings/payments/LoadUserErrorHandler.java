package app.settings.payments;

import ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel;

import app.view.extensions.CommonExtensionsKt;

import u3.b.l2.d;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Error branch of the user load. It resets the unbind state, then reports the failure both to the
 * view model's events and to the holder returned for this load.
 */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel$getLoadUserLiveData$1$1$1", f = "SettingsPaymentsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadUserErrorHandler extends SuspendLambda implements Function3<d, Throwable, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final LoadUserLiveDataCoroutine owner;

    public LoadUserErrorHandler(LoadUserLiveDataCoroutine loadUserLiveDataCoroutine, Continuation continuation) {
        super(3, continuation);
        this.owner = loadUserLiveDataCoroutine;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(d collector, Throwable th, Continuation<? super Unit> continuation) {
        d collector2 = collector;
        Throwable th2 = th;
        Continuation<? super Unit> continuation2 = continuation;
        t3.u.c.m.e(collector2, "$this$create");
        t3.u.c.m.e(th2, "error");
        t3.u.c.m.e(continuation2, "continuation");
        LoadUserErrorHandler loadUserErrorHandler = new LoadUserErrorHandler(this.owner, continuation2);
        // The throwable is passed through L$0 because invokeSuspend only receives Unit.
        loadUserErrorHandler.L$0 = th2;
        Unit unit = Unit.INSTANCE;
        loadUserErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        Throwable th = (Throwable) this.L$0;
        // The unbind state goes back to idle here, while the reload error path sets it to success
        // instead.
        this.owner.viewModel.unbindState = SettingsPaymentsViewModel.UnbindState.IdleState.instance;
        CommonExtensionsKt.errorState(this.owner.viewModel.events, th);
        CommonExtensionsKt.errorWithValue$default(this.owner.loadLiveData, th, null, 2);
        return Unit.INSTANCE;
    }
}
