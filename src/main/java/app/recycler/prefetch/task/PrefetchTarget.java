/*
 * Memberless interface, so implementing it adds a type to a class and nothing more.
 */
package app.recycler.prefetch.task;

public interface PrefetchTarget {
}
