/*
 * Supplies the favorites screen by building a new MainMenuFragment from the presentation package
 * on every call.
 */
package app.hover.rail.di;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.feature.api.favorites.FavoritesScreenFactory;
import app.hover.rail.presentation.MainMenuFragment;

public final class HoverRailFragmentFactory implements FavoritesScreenFactory {
    @Override
    public Fragment createFavoritesFragment() {
        // Throws NullPointerException if the fragment's companion is null, so a fragment is never
        // built without it.
        Objects.requireNonNull(MainMenuFragment.Companion);
        return new MainMenuFragment();
    }
}
