// Stand-in for androidx.tvprovider (androidx.tvprovider:tvprovider), which no registry serves.
// Only the members this project calls, taken from the platform's android.media.tv.TvContract.
package androidx.tvprovider.media.tv;

import android.media.tv.TvContract;
import android.net.Uri;

public final class TvContractCompat {

    private TvContractCompat() {
    }

    /**
     * Unlike androidx, which builds these URIs itself so that they work on any API level, this
     * stub takes them from the platform's TvContract. The platform's preview and watch-next
     * members exist only from API 26.
     */
    public static Uri buildPreviewProgramUri(long programId) {
        return TvContract.buildPreviewProgramUri(programId);
    }

    public static Uri buildWatchNextProgramUri(long watchNextProgramId) {
        return TvContract.buildWatchNextProgramUri(watchNextProgramId);
    }

    public static final class Channels {
        public static final Uri CONTENT_URI = TvContract.Channels.CONTENT_URI;
        public static final String TYPE_PREVIEW = TvContract.Channels.TYPE_PREVIEW;

        public static final String COLUMN_TYPE = TvContract.Channels.COLUMN_TYPE;
        public static final String COLUMN_DISPLAY_NAME = TvContract.Channels.COLUMN_DISPLAY_NAME;
        public static final String COLUMN_DESCRIPTION = TvContract.Channels.COLUMN_DESCRIPTION;
        public static final String COLUMN_APP_LINK_INTENT_URI = TvContract.Channels.COLUMN_APP_LINK_INTENT_URI;
        public static final String COLUMN_INTERNAL_PROVIDER_ID = TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID;
        public static final String COLUMN_TRANSIENT = TvContract.Channels.COLUMN_TRANSIENT;
        public static final String COLUMN_BROWSABLE = TvContract.Channels.COLUMN_BROWSABLE;
        public static final String COLUMN_LOCKED = TvContract.Channels.COLUMN_LOCKED;
        // System-API columns of the channels table; the SDK's TvContract does not expose them.
        public static final String COLUMN_CONFIGURATION_DISPLAY_ORDER = "configuration_display_order";
        public static final String COLUMN_SYSTEM_CHANNEL_KEY = "system_channel_key";
        public static final String COLUMN_SYSTEM_APPROVED = "system_approved";

        private Channels() {
        }
    }

    public static final class PreviewPrograms {
        public static final Uri CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI;

        private PreviewPrograms() {
        }
    }

    public static final class WatchNextPrograms {
        public static final Uri CONTENT_URI = TvContract.WatchNextPrograms.CONTENT_URI;
        public static final int WATCH_NEXT_TYPE_CONTINUE = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE;
        public static final int WATCH_NEXT_TYPE_NEXT = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT;

        private WatchNextPrograms() {
        }
    }
}
