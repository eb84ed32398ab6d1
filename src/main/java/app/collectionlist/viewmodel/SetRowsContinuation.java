package app.collectionlist.viewmodel;

import t3.p;
import t3.s.d;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.c.m;

/**
 * Marks this as the generated state class for the setRows coroutine block; the annotation values
 * must stay unchanged.
 */
@e(c = "ru.fenvinor.ui.tv.fragments.collectionList.RailsCoverFetcher$setRows$1", f = "RailsCoverFetcher.kt", l = {}, m = "invokeSuspend")
public final class SetRowsContinuation extends i implements t3.u.b.p {
    public final RailsCoverFetcher fetcher;

    // dVar is the completion passed up to the base class; the 2 given to super is the arity of the
    // block.
    public SetRowsContinuation(RailsCoverFetcher prefetcher, d dVar) {
        super(2, dVar);
        this.fetcher = prefetcher;
    }

    @Override
    public final d<p> create(Object value, d<?> completion) {
        m.e(completion, "completion");
        return (d<p>) (d) new SetRowsContinuation(this.fetcher, completion);
    }

    @Override
    public final Object j(Object p1, Object p2) {
        return ((SetRowsContinuation) (d) create(p1, (d) p2)).invokeSuspend(p.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This runs first on the resumed result and must stay before the body.
        r3.c.a.d.a.t2(obj);
        // Rows up to the row limit that were not handled yet get their first cells (up to the cell limit) prefetched
        int limitRail = Math.min(Integer.valueOf(t3.q.o.b(this.fetcher.rows)).intValue(), this.fetcher.rowPrefetchLimit);
        int i = 0;
        if (limitRail >= 0) {
            while (true) {
                // A row is handled only when its index is above b(prefetchedPositions). Each
                // handled row adds one entry, so a later run skips rows already done.
                if (t3.q.o.b(this.fetcher.prefetchedPositions) < i) {
                    RailsCoverFetcher cellPrefetcher = this.fetcher;
                    // The cell bound is worked out the same way as the row bound, with
                    // cellPrefetchLimit as the cap.
                    int limitCell = Math.min(Integer.valueOf(t3.q.o.b(cellPrefetcher.rows.get(i).getItems())).intValue(), this.fetcher.cellPrefetchLimit);
                    // The position is recorded before prefetchCells runs, so the row counts as
                    // done even if that call does not finish.
                    this.fetcher.prefetchedPositions.add(new Integer(limitCell));
                    cellPrefetcher.prefetchCells(cellPrefetcher.rows.get(i), 0, limitCell);
                }
                // The check comes after the body, so limitRail itself is included in the range.
                if (i == limitRail) {
                    break;
                }
                i++;
            }
        }
        return p.a;
    }
}
