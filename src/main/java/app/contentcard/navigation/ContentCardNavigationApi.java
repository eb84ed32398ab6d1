package app.contentcard.navigation;

import app.feature.api.track.PlaybackElement;

/**
 * Navigation entry point for the content card feature.
 */
public interface ContentCardNavigationApi {
    /**
     * Opens the player for the given element over the card.
     */
    void openPlayer(PlaybackElement args);
}
