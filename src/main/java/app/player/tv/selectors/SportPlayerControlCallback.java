/*
 * Lets the player control view ask the sport fragment's view model for its isReady value, read
 * fresh on each interceptHide call.
 */
package app.player.tv.selectors;

import tv.fenvinor.androidtv.playercore.widgets.PlayerControlView;

public final class SportPlayerControlCallback implements PlayerControlView.HideInterceptor {
    public final SportPlayerFragment fragment;

    public SportPlayerControlCallback(SportPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean interceptHide() {
        return fragment.getViewModel().isReady();
    }
}
