/*
 * A one-argument update applied to a MutableLiveData that holds a TrackStore. Kind 0 sets the
 * store's quality holder from the stored quality and list. Kind 1 sets its audio and text track
 * holders. The store is changed in place and then returned; this function never calls setValue
 * itself.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import ru.fenvinor.sdk.domain.oldEntity.model.Quality;

import app.player.tracks.TrackHolder;
import app.player.tracks.TrackStore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class QualityLiveDataUpdater extends Lambda implements Function1 {
    public final int kind;
    public final Object quality;
    public final Object episodes;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a MutableLiveData, or the cast fails before any kind is checked.
        LiveData liveData = (MutableLiveData) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(liveData, "$receiver");
                TrackStore trackStore = (TrackStore) liveData.getValue();
                // When the LiveData holds no store yet, nothing is changed and null is returned.
                if (trackStore != null) {
                    // A new TrackHolder is built on every call from the quality and the list
                    // captured at construction.
                    trackStore.setQualities(new TrackHolder<>((Quality) quality, (List) episodes));
                }
                return (TrackStore) liveData.getValue();
            case 1:
                Intrinsics.checkNotNullParameter(liveData, "$receiver");
                TrackStore trackStore2 = (TrackStore) liveData.getValue();
                if (trackStore2 != null) {
                    trackStore2.setAudioTracks((TrackHolder) quality);
                }
                // The value is fetched and null-checked again before each setter, so the audio and
                // text updates are guarded separately.
                TrackStore trackStore3 = (TrackStore) liveData.getValue();
                if (trackStore3 != null) {
                    trackStore3.setTextTracks((TrackHolder) episodes);
                }
                return (TrackStore) liveData.getValue();
            default:
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }

    public QualityLiveDataUpdater(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.quality = obj;
        this.episodes = obj2;
    }
}
