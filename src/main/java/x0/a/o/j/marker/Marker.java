/*
 * Empty interface with no members; implementing it adds no methods.
 */
package x0.a.o.j.marker;

public interface Marker {
}
