/*
 * Error step of a three-argument flow callback: it takes a collector, an exception and a
 * continuation, and logs the exception through Timber. invoke builds a fresh instance that holds
 * the exception and logs it at once, without suspending. invokeSuspend logs whatever savedError
 * holds when the coroutine machinery resumes it.
 */
package app.main.tv.observers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "ru.fenvinor.feature.main.tv.presentation.MainViewModel$loadMainMenu$1$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadMainMenuErrorHandler extends SuspendLambda implements Function3 {
    // Set by invoke on the fresh copy it creates; both logging paths cast it to Throwable, so any
    // other value fails there.
    public Object savedError;

    public LoadMainMenuErrorHandler(Continuation completion) {
        super(3, completion);
    }

    @Override
    public final Object invoke(Object collector, Object exception, Object continuation) {
        Continuation completion = (Continuation) continuation;
        // Each call gets its own instance, so concurrent errors do not overwrite one another's
        // savedError.
        LoadMainMenuErrorHandler loadMainMenuErrorHandler = new LoadMainMenuErrorHandler(completion);
        loadMainMenuErrorHandler.savedError = exception;
        Unit unit = Unit.INSTANCE;
        timber.log.Timber.Forest.e((Throwable) loadMainMenuErrorHandler.savedError);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        timber.log.Timber.Forest.e((Throwable) this.savedError);
        return Unit.INSTANCE;
    }
}
