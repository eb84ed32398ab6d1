// Stand-in for the PatchWall "support-media" SDK (see MediaContract): the launcher's watch-history
// table of videos, one row per media id with its playback position.
package com.xiaomi.patchwall.supportmedia;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

public final class VideoHistory extends MediaContract.Row {

    public static final Uri CONTENT_URI = MediaContract.tableUri("history_video");

    public static final String TIME = "time";
    public static final String POSITION = "position";
    public static final String DURATION = "duration";

    public static final String[] PROJECTION = {
            MediaContract.MEDIA_ID, TIME, MediaContract.URI, MediaContract.AGE, MediaContract.TITLE,
            POSITION, DURATION, MediaContract.POSTER_VERTICAL, MediaContract.POSTER_HORIZONTAL,
            MediaContract.PACKAGE_NAME
    };

    private VideoHistory(ContentValues values) {
        super(values);
    }

    /** Starts a row with its required columns: media id, time of watching, link back and age rating. */
    public static Builder builder(String mediaId, String time, String uri, String age) {
        Builder builder = new Builder();
        builder.values.put(MediaContract.MEDIA_ID, mediaId);
        builder.values.put(TIME, time);
        builder.values.put(MediaContract.URI, uri);
        builder.values.put(MediaContract.AGE, age);
        return builder;
    }

    /** The row under the cursor's current position. */
    public static VideoHistory fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new VideoHistory(values);
    }

    public String getTime() {
        return values.getAsString(TIME);
    }

    public String getAge() {
        return values.getAsString(MediaContract.AGE);
    }

    public static final class Builder {
        public final ContentValues values = new ContentValues();

        public VideoHistory build() {
            return new VideoHistory(new ContentValues(values));
        }
    }
}
