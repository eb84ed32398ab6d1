/*
 * Queues view-holder prefetching. prefetch flattens any number of ViewHolderSpec lists into one
 * list. For each spec, it posts a request carrying the spec's id, count and a HolderCreator to the
 * handler of the pool's ViewHolderPrefetcher, then raises the recorded maximum for that id.
 * Delegates made by create$default take their ids from the shared pool counter.
 */
package app.recycler.prefetch;

import android.util.SparseIntArray;

import util.counter.SequenceCounter;
import app.recycler.prefetch.task.PrefetchingRecycledViewPool;
import app.recycler.prefetch.task.Prefetcher;
import app.recycler.prefetch.task.ViewHolderPrefetcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ViewHolderPool {
    public static final ViewHolderPool INSTANCE = new ViewHolderPool();
    /**
     * Static counter that ViewHolderDelegate reads for each new id, shared by all delegates.
     */
    public static final SequenceCounter pool = new SequenceCounter();

    /**
     * Bit 1 of i2 replaces function1 with null and bit 2 replaces i with 1. For example, i2 = 3
     * yields a delegate with no creator and a prefetch count of 1.
     */
    public static ViewHolderSpec create$default(ViewHolderPool viewHolderPool, Function1 function1, int i, int i2) {
        if ((i2 & 1) != 0) {
            function1 = null;
        }
        if ((i2 & 2) != 0) {
            i = 1;
        }
        Objects.requireNonNull(viewHolderPool);
        return new ViewHolderDelegate(viewHolderPool, function1, i);
    }

    public final void prefetch(Prefetcher prefetcher, List<? extends ViewHolderSpec>... listArr) {
        Intrinsics.checkNotNullParameter(prefetcher, "prefetcher");
        Intrinsics.checkNotNullParameter(listArr, "delegates");
        Iterable iterable = ArraysKt.asList(listArr);
        Intrinsics.checkNotNullParameter(iterable, "$this$flatten");
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, (Iterable) it.next());
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ViewHolderSpec viewHolderSpec = (ViewHolderSpec) it2.next();
            int id = viewHolderSpec.getId();
            int prefetchCount = viewHolderSpec.getPrefetchCount();
            HolderCreator holderCreator = new HolderCreator(viewHolderSpec);
            // The prefetcher must be a PrefetchingRecycledViewPool, or this cast throws
            // ClassCastException.
            PrefetchingRecycledViewPool prefetchingRecycledViewPool = (PrefetchingRecycledViewPool) prefetcher;
            Intrinsics.checkNotNullParameter(holderCreator, "holderFactory");
            // A count of zero or less stops the loop with IllegalArgumentException, after earlier
            // specs have already been queued.
            if (!(prefetchCount > 0)) {
                throw new IllegalArgumentException("Prefetched count should be > 0".toString());
            }
            Timber.tag("ViewHoldersPool");
            ViewHolderPrefetcher viewHolderPrefetcher = prefetchingRecycledViewPool.prefetcher;
            Objects.requireNonNull(viewHolderPrefetcher);
            Intrinsics.checkNotNullParameter(holderCreator, "holderCreator");
            viewHolderPrefetcher.getHandler().sendMessageAtTime(viewHolderPrefetcher.getHandler().obtainMessage(1, id, prefetchCount, holderCreator), 2L);
            SparseIntArray sparseIntArray = prefetchingRecycledViewPool.maxCounts;
            // SparseIntArray.get yields 0 for an absent id, so the first spec stores its own count
            // and later ones can only raise it. For example, a stored 3 stays 3 when a count of 2
            // arrives.
            sparseIntArray.put(id, Math.max(sparseIntArray.get(id), prefetchCount));
        }
    }
}
