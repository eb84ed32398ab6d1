package app.myMovies.tv.fragment;

import app.collectionlist.viewmodel.TrackingListener;

/**
 * My movies entry point; it adds nothing beyond the inherited click and view callbacks.
 */
public interface MyMoviesFeatureApi extends TrackingListener {
}
