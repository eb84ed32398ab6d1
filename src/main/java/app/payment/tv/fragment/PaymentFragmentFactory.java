/*
 * Serves the favorites screen factory by returning a new MoviesFragment from the payment observer
 * package on every call, with no arguments set.
 */
package app.payment.tv.fragment;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.feature.api.favorites.FavoritesScreenFactory;
import app.payment.tv.observer.MoviesFragment;

public final class PaymentFragmentFactory implements FavoritesScreenFactory {
    @Override // app.feature.api.favorites.FavoritesScreenFactory
    public Fragment createFavoritesFragment() {
        Objects.requireNonNull(MoviesFragment.Companion);
        return new MoviesFragment();
    }
}
