/*
 * Builds the two screens this collection factory contract asks for: an item fragment is created
 * per tournament id through TournamentFragment's companion, and the collection fragment is a new
 * SportFragment on every call.
 */
package app.settings.tv;

import androidx.fragment.app.Fragment;

import app.feature.api.collection.CollectionScreenFactory;
import app.sport.tournament.SportFragment;
import app.sport.tournament.TournamentFragment;

public final class SettingsFragmentFactory implements CollectionScreenFactory {
    @Override
    public Fragment createCollectionItemFragment(String tournamentId) {
        // The id is stored in the fragment's arguments by its companion
        return TournamentFragment.Companion.newInstance(tournamentId);
    }

    @Override
    public Fragment createCollectionFragment() {
        return new SportFragment();
    }
}
