/*
 * Builds the favorites fragment through one parameterless factory method.
 */
package app.feature.api.favorites;

import androidx.fragment.app.Fragment;

public interface FavoritesScreenFactory {
    Fragment createFavoritesFragment();
}
