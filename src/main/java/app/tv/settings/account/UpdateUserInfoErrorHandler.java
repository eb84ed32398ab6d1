/*
 * Error handler for the user-info update. When called with a collector and a throwable, it builds
 * a handler that holds the owning coroutine and the error. It then sets the view model's status
 * LiveData to an error state carrying that throwable, and completes with Unit without rethrowing.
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

import app.view.extensions.CommonExtensionsKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.account.SettingsAccountViewModel$updateUserInfo$1$1", f = "SettingsAccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateUserInfoErrorHandler extends SuspendLambda implements Function3<FlowCollector<? super Object>, Throwable, Continuation<? super Unit>, Object> {
    // The owning coroutine, whose viewModel field gives access to getStatusLiveData; invoke passes
    // it into every handler it builds.
    public final UpdateUserInfoCoroutine $viewModel;
    public Object pendingError;

    public UpdateUserInfoErrorHandler(UpdateUserInfoCoroutine updateUserInfoCoroutine, Continuation continuation) {
        super(3, continuation);
        this.$viewModel = updateUserInfoCoroutine;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(FlowCollector<? super Object> collector, Throwable error, Continuation<? super Unit> completion) {
        Continuation<? super Unit> continuation = completion;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(error, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // A new handler per call, bound to the caller's continuation, so pendingError is never
        // shared between calls.
        UpdateUserInfoErrorHandler handler = new UpdateUserInfoErrorHandler(this.$viewModel, continuation);
        handler.pendingError = error;
        Unit unit = Unit.INSTANCE;
        // Unit is not a failed Result, so this never throws.
        ResultKt.throwOnFailure(unit);
        // The body runs inline here instead of through invokeSuspend, so the error state is set
        // before invoke returns.
        CommonExtensionsKt.errorState(handler.$viewModel.viewModel.getStatusLiveData(), (Throwable) handler.pendingError);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Throws only if result is a failed Result; otherwise it sets the same error state as
        // invoke.
        ResultKt.throwOnFailure(result);
        CommonExtensionsKt.errorState(this.$viewModel.viewModel.getStatusLiveData(), (Throwable) this.pendingError);
        return Unit.INSTANCE;
    }
}
