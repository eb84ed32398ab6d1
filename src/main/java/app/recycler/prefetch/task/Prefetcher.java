/*
 * Declares no methods, and ViewHolderPool.prefetch casts it to PrefetchingRecycledViewPool.
 */
package app.recycler.prefetch.task;

public interface Prefetcher {
}
