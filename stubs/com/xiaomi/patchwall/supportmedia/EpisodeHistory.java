// Stand-in for the PatchWall "support-media" SDK (see MediaContract): the launcher's second
// watch-history table (its episode history); this app only clears it, with the video history.
package com.xiaomi.patchwall.supportmedia;

import android.net.Uri;

public final class EpisodeHistory {

    public static final Uri CONTENT_URI = MediaContract.tableUri("history_episode");

    private EpisodeHistory() {
    }
}
