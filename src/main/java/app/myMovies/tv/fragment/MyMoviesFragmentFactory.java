/*
 * Creates a fresh MyMoviesFragment on every call, with no arguments; nothing is cached between
 * calls.
 */
package app.myMovies.tv.fragment;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.myMovies.tv.presentation.MyMoviesFragment;

public final class MyMoviesFragmentFactory implements MyMoviesFragmentProvider {
    @Override // app.myMovies.tv.fragment.MyMoviesFragmentProvider
    public Fragment createFragment() {
        Objects.requireNonNull(MyMoviesFragment.Companion);
        return new MyMoviesFragment();
    }
}
