/*
 * Keeps the UI model's current quality in step with the player. Given a quality and the track
 * list, it rewrites the UI state only when the new quality differs, by equals, from the one
 * already held.
 */
package app.player.behaviour;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.sdk.domain.oldEntity.model.Quality;

import app.player.tracks.TrackHolder;
import app.player.tracks.TrackStore;
import app.view.extensions.CommonExtensionsKt;

import unnamed.QualityLiveDataUpdater;

public final class QualityChangeListener extends Lambda implements Function2 {
    public final BasePlayerBehaviour owner;

    public QualityChangeListener(BasePlayerBehaviour playbackDelegateOwner) {
        super(2);
        this.owner = playbackDelegateOwner;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        TrackHolder tracks;
        Quality quality;
        Quality it = (Quality) p1;
        List list = (List) p2;
        // The track list must be non-null, but the quality may be null. With no UI state or no
        // quality holder the current value counts as null, so a null quality then causes no
        // update.
        Intrinsics.checkNotNullParameter(list, "tracks");
        TrackStore trackStore = (TrackStore) this.owner.uiPlaybackLiveData.getValue();
        if (trackStore != null && (tracks = trackStore.getQualities()) != null) {
            quality = (Quality) tracks.getCurrentTrack();
        } else {
            quality = null;
        }
        if (!Intrinsics.areEqual(quality, it)) {
            CommonExtensionsKt.mutateValue(this.owner.uiPlaybackLiveData, new QualityLiveDataUpdater(0, it, list));
        }
        return Unit.INSTANCE;
    }
}
