// Stand-in for the PatchWall "support-media" SDK (see MediaContract): the launcher's table of the
// user's subscriptions.
package com.xiaomi.patchwall.supportmedia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public final class SubscriptionMedia extends MediaContract.Row {

    public static final Uri CONTENT_URI = MediaContract.tableUri("subscription");

    private SubscriptionMedia(ContentValues values) {
        super(values);
    }

    /** Starts a row with its required columns: media id and link back. */
    public static Builder builder(String mediaId, String uri) {
        Builder builder = new Builder();
        builder.values.put(MediaContract.MEDIA_ID, mediaId);
        builder.values.put(MediaContract.URI, uri);
        return builder;
    }

    /** Whether the launcher holds a subscription row with this media id. */
    public static boolean exists(Context context, String mediaId) {
        if (TextUtils.isEmpty(mediaId)) {
            return false;
        }
        Cursor cursor = context.getContentResolver().query(CONTENT_URI,
                new String[]{MediaContract.MEDIA_ID}, MediaContract.MEDIA_ID + " = ?",
                new String[]{mediaId}, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public static final class Builder {
        public final ContentValues values = new ContentValues();

        public SubscriptionMedia build() {
            return new SubscriptionMedia(new ContentValues(values));
        }
    }
}
