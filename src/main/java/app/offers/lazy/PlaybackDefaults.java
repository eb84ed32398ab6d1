/*
 * Holds a zero index constant; its static initializer also wraps SharedDatabaseProvider in
 * LazyKt.lazy.
 */
package app.offers.lazy;

import kotlin.LazyKt;

public abstract class PlaybackDefaults {
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
        LazyKt.lazy(SharedDatabaseProvider.INSTANCE);
    }
}
