package app.settings.tv;

import androidx.fragment.app.Fragment;

import app.feature.api.collection.CollectionScreenFactory;
import app.sport.tournament.SportFragment;
import app.sport.tournament.TournamentFragment;

/**
 * Creates the collection screens: a tournament list and a sport screen.
 */
public final class SettingsFragmentFactory implements CollectionScreenFactory {
    @Override
    public Fragment createCollectionItemFragment(String tournamentId) {
        TournamentFragment fragment = new TournamentFragment();
        // The id is stored through the fragment's argument delegate
        fragment.idDelegate.setValue(fragment, TournamentFragment.delegatedProperties[0], tournamentId);
        return fragment;
    }

    @Override
    public Fragment createCollectionFragment() {
        return new SportFragment();
    }
}
