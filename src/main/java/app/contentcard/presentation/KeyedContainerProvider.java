package app.contentcard.presentation;

/**
 * Marker type for keyed containers; create instances through Companion.
 */
public interface KeyedContainerProvider {
    public static final KeyedContainerFactory Companion = KeyedContainerFactory.instance;
}
