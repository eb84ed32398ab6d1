package app.player.tracks2;

import t3.b0.q;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel;

/**
 * Predicate that keeps only text tracks that can be played.
 */
public final class TextTrackFilter extends Lambda implements Function1 {
    public static final TextTrackFilter instance = new TextTrackFilter();

    public TextTrackFilter() {
        super(1);
    }

    @Override // t3.u.b.Function1
    public Object invoke(Object obj) {
        PlaybackTextTrackModel playbackTextTrackModel = (PlaybackTextTrackModel) obj;
        Intrinsics.e(playbackTextTrackModel, "it");
        Intrinsics.e(playbackTextTrackModel, "$this$isNotEmpty");
        Intrinsics.e(playbackTextTrackModel, "$this$isEmpty");
        // Rejects the placeholder track with id emptyTextTrackId, as well as any track whose URL
        // is empty or blank.
        return !Intrinsics.a(playbackTextTrackModel.getId(), "emptyTextTrackId") && !q.m(playbackTextTrackModel.getUrl());
    }
}
