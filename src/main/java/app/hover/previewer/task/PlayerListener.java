package app.hover.previewer.task;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import r3.c.a.b.e1;
import r3.c.a.b.g1;
import r3.c.a.b.h1;
import r3.c.a.b.k2.k;
import r3.c.a.b.u1;
import r3.c.a.b.w0;

import ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer;

/**
 * Player event listener; every callback except the playback-state one only forwards to the
 * interface's default behaviour.
 */
public final class PlayerListener implements g1.b {
    public final HoverPreviewer previewer;

    /**
     * The player view argument is not stored; only the previewer is kept.
     */
    public PlayerListener(HoverPreviewer previewer, PlayerView playerView) {
        this.previewer = previewer;
    }

    @Override // r3.c.a.b.g1.b
    public void M(boolean flag) {
        h1.o(this, flag);
    }

    @Override // r3.c.a.b.g1.b
    public void N(e1 params) {
        h1.g(this, params);
    }

    @Override // r3.c.a.b.g1.b
    public void P(g1 player, g1.c events) {
        h1.a(this, player, events);
    }

    @Override // r3.c.a.b.g1.b
    public void T(boolean flag) {
        h1.b(this, flag);
    }

    @Override // r3.c.a.b.g1.b
    public void W(boolean flag) {
        h1.d(this, flag);
    }

    @Override // r3.c.a.b.g1.b
    public void c(int i) {
        h1.i(this, i);
    }

    @Override // r3.c.a.b.g1.b
    public void d(boolean flag, int i) {
        h1.k(this, flag, i);
    }

    @Override // r3.c.a.b.g1.b
    public void f(int i) {
        h1.l(this, i);
    }

    @Override // r3.c.a.b.g1.b
    public void k(List list) {
        h1.p(this, list);
    }

    @Override // r3.c.a.b.g1.b
    public void n(int i) {
        h1.m(this, i);
    }

    @Override // r3.c.a.b.g1.b
    public void o(ExoPlaybackException error) {
        h1.j(this, error);
    }

    @Override // r3.c.a.b.g1.b
    public void r(boolean flag) {
        h1.c(this, flag);
    }

    @Override // r3.c.a.b.g1.b
    public void t() {
        h1.n(this);
    }

    @Override // r3.c.a.b.g1.b
    public void B(u1 timeline, int i) {
        h1.q(this, timeline, i);
    }

    @Override // r3.c.a.b.g1.b
    public void F(boolean flag, int i) {
        h1.f(this, flag, i);
    }

    @Override // r3.c.a.b.g1.b
    public void I(TrackGroupArray trackGroupArray, k selections) {
        h1.s(this, trackGroupArray, selections);
    }

    @Override // r3.c.a.b.g1.b
    public void m(u1 timeline, Object extra, int i) {
        h1.r(this, timeline, extra, i);
    }

    /**
     * The only callback with its own logic: when playback ends, the preview of the current item is
     * stopped.
     */
    @Override // r3.c.a.b.g1.b
    public void E(int i) {
        // 4 is the player's ended state
        if (i == 4) {
            HoverPreviewer hoverPreviewer = this.previewer;
            // Looks up the task through the previewer's current item, not the item that started
            // playing, so a finish after the focus moved stops the task of the new item.
            HoverPreviewer.PreviewTask task = hoverPreviewer.getOrCreateTask(hoverPreviewer.currentItem);
            // A null task means there is nothing to stop.
            if (task != null) {
                task.stopPlaying();
            }
        }
    }

    @Override // r3.c.a.b.g1.b
    public void u(w0 mediaItem, int i) {
        h1.e(this, mediaItem, i);
    }
}
