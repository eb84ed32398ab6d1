package app.tv.settings.account;

import r3.c.a.d.a;

import t3.Unit;
import t3.s.Continuation;
import t3.s.n.a.DebugMetadata;
import t3.s.n.a.SuspendLambda;
import t3.u.b.Function3;
import t3.u.c.Intrinsics;

import u3.b.l2.FlowCollector;

import app.view.extensions.CommonExtensionsKt;

/**
 * Catch handler for the update flow. It sends the error to the view model's status LiveData
 * instead of rethrowing it.
 */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.account.SettingsAccountViewModel$updateUserInfo$1$1", f = "SettingsAccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateUserInfoErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super Object>, Throwable, Continuation<? super Unit>, Object> {
    public final UpdateUserInfoCoroutine $viewModel;
    public Object pendingError;

    public UpdateUserInfoErrorHandler(UpdateUserInfoCoroutine updateUserInfoCoroutine, Continuation continuation) {
        super(3, continuation);
        this.$viewModel = updateUserInfoCoroutine;
    }

    @Override // t3.u.b.Function3
    public final Object invoke(FlowCollector<? super Object> collector, Throwable error, Continuation<? super Unit> completion) {
        Continuation<? super Unit> continuation = completion;
        Intrinsics.e(collector, "$this$create");
        Intrinsics.e(error, "it");
        Intrinsics.e(continuation, "continuation");
        // A new instance per invocation keeps pendingError tied to that one error. It shares the
        // same view model reference as this one.
        UpdateUserInfoErrorHandler handler = new UpdateUserInfoErrorHandler(this.$viewModel, continuation);
        handler.pendingError = error;
        Unit unit = Unit.INSTANCE;
        a.t2(unit);
        // This is the work that invokeSuspend also does. It runs once here directly, without going
        // through the coroutine machinery.
        CommonExtensionsKt.errorState(handler.$viewModel.viewModel.getStatusLiveData(), (Throwable) handler.pendingError);
        return unit;
    }

    @Override // t3.s.n.a.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        a.t2(result);
        // Puts the status LiveData into an error state with the stored throwable, which the
        // fragment shows through handleStatusEvent.
        CommonExtensionsKt.errorState(this.$viewModel.viewModel.getStatusLiveData(), (Throwable) this.pendingError);
        return Unit.INSTANCE;
    }
}
