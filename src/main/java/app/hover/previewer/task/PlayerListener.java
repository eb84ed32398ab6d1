/*
 * Player event listener for the hover previewer that reacts to a single event. When playback
 * reaches the ended state, it asks the previewer for the task of its current item and stops that
 * task's playback. Every other callback here only calls the interface's default method, so
 * overriding it changes nothing until a body is added. The listener keeps the previewer it was
 * built with and reads currentItem when the event arrives, so it acts on whatever item is current
 * at that moment.
 */
package app.hover.previewer.task;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;

import ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer;

public final class PlayerListener implements Player.EventListener {
    /**
     * Previewer whose current item and task are looked up again on each ended event.
     */
    public final HoverPreviewer previewer;

    public PlayerListener(HoverPreviewer previewer, PlayerView playerView) {
        this.previewer = previewer;
    }

    /**
     * Plain forward to the interface default; the same holds for each callback in this class
     * except onPlaybackStateChanged.
     */
    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onShuffleModeEnabledChanged(boolean flag) {
        Player.EventListener.super.onShuffleModeEnabledChanged(flag);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onPlaybackParametersChanged(PlaybackParameters params) {
        Player.EventListener.super.onPlaybackParametersChanged(params);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onEvents(Player player, Player.Events events) {
        Player.EventListener.super.onEvents(player, events);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onIsLoadingChanged(boolean flag) {
        Player.EventListener.super.onIsLoadingChanged(flag);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onLoadingChanged(boolean flag) {
        Player.EventListener.super.onLoadingChanged(flag);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(i);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onPlayerStateChanged(boolean flag, int i) {
        Player.EventListener.super.onPlayerStateChanged(flag, i);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onPositionDiscontinuity(int i) {
        Player.EventListener.super.onPositionDiscontinuity(i);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onStaticMetadataChanged(List list) {
        Player.EventListener.super.onStaticMetadataChanged(list);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onRepeatModeChanged(int i) {
        Player.EventListener.super.onRepeatModeChanged(i);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onIsPlayingChanged(boolean flag) {
        Player.EventListener.super.onIsPlayingChanged(flag);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onTimelineChanged(Timeline timeline, int i) {
        Player.EventListener.super.onTimelineChanged(timeline, i);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onPlayWhenReadyChanged(boolean flag, int i) {
        Player.EventListener.super.onPlayWhenReadyChanged(flag, i);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray selections) {
        Player.EventListener.super.onTracksChanged(trackGroupArray, selections);
    }

    /**
     * Second onTimelineChanged overload, with an extra object argument; like the first, it only
     * forwards.
     */
    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onTimelineChanged(Timeline timeline, Object extra, int i) {
        Player.EventListener.super.onTimelineChanged(timeline, extra, i);
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onPlaybackStateChanged(int i) {
        // 4 is the player's ended state
        if (i == 4) {
            HoverPreviewer hoverPreviewer = this.previewer;
            // The result is null-checked, so an ended event that finds no task for the current
            // item does nothing.
            HoverPreviewer.PreviewTask task = hoverPreviewer.getOrCreateTask(hoverPreviewer.currentItem);
            if (task != null) {
                // Only the ended state gets here; any other state value passes through with no
                // action.
                task.stopPlaying();
            }
        }
    }

    @Override // com.google.android.exoplayer2.Player.EventListener
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, i);
    }
}
