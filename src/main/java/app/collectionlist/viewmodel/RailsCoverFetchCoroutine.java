/*
 * Extends cell prefetching over rows of rails around the focused row. The last row to cover is the
 * largest of the last row already prefetched, the focused row plus rowPrefetchDistance, and
 * rowPrefetchLimit, capped at the last row. Rows are walked in order from 0. prefetchedPositions
 * holds, per row index, the last cell already requested. A row seen for the first time gets an
 * entry appended, while a known row has its entry moved forward. focusedColumns maps a row index
 * to its focused column, and missing entries go through intOrZero.
 */
package app.collectionlist.viewmodel;

import java.util.Map;

import app.util.coroutines.ResultUtils;
import app.view.extensions.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.ui.tv.fragments.collectionList.RailsCoverFetcher$fetch$1", f = "RailsCoverFetcher.kt", l = {}, m = "invokeSuspend")
public final class RailsCoverFetchCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Shared prefetch state; this block reads its rows, distances and limits and updates its
    // prefetchedPositions.
    public final CellPrefetcher prefetcher;
    public final Map focusedColumns;
    public final int focusedRow;

    public RailsCoverFetchCoroutine(CellPrefetcher cellPrefetcher, Map map, int i, Continuation dVar) {
        super(2, dVar);
        this.prefetcher = cellPrefetcher;
        this.focusedColumns = map;
        this.focusedRow = i;
    }

    @Override // BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new RailsCoverFetchCoroutine(this.prefetcher, this.focusedColumns, this.focusedRow, dVar);
    }

    @Override // Function2
    public final Object invoke(Object obj, Continuation<? super Unit> dVar) {
        Continuation<? super Unit> dVar2 = dVar;
        Intrinsics.checkNotNullParameter(dVar2, "completion");
        // Runs the body synchronously on a fresh copy and returns its result.
        return new RailsCoverFetchCoroutine(this.prefetcher, this.focusedColumns, this.focusedRow, dVar2).invokeSuspend(Unit.INSTANCE);
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CellPrefetcher cellPrefetcher = this.prefetcher;
        Map map = this.focusedColumns;
        int lastPrefetched = CollectionsKt.getLastIndex(cellPrefetcher.prefetchedPositions);
        // Example: last prefetched row 3, focused row 5, rowPrefetchDistance 2, rowPrefetchLimit 4
        // gives max(3, max(7, 4)) = 7. With 6 rows, min becomes 5.
        int max = Math.max(lastPrefetched, Math.max(this.focusedRow + cellPrefetcher.rowPrefetchDistance, cellPrefetcher.rowPrefetchLimit));
        int min = Math.min(CollectionsKt.getLastIndex(cellPrefetcher.rows), max);
        // An empty rows list gives min = -1, and the loop is skipped.
        if (min >= 0) {
            int i2 = 0;
            while (true) {
                if (CollectionsKt.getLastIndex(cellPrefetcher.prefetchedPositions) < i2) {
                    // row not prefetched yet: fetch from its first cell
                    int max1 = Math.max(cellPrefetcher.cellPrefetchLimit, CommonExtensionsKt.intOrZero((Integer) map.get(Integer.valueOf(i2))) + cellPrefetcher.cellPrefetchDistance);
                    // Example: cellPrefetchLimit 5, focused column 8 and cellPrefetchDistance 3
                    // give max(5, 11) = 11. If the row's last item index is 9, cells 0 to 9 are
                    // prefetched.
                    int min1 = Math.min(CollectionsKt.getLastIndex(cellPrefetcher.rows.get(i2).getItems()), max1);
                    // A row reaches this branch only when the list is exactly one entry short,
                    // because rows are walked from 0. The appended entry therefore sits at index
                    // i2 and stays aligned with its row.
                    cellPrefetcher.prefetchedPositions.add(Integer.valueOf(min1));
                    cellPrefetcher.prefetchCells(cellPrefetcher.rows.get(i2), 0, min1);
                } else {
                    // row already prefetched: fetch only the cells after the last prefetched one
                    int intValue = cellPrefetcher.prefetchedPositions.get(i2).intValue() + 1;
                    // Known rows ignore cellPrefetchLimit. With last prefetched cell 9, focused
                    // column 10 and distance 3, the range is 10 to 13, capped at the last item. If
                    // min2 is below 10, nothing is fetched and the entry is unchanged.
                    int min2 = Math.min(CollectionsKt.getLastIndex(cellPrefetcher.rows.get(i2).getItems()), CommonExtensionsKt.intOrZero((Integer) map.get(Integer.valueOf(i2))) + cellPrefetcher.cellPrefetchDistance);
                    if (intValue <= min2) {
                        cellPrefetcher.prefetchedPositions.set(i2, min2);
                        cellPrefetcher.prefetchCells(cellPrefetcher.rows.get(i2), intValue, min2);
                    }
                }
                // Row min is processed before the loop ends, so the range is inclusive.
                if (i2 == min) {
                    break;
                }
                i2++;
            }
        }
        return Unit.INSTANCE;
    }
}
