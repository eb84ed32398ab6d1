package x0.a.q.q.a.card;

import java.net.SocketTimeoutException;

import app.sport.view2.DraneTroUpdateDelegate;
import ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel.ReloadOnAirItemsJob;

import t3.u.b.q;

/**
 * Catch handler for the game card on-air reload flow; timeouts schedule a delayed retry, other
 * errors are only logged.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel$reloadOnAirItems$1$2", f = "GameCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class GameReloadOnAirErrorHandler extends t3.s.n.a.i implements q {
    public final ReloadOnAirItemsJob $item;
    public Object L$0;

    public GameReloadOnAirErrorHandler(ReloadOnAirItemsJob reloadOnAirItemsJob, t3.s.d continuation) {
        super(3, continuation);
        this.$item = reloadOnAirItemsJob;
    }

    @Override
    public final Object i(Object collector, Object throwable, Object continuation) {
        u3.b.l2.d flowCollector = (u3.b.l2.d) collector;
        Throwable th = (Throwable) throwable;
        t3.s.d continuation2 = (t3.s.d) continuation;
        t3.u.c.m.e(flowCollector, "$this$create");
        t3.u.c.m.e(th, "throwable");
        t3.u.c.m.e(continuation2, "continuation");
        GameReloadOnAirErrorHandler gameCardViewModel$reloadOnAirItems$1$2 = new GameReloadOnAirErrorHandler(this.$item, continuation2);
        // The caught throwable is handed to the body through L$0.
        gameCardViewModel$reloadOnAirItems$1$2.L$0 = th;
        t3.p unit = t3.p.a;
        gameCardViewModel$reloadOnAirItems$1$2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        Throwable th = (Throwable) this.L$0;
        // Only SocketTimeoutException retries, using the delegate's own delaySeconds; other
        // failures end the reload with no retry.
        if (th instanceof SocketTimeoutException) {
            DraneTroUpdateDelegate draneTroUpdateDelegate = this.$item.this$0.cardInteractor;
            draneTroUpdateDelegate.tryUpdateItemWithDelay(draneTroUpdateDelegate.delaySeconds);
        } else {
            y3.a.b.d.b(th);
        }
        return t3.p.a;
    }
}
