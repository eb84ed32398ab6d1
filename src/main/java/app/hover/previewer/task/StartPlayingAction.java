/*
 * Coroutine step that replaces the hover image with video. It hides the switcher's hover, shows
 * the player view, loads one media item, seeks, starts playback and finally shows the access age.
 * Each instance carries the preview task and media item it was built with, and create or invoke
 * copy both into a fresh instance. Each player step reads previewer.player again and skips itself
 * if that is null.
 */
package app.hover.previewer.task;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Collections;
import java.util.Objects;

import hover.bind.base.HoverSwitcher;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer$PreviewTask$startPlaying$1", f = "HoverPreviewer.kt", l = {}, m = "invokeSuspend")
public final class StartPlayingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HoverPreviewer.PreviewTask previewTask;
    // Clip to play; it replaces whatever the player held before.
    public final MediaItem mediaItem;

    public StartPlayingAction(HoverPreviewer.PreviewTask previewTask, MediaItem mediaItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.previewTask = previewTask;
        this.mediaItem = mediaItem;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StartPlayingAction(this.previewTask, this.mediaItem, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return new StartPlayingAction(this.previewTask, this.mediaItem, continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        HoverSwitcher hoverSwitcher = this.previewTask.previewer.backgroundBinder;
        if (hoverSwitcher != null) {
            hoverSwitcher.setHoverVisible(false);
        }
        PlayerView playerView = this.previewTask.previewer.playerView;
        if (playerView != null) {
            androidx.core.view.ViewKt.setVisible(playerView, true);
        }
        SimpleExoPlayer player = this.previewTask.previewer.player;
        if (player != null) {
            MediaItem item = this.mediaItem;
            // A one-element list replaces the player's whole playlist, so an earlier preview clip
            // does not stay queued behind this one.
            player.setMediaItems(Collections.singletonList(item));
        }
        SimpleExoPlayer seekingPlayer = this.previewTask.previewer.player;
        if (seekingPlayer != null) {
            // Stays on the player's current window index, which after a one-item list is the new
            // clip.
            seekingPlayer.seekTo(seekingPlayer.getCurrentWindowIndex(), -9223372036854775807L);
        }
        SimpleExoPlayer startingPlayer = this.previewTask.previewer.player;
        if (startingPlayer != null) {
            // Playback starts once the player is ready. The ended state later reaches
            // PlayerListener, which stops the task.
            startingPlayer.setPlayWhenReady(true);
        }
        // The age badge is updated last, after the video path is set up.
        this.previewTask.showAccessAge();
        return kotlin.Unit.INSTANCE;
    }
}
