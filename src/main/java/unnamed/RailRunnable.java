/*
 * Deferred UI and playback actions, each run by kind. Kinds 0 and 1 restore focus in a rail row
 * adapter, reached either through a restore-focus task's fragment or directly. Kind 2 is one
 * progress tick: it reports position, duration and time since the previous tick to every playback
 * listener, then records the tick time. Kind 3 starts the loader of an image target.
 */
package unnamed;

import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter;

import app.recycler.rail.row.RailRowData;
import app.client.feature.collection.list.presentation.tv.PaymentTvObserver;
import app.collectionlist.viewmodel.CollectionListFragment;

import player.config.PlaybackOptions;
import playback.sdk.core.engine.controller.PlaybackController;
import playback.sdk.core.engine.controller.PlaybackController.ProgressTimer.ProgressTask;
import player.callback.PlaybackListener;
import app.player.seek.ImageTarget;

public final class RailRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // this$0 is the CollectionListFragment that encloses the restore-focus task.
                CollectionListFragment fragment = ((PaymentTvObserver.RestoreFocusTask) target).this$0;
                PaymentTvObserver.Companion companion = PaymentTvObserver.Companion;
                RailRowAdapter<RailRowData<Object>, Object> railAdapter = fragment.getRailAdapter();
                // When the fragment has no rail adapter yet, the restore is skipped.
                if (railAdapter != null) {
                    // The trailing numbers belong to Kotlin's default-argument bridge. Kinds 0 and
                    // 1 pass the same first flag but differ in the second.
                    RailRowAdapter.restoreFocus$default(railAdapter, true, true, null, 4, null);
                    return;
                }
                return;
            case 1:
                RailRowAdapter.restoreFocus$default((RailRowAdapter) target, true, false, null, 6, null);
                return;
            case 2:
                PlaybackController playbackController = ((ProgressTask) target).this$1.this$0;
                PlaybackOptions playbackOptions = playbackController.options;
                // With no options set, or status sending turned off, the tick neither notifies the
                // listeners nor moves lastTick.
                if (playbackOptions != null && playbackOptions.sendPlaybackStatus) {
                    for (PlaybackListener playbackListener : playbackController.listeners) {
                        // Position and duration are read afresh for each listener.
                        long position = ((ProgressTask) target).this$1.val$h.getPosition();
                        long duration = ((ProgressTask) target).this$1.val$h.getDuration();
                        PlaybackController currentController = ((ProgressTask) target).this$1.this$0;
                        // A lastTick of 0 marks the first tick and reports 0. After that the value
                        // is the wall-clock gap, for example 1250 minus 1000 gives 250
                        // milliseconds.
                        playbackListener.onTimeUpdate(position, duration, currentController.lastTick == 0 ? 0L : System.currentTimeMillis() - currentController.lastTick);
                    }
                    ((ProgressTask) target).this$1.this$0.lastTick = System.currentTimeMillis();
                    return;
                }
                return;
            case 3:
                ((ImageTarget) target).loader.start();
                return;
            default:
                // Kinds other than 0 to 3 throw a NullPointerException.
                throw null;
        }
    }

    public RailRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
