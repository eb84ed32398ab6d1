/*
 * Assembles MyMoviesInteractor for Toothpick out of six use cases resolved from the scope: getting
 * and observing the movie list, invalidating a catalogue collection, checking whether logout is
 * available, clearing the movie cache and checking whether a refresh is needed. createInstance
 * looks them up one by one and passes them to a new interactor. All flag methods return false, and
 * getTargetScope returns the scope it is given, so this factory adds no scoping or caching.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mymovies.MyMoviesInteractor using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class MyMoviesInteractor__Factory implements Factory<MyMoviesInteractor> {
  @Override
  public MyMoviesInteractor createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    // The lookups run in this order, so a missing binding for a later use case fails only after
    // the earlier ones have been resolved.
    ru.fenvinor.sdk.domain.usecase.mymovies.GetMyMoviesUseCase getMyMovies = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.mymovies.GetMyMoviesUseCase.class);
    ru.fenvinor.sdk.domain.usecase.mymovies.ObserveMyMoviesUseCase observeMyMovies = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.mymovies.ObserveMyMoviesUseCase.class);
    ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase invalidateCollectionUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase.class);
    ru.fenvinor.sdk.domain.usecase.IsLogoutAvailableUseCase isLogoutAvailableUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.IsLogoutAvailableUseCase.class);
    ru.fenvinor.sdk.domain.usecase.mymovies.ClearMyMoviesCacheUseCase clearMyMoviesCacheUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.mymovies.ClearMyMoviesCacheUseCase.class);
    ru.fenvinor.sdk.domain.usecase.mymovies.IsMyMoviesRefreshNeededUseCase isMyMoviesRefreshNeededUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.mymovies.IsMyMoviesRefreshNeededUseCase.class);
    // The argument order follows the constructor's parameter list.
    return new MyMoviesInteractor(getMyMovies, observeMyMovies, invalidateCollectionUseCase, isLogoutAvailableUseCase, clearMyMoviesCacheUseCase, isMyMoviesRefreshNeededUseCase);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
