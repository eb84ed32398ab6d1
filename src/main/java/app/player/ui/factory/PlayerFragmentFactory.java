/*
 * Builds the player fragments for the screen factory interface. Each method creates a new
 * fragment, stores its single argument through the fragment's first delegated property and returns
 * it. A playable item id yields an EpisodesFragment. A live element yields a SportPlayerFragment.
 * A playback element yields a MoviePlayerFragment.
 */
package app.player.ui.factory;

import androidx.fragment.app.Fragment;

import app.feature.api.subtitles.SubtitlesScreenFactory;
import app.feature.api.track.LiveElement;
import app.feature.api.track.PlaybackElement;
import app.player.tv.selectors.EpisodesFragment;
import app.player.tv.selectors.MoviePlayerFragment;
import app.player.tv.selectors.SportPlayerFragment;

public final class PlayerFragmentFactory implements SubtitlesScreenFactory {
    @Override
    public Fragment createSubtitlesFragment(String playableItemId) {
        EpisodesFragment fragment = new EpisodesFragment();
        // The argument is stored through the fragment's delegated property
        fragment.itemIdDelegate.setValue(fragment, EpisodesFragment.delegatedProperties[0], playableItemId);
        return fragment;
    }

    @Override
    public Fragment createTrackFragment(LiveElement args) {
        SportPlayerFragment fragment = new SportPlayerFragment();
        // The live element is stored through the same kind of delegated property as in the other
        // methods, so the fragment reads it from there.
        fragment.argsDelegate.setValue(fragment, SportPlayerFragment.delegatedProperties[0], args);
        return fragment;
    }

    @Override
    public Fragment createTrackListFragment(PlaybackElement args) {
        MoviePlayerFragment fragment = new MoviePlayerFragment();
        fragment.argsDelegate.setValue(fragment, MoviePlayerFragment.delegatedProperties[0], args);
        return fragment;
    }
}
