/*
 * Empty interface with no members; it only marks the types that implement it.
 */
package app.network.events;

public interface EventMarker {
}
