/*
 * Predicate over PlaybackTextTrackModel, shared through one instance. It accepts a text track only
 * when its id is not the placeholder emptyTextTrackId and its URL is not blank.
 */
package app.player.tracks2;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel;

public final class TextTrackFilter extends Lambda implements Function1 {
    public static final TextTrackFilter instance = new TextTrackFilter();

    public TextTrackFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        PlaybackTextTrackModel playbackTextTrackModel = (PlaybackTextTrackModel) obj;
        Intrinsics.checkNotNullParameter(playbackTextTrackModel, "it");
        Intrinsics.checkNotNullParameter(playbackTextTrackModel, "$this$isNotEmpty");
        Intrinsics.checkNotNullParameter(playbackTextTrackModel, "$this$isEmpty");
        // A track with id emptyTextTrackId is rejected whatever its URL; any other id is rejected
        // when its URL is empty or whitespace only, since isBlank treats both as blank.
        return !Intrinsics.areEqual(playbackTextTrackModel.getId(), "emptyTextTrackId") && !StringsKt.isBlank(playbackTextTrackModel.getUrl());
    }
}
