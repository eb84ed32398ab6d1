/*
 * Reacts to a failure in the parent splash coroutine's flow. It marks the view model's load stage
 * as LOAD_MENU_ERROR and passes the throwable, unconverted, with the view model's stateLiveData to
 * errorState. invoke receives the collector, the throwable and a continuation. It creates a
 * handler bound to the same parent, stores the throwable in error and runs invokeSuspend
 * immediately.
 */
package app.splash.common;

import ru.fenvinor.feature.splash.common.SplashViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;
import app.view.extensions.CommonExtensionsKt;

@DebugMetadata(c = "ru.fenvinor.feature.splash.common.SplashViewModel$cancelSplash$1$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelSplashErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object error;
    public final CancelSplashCoroutine parent;

    @Override
    public final Object invoke(Object t, Object t1, Object t2) {
        FlowCollector collector = (FlowCollector) t;
        Throwable throwable = (Throwable) t1;
        Continuation<? super Unit> continuation = (Continuation) t2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "exception");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        CancelSplashErrorHandler cancelSplashErrorHandler = new CancelSplashErrorHandler(this.parent, continuation);
        cancelSplashErrorHandler.error = throwable;
        return cancelSplashErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Throwable exception = (Throwable) this.error;
        SplashViewModel splashViewModel = this.parent.viewModel;
        // The stage is set before the error state is published, so code reading loadStage when
        // that state arrives finds LOAD_MENU_ERROR.
        splashViewModel.loadStage = SplashViewModel.LoadStage.LOAD_MENU_ERROR;
        // Unlike the config and login paths, the exception goes to errorState without passing
        // through a SplashErrorConverter.
        CommonExtensionsKt.errorState(this.parent.viewModel.stateLiveData, exception);
        return Unit.INSTANCE;
    }

    public CancelSplashErrorHandler(CancelSplashCoroutine receiver, Continuation continuation) {
        // Arity 3 matches collector, throwable and continuation.
        super(3, continuation);
        this.parent = receiver;
    }
}
