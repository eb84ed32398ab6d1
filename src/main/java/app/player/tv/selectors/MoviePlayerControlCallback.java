/*
 * Lets the player control view ask the movie fragment's view model for its isReady value, read
 * fresh on each interceptHide call.
 */
package app.player.tv.selectors;

import player.controls.state.PlaybackInfo;

import tv.fenvinor.androidtv.playercore.widgets.PlayerControlView;

public final class MoviePlayerControlCallback implements PlayerControlView.HideInterceptor {
    public final MoviePlayerFragment fragment;

    public MoviePlayerControlCallback(MoviePlayerFragment fragment, PlaybackInfo playbackInfo) {
        this.fragment = fragment;
    }

    @Override
    public boolean interceptHide() {
        return fragment.getViewModel().isReady();
    }
}
