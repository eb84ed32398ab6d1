package app.player.tv.selectors;

import app.player.renderer.PlayerControlHandler;

import com.google.android.exoplayer2.Player;

/**
 * Each control action updates the view model before the player itself acts.
 */
public final class MoviePlayerEventListener extends PlayerControlHandler {
    public final MoviePlayerFragment fragment;

    public MoviePlayerEventListener(MoviePlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
        // The delegate sees the new position before the player seeks to it.
        MoviePlayerFragment.getViewModel(fragment).playerDelegate.seekTo(positionMs);
        player.seekTo(windowIndex, positionMs);
        return true;
    }

    @Override
    public boolean pause(Player player) {
        MoviePlayerFragment.getViewModel(fragment).playerDelegate.pausePlayback();
        super.pause(player);
        return true;
    }

    @Override
    public boolean play(Player player) {
        // A play press calls stopPlayback on the view model, then resumes through the base
        // handler.
        MoviePlayerFragment.getViewModel(fragment).stopPlayback();
        super.play(player);
        return true;
    }
}
