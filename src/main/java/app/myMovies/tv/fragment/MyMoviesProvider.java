/*
 * Marker type: an ApiProvider typed to MyMoviesFragmentProvider, adding no members.
 */
package app.myMovies.tv.fragment;

import app.component.holder.ApiProvider;

public interface MyMoviesProvider extends ApiProvider<MyMoviesFragmentProvider> {
}
