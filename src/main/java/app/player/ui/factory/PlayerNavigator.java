package app.player.ui.factory;

import app.content.sport.SportFlagObserver;

/**
 * Navigation of the player screens: closing the player and the continue-watch answer channel.
 */
public interface PlayerNavigator {
    void close();

    /**
     * Carries the continue-watch dialog's answer to the player: true means watch from the start.
     */
    SportFlagObserver getFeatureRouter();
}
