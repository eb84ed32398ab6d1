package app.offers.lazy;

import t3.e;

/**
 * Holds the starting index for playback.
 */
public abstract class PlaybackDefaults {
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
        // Loading this class also builds a lazy value backed by the shared codec supplier.
        e.a(SharedDatabaseProvider.INSTANCE);
    }
}
