/*
 * Supplies the history screen by returning a new SearchFragment on every createHistoryFragment
 * call.
 */
package app.search.di.scope;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.feature.api.history.HistoryScreenFactory;
import app.search.tv.ui.SearchFragment;

public final class SearchFragmentFactory implements HistoryScreenFactory {

    @Override
    public Fragment createHistoryFragment() {
        Objects.requireNonNull(SearchFragment.Companion);
        return new SearchFragment();
    }
}
