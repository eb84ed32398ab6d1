// Stand-in for the PatchWall "support-media" SDK (see MediaContract): the launcher's table of
// TVOD purchases (bought or rented titles), with price and pay, begin and due times.
package com.xiaomi.patchwall.supportmedia;

import android.content.ContentValues;
import android.net.Uri;

public final class TvodMedia extends MediaContract.Row {

    public static final Uri CONTENT_URI = MediaContract.tableUri("tvod");

    private TvodMedia(ContentValues values) {
        super(values);
    }

    /** Starts a row with its required columns: media id, link back and age rating. */
    public static Builder builder(String mediaId, String uri, String age) {
        Builder builder = new Builder();
        builder.values.put(MediaContract.MEDIA_ID, mediaId);
        builder.values.put(MediaContract.URI, uri);
        builder.values.put(MediaContract.AGE, age);
        return builder;
    }

    public static final class Builder {
        public final ContentValues values = new ContentValues();

        public TvodMedia build() {
            return new TvodMedia(new ContentValues(values));
        }
    }
}
