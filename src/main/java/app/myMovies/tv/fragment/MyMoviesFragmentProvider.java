/*
 * Contract for building the my-movies screen fragment on demand.
 */
package app.myMovies.tv.fragment;

import androidx.fragment.app.Fragment;

public interface MyMoviesFragmentProvider {
    Fragment createFragment();
}
