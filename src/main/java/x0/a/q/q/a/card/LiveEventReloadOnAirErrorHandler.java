package x0.a.q.q.a.card;

import java.net.SocketTimeoutException;

import app.sport.view2.DraneTroUpdateDelegate;
import ru.fenvinor.feature.draneTro.tv.presentation.LiveEventCardViewModel.ReloadOnAirItemsAction;

import t3.u.b.q;

/**
 * Catch handler for the live event on-air reload flow; it mirrors the game card handler but
 * retries through cardEventStream.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.draneTro.tv.presentation.LiveEventCardViewModel$reloadOnAirItems$1$2", f = "LiveEventCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class LiveEventReloadOnAirErrorHandler extends t3.s.n.a.i implements q {
    public final ReloadOnAirItemsAction $item;
    public Object L$0;

    public LiveEventReloadOnAirErrorHandler(ReloadOnAirItemsAction reloadOnAirItemsAction, t3.s.d continuation) {
        super(3, continuation);
        this.$item = reloadOnAirItemsAction;
    }

    @Override
    public final Object i(Object collector, Object throwable, Object continuation) {
        u3.b.l2.d flowCollector = (u3.b.l2.d) collector;
        Throwable th = (Throwable) throwable;
        t3.s.d continuation2 = (t3.s.d) continuation;
        t3.u.c.m.e(flowCollector, "$this$create");
        t3.u.c.m.e(th, "throwable");
        t3.u.c.m.e(continuation2, "continuation");
        LiveEventReloadOnAirErrorHandler liveEventCardViewModel$reloadOnAirItems$1$2 = new LiveEventReloadOnAirErrorHandler(this.$item, continuation2);
        liveEventCardViewModel$reloadOnAirItems$1$2.L$0 = th;
        t3.p unit = t3.p.a;
        liveEventCardViewModel$reloadOnAirItems$1$2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        Throwable th = (Throwable) this.L$0;
        // Only a socket timeout schedules a retry after delaySeconds; any other throwable is just
        // logged and the flow stays finished.
        if (th instanceof SocketTimeoutException) {
            DraneTroUpdateDelegate draneTroUpdateDelegate = this.$item.this$0.cardEventStream;
            draneTroUpdateDelegate.tryUpdateItemWithDelay(draneTroUpdateDelegate.delaySeconds);
        } else {
            y3.a.b.d.b(th);
        }
        return t3.p.a;
    }
}
