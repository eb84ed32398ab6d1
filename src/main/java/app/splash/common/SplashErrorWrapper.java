/*
 * Turns any failure of a splash flow into the throwable produced by the view model's convertError
 * with the given converter. It rethrows that throwable, so the flow still fails, now with the
 * converted error. invoke receives the collector, the original throwable and a continuation. It
 * builds a fresh wrapper sharing the view model and converter, stores the throwable in error and
 * runs invokeSuspend, which never returns normally.
 */
package app.splash.common;

import ru.fenvinor.feature.splash.common.SplashViewModel;
import ru.fenvinor.feature.splash.common.converter.SplashErrorConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.splash.common.SplashViewModel$wrapSplashError$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class SplashErrorWrapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object error;
    public final SplashErrorConverter converter;
    public final SplashViewModel viewModel;

    @Override
    public final Object invoke(Object t, Object t1, Object t2) {
        FlowCollector collector = (FlowCollector) t;
        Throwable throwable = (Throwable) t1;
        Continuation<? super Unit> continuation = (Continuation) t2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        SplashErrorWrapper splashErrorWrapper = new SplashErrorWrapper(this.viewModel, this.converter, continuation);
        splashErrorWrapper.error = throwable;
        return splashErrorWrapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // invoke sets error just before this runs, so the cast gives the failure being wrapped.
        Throwable throwable = (Throwable) this.error;
        // The flow fails with the converted splash error
        throw sneakyThrow(SplashViewModel.convertError(this.viewModel, this.converter, throwable));
    }

    public SplashErrorWrapper(SplashViewModel splashViewModel, SplashErrorConverter splashErrorConverter, Continuation continuation) {
        // Arity 3 matches collector, throwable and continuation.
        super(3, continuation);
        this.viewModel = splashViewModel;
        this.converter = splashErrorConverter;
    }

    // Throws any Throwable, checked or not, without a throws clause at the call site. T is
    // inferred as RuntimeException, the cast is unchecked, and the original object is thrown as
    // is. The RuntimeException return type lets callers write throw, which is never reached.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
