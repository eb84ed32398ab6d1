// Stand-in for androidx.tvprovider (androidx.tvprovider:tvprovider), which no registry serves:
// a watch-next row of the TV provider, with only the builder setters this project calls.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract;
import android.net.Uri;

public final class WatchNextProgram {

    private final ContentValues values;

    private WatchNextProgram(ContentValues values) {
        this.values = values;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setType(int type) {
            values.put(TvContract.WatchNextPrograms.COLUMN_TYPE, type);
            return this;
        }

        public Builder setWatchNextType(int watchNextType) {
            values.put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, watchNextType);
            return this;
        }

        public Builder setContentId(String contentId) {
            values.put(TvContract.WatchNextPrograms.COLUMN_CONTENT_ID, contentId);
            return this;
        }

        public Builder setLastEngagementTimeUtcMillis(long millis) {
            values.put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, millis);
            return this;
        }

        public Builder setTitle(String title) {
            values.put(TvContract.WatchNextPrograms.COLUMN_TITLE, title);
            return this;
        }

        public Builder setPosterArtUri(Uri uri) {
            values.put(TvContract.WatchNextPrograms.COLUMN_POSTER_ART_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Builder setIntentUri(Uri uri) {
            values.put(TvContract.WatchNextPrograms.COLUMN_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Builder setLastPlaybackPositionMillis(int millis) {
            values.put(TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, millis);
            return this;
        }

        public Builder setDurationMillis(int millis) {
            values.put(TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS, millis);
            return this;
        }

        public WatchNextProgram build() {
            return new WatchNextProgram(new ContentValues(values));
        }
    }
}
