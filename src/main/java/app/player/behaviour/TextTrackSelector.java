/*
 * Sets the text tracks on the TrackStore held in a MutableLiveData. The chosen track becomes
 * current, and the list comes from the model's subtitles filtered using the behaviour's resources.
 */
package app.player.behaviour;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import app.payment.products.presentation.items.PlaybackHelpersKt;
import app.player.tracks.TrackHolder;
import app.player.tracks.TrackStore;

import tv.fenvinor.androidtv.playercore.models.PlaybackModel;
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel;

public final class TextTrackSelector extends Lambda implements Function1 {
    public final PlaybackModel model;
    public final BasePlayerBehaviour behaviour;
    public final PlaybackTextTrackModel textTrack;

    public TextTrackSelector(PlaybackModel playbackModel, BasePlayerBehaviour basePlayerBehaviour, PlaybackTextTrackModel playbackTextTrackModel) {
        super(1);
        this.model = playbackModel;
        this.behaviour = basePlayerBehaviour;
        this.textTrack = playbackTextTrackModel;
    }

    @Override
    public Object invoke(Object o) {
        LiveData data = (MutableLiveData) o;
        Intrinsics.checkNotNullParameter(data, "$receiver");
        TrackStore it = (TrackStore) data.getValue();
        // With no stored value nothing is changed and null is returned. The store is changed in
        // place and setValue is never called here, so observers hear of the change only if the
        // caller posts the returned value.
        if (it != null) {
            it.setTextTracks(new TrackHolder<>(this.textTrack, PlaybackHelpersKt.getFilteredSubtitles(this.model, this.behaviour.resources)));
        }
        return (TrackStore) data.getValue();
    }
}
