/*
 * Marker interface with an empty body; implementers supply nothing.
 */
package app.feature.api.trailer;

public interface TrailerMarker {
}
