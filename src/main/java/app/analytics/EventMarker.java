package app.analytics;

/**
 * Marker type with no members; implementers carry no required behaviour.
 */
public interface EventMarker {
}
