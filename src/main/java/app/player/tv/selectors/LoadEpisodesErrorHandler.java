/*
 * Logs an error that reaches a three-argument Kotlin suspend lambda through Timber. invoke makes a
 * new handler, stores the throwable in its error field and logs it right away. invokeSuspend logs
 * whatever error the instance already holds. Neither path rethrows, so the error stops here and
 * Unit is returned.
 */
package app.player.tv.selectors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import timber.log.Timber;

@DebugMetadata(c = "ru.fenvinor.feature.player.tv.presentation.EpisodesViewModel$loadEpisodes$1$3", f = "EpisodesViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadEpisodesErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // The throwable to log, kept as Object and cast back on each read.
    public Object error;

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        Throwable cause = (Throwable) throwable;
        Continuation completion = (Continuation) continuation;
        LoadEpisodesErrorHandler handler = new LoadEpisodesErrorHandler(completion);
        handler.error = cause;
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure, so this check always passes.
        ResultKt.throwOnFailure(unit);
        Throwable loggedError = (Throwable) handler.error;
        Timber.e(loggedError);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Throwable loggedError = (Throwable) this.error;
        Timber.e(loggedError);
        return Unit.INSTANCE;
    }

    public LoadEpisodesErrorHandler(Continuation completion) {
        super(3, completion);
    }
}
