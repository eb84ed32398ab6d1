/*
 * Builds the player fragment from a ContentCardArgs value.
 */
package app.feature.api.player;

import androidx.fragment.app.Fragment;

import app.content.card.ContentCardArgs;

public interface PlayerScreenFactory {
    Fragment createPlayerFragment(ContentCardArgs args);
}
