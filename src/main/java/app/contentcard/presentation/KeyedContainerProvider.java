package app.contentcard.presentation;

import android.os.Parcelable;

/**
 * Marker type for keyed containers; create instances through Companion.
 */
public interface KeyedContainerProvider {
    public static final KeyedContainerFactory Companion = KeyedContainerFactory.instance;

    /** The key this holder's entry is stored under. */
    Object getKey();

    /** The state stored under the key, or null. */
    Parcelable get(Object key);

    /** Stores the state under the key. */
    void set(Object key, Parcelable value);
}
