/*
 * Passes the player's seek, pause and play commands through the movie fragment's view model before
 * the player acts on them. Each of the three commands returns true.
 */
package app.player.tv.selectors;

import app.player.renderer.PlayerControlHandler;

import com.google.android.exoplayer2.Player;

public final class MoviePlayerEventListener extends PlayerControlHandler {
    public final MoviePlayerFragment fragment;

    public MoviePlayerEventListener(MoviePlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
        // The target position goes to the player behaviour before the player itself seeks to it.
        fragment.getViewModel().playerBehaviour.setPosition(positionMs);
        player.seekTo(windowIndex, positionMs);
        return true;
    }

    @Override
    public boolean pause(Player player) {
        // The behaviour learns of the pause before the base handler pauses the player.
        fragment.getViewModel().playerBehaviour.pausePlayback();
        super.pause(player);
        return true;
    }

    @Override
    public boolean play(Player player) {
        // Play first calls the view model's stopPlayback and only then the base play.
        fragment.getViewModel().stopPlayback();
        super.play(player);
        return true;
    }
}
