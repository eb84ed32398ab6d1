/*
 * Builds the history fragment through one parameterless factory method.
 */
package app.feature.api.history;

import androidx.fragment.app.Fragment;

public interface HistoryScreenFactory {
    Fragment createHistoryFragment();
}
