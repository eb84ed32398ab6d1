package app.hover.previewer.task;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Collections;
import java.util.Objects;

import hover.bind.base.HoverSwitcher;

import r3.c.a.b.p0;
import r3.c.a.b.r1;
import r3.c.a.b.w0;

import ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer;

import t3.s.n.a.i;
import t3.u.b.p;
import t3.u.c.m;

/**
 * Coroutine body that hides the static background, shows the player view and starts the given
 * media item from its default position.
 */
@t3.s.n.a.e(c = "ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer$PreviewTask$startPlaying$1", f = "HoverPreviewer.kt", l = {}, m = "invokeSuspend")
public final class StartPlayingAction extends i implements p {
    public final HoverPreviewer.PreviewTask previewTask;
    public final w0 mediaItem;

    public StartPlayingAction(HoverPreviewer.PreviewTask previewTask, w0 mediaItem, t3.s.d continuation) {
        super(2, continuation);
        this.previewTask = previewTask;
        this.mediaItem = mediaItem;
    }

    @Override
    public final t3.s.d<t3.p> create(Object value, t3.s.d<?> completion) {
        m.e(completion, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new StartPlayingAction(this.previewTask, this.mediaItem, completion);
    }

    @Override
    public final Object j(Object scope, Object completion) {
        t3.s.d continuation = (t3.s.d) completion;
        m.e(continuation, "completion");
        return new StartPlayingAction(this.previewTask, this.mediaItem, continuation).invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        HoverSwitcher hoverSwitcher = this.previewTask.previewer.backgroundBinder;
        if (hoverSwitcher != null) {
            // The static background is hidden first so it does not cover the video.
            hoverSwitcher.setHoverVisible(false);
        }
        PlayerView playerView = this.previewTask.previewer.playerView;
        if (playerView != null) {
            p3.j.b.h.K(playerView, true);
        }
        r1 player = this.previewTask.previewer.player;
        if (player != null) {
            w0 item = this.mediaItem;
            player.h0();
            p0 internalPlayer = player.d;
            Objects.requireNonNull(internalPlayer);
            // The media list is replaced by a one-item list, so any earlier item is dropped.
            internalPlayer.P(Collections.singletonList(item));
        }
        r1 seekingPlayer = this.previewTask.previewer.player;
        if (seekingPlayer != null) {
            // The large negative constant is the time-unset marker, so the seek goes to the
            // default start of the current window instead of a fixed offset.
            seekingPlayer.n(seekingPlayer.F(), -9223372036854775807L);
        }
        r1 startingPlayer = this.previewTask.previewer.player;
        if (startingPlayer != null) {
            // Play-when-ready is set only after the item is loaded and positioned.
            startingPlayer.i(true);
        }
        // The access age is shown together with playback start.
        this.previewTask.showAccessAge();
        return t3.p.a;
    }
}
