// Stand-in for the PatchWall "support-media" SDK: the client library of Xiaomi's TV launcher
// (PatchWall), through which an app writes its watch history, its TVOD purchases and its
// subscriptions into tables that the launcher's own content provider holds. That provider is the
// device's host code, so the app reaches it only through the ContentResolver; where no launcher is
// installed, its calls find no provider. The release build held the SDK's classes under obfuscated
// names (r3.e.a.a.a.*); these are named from their use.
package com.xiaomi.patchwall.supportmedia;

import android.content.ContentValues;
import android.net.Uri;

/** The launcher provider's authority, its tables and the columns that its rows share. */
public final class MediaContract {

    public static final String AUTHORITY = "com.xiaomi.patchwall.supportmedia";

    public static final String MEDIA_ID = "media_id";
    public static final String URI = "uri";
    public static final String AGE = "age";
    public static final String TITLE = "title";
    public static final String POSTER_VERTICAL = "poster_ver";
    public static final String POSTER_HORIZONTAL = "poster_hor";
    public static final String PACKAGE_NAME = "package_name";

    private MediaContract() {
    }

    static Uri tableUri(String table) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(table).build();
    }

    /** A table row: the column values, which the app may still add to before writing it. */
    public abstract static class Row {
        public final ContentValues values;

        Row(ContentValues values) {
            this.values = values;
        }

        /** A copy of the values, to hand to the content resolver. */
        public ContentValues toContentValues() {
            return new ContentValues(values);
        }

        public String getMediaId() {
            return values.getAsString(MEDIA_ID);
        }

        public String getUri() {
            return values.getAsString(URI);
        }

        public String getPosterVertical() {
            return values.getAsString(POSTER_VERTICAL);
        }

        public String getPosterHorizontal() {
            return values.getAsString(POSTER_HORIZONTAL);
        }
    }
}
