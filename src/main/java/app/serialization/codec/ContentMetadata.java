package app.serialization.codec;

/**
 * Marker interface with no members; implementing it adds no behavior.
 */
public interface ContentMetadata {
}
