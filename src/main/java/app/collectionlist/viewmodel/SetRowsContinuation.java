/*
 * Prefetches the leading cells of the first rows held by a RailsCoverFetcher, as a coroutine body.
 * invoke builds a fresh copy through create, bound to the same fetcher and the given completion,
 * and then runs invokeSuspend at once. invokeSuspend rethrows a failed resume result, then walks
 * rows upward from index 0. The fetcher's prefetchedPositions list is shared state: its size
 * counts the rows already handled, because each handled row appends one entry in row order.
 */
package app.collectionlist.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.ui.tv.fragments.collectionList.RailsCoverFetcher$setRows$1", f = "RailsCoverFetcher.kt", l = {}, m = "invokeSuspend")
public final class SetRowsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RailsCoverFetcher fetcher;

    public SetRowsContinuation(RailsCoverFetcher prefetcher, Continuation dVar) {
        super(2, dVar);
        this.fetcher = prefetcher;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SetRowsContinuation(this.fetcher, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetRowsContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Rows up to the row limit that were not handled yet get their first cells (up to the cell limit) prefetched
        int limitRail = Math.min(Integer.valueOf(CollectionsKt.getLastIndex(this.fetcher.rows)).intValue(), this.fetcher.rowPrefetchLimit);
        int i = 0;
        if (limitRail >= 0) {
            while (true) {
                // A row is handled only when the list has no entry at its index yet. For example,
                // with 5 rows, rowPrefetchLimit 2 and one stored entry, rows 1 and 2 are handled
                // and row 0 is skipped.
                if (CollectionsKt.getLastIndex(this.fetcher.prefetchedPositions) < i) {
                    RailsCoverFetcher cellPrefetcher = this.fetcher;
                    // A row of 10 items with cellPrefetchLimit 3 gives min(9, 3) = 3. An empty row
                    // gives -1, which is still stored and passed on.
                    int limitCell = Math.min(Integer.valueOf(CollectionsKt.getLastIndex(cellPrefetcher.rows.get(i).getItems())).intValue(), this.fetcher.cellPrefetchLimit);
                    this.fetcher.prefetchedPositions.add(new Integer(limitCell));
                    cellPrefetcher.prefetchCells(cellPrefetcher.rows.get(i), 0, limitCell);
                }
                if (i == limitRail) {
                    break;
                }
                i++;
            }
        }
        return Unit.INSTANCE;
    }
}
