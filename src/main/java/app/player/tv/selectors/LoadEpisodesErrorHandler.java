package app.player.tv.selectors;

import t3.Unit;
import t3.s.Continuation;
import t3.s.n.a.DebugMetadata;
import t3.s.n.a.SuspendLambda;
import t3.u.b.Function3;

/**
 * Catch step of the episode load: any error is only logged, so the flow ends without rethrowing.
 */
@DebugMetadata(c = "ru.fenvinor.feature.player.tv.presentation.EpisodesViewModel$loadEpisodes$1$3", f = "EpisodesViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadEpisodesErrorHandler extends SuspendLambda implements Function3 {
    public Object error;

    @Override
    public final Object i(Object collector, Object throwable, Object continuation) {
        Throwable cause = (Throwable) throwable;
        Continuation completion = (Continuation) continuation;
        LoadEpisodesErrorHandler handler = new LoadEpisodesErrorHandler(completion);
        handler.error = cause;
        Unit unit = Unit.INSTANCE;
        r3.c.a.d.a.t2(unit);
        Throwable loggedError = (Throwable) handler.error;
        y3.a.b.d.b(loggedError);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        Throwable loggedError = (Throwable) this.error;
        y3.a.b.d.b(loggedError);
        return Unit.INSTANCE;
    }

    public LoadEpisodesErrorHandler(Continuation completion) {
        super(3, completion);
    }
}
