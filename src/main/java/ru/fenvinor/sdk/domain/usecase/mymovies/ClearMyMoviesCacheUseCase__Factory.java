/*
 * Creates ClearMyMoviesCacheUseCase for Toothpick; its only dependency is a MyMoviesRepository
 * resolved from the scope handed to createInstance. The five flag methods return false, and
 * getTargetScope passes the scope through, so this factory adds no scoping or singleton handling.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mymovies.ClearMyMoviesCacheUseCase using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class ClearMyMoviesCacheUseCase__Factory implements Factory<ClearMyMoviesCacheUseCase> {
  @Override
  public ClearMyMoviesCacheUseCase createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    app.menu.repository.MyMoviesRepository myMoviesRepository = scope_.getInstance(app.menu.repository.MyMoviesRepository.class);
    return new ClearMyMoviesCacheUseCase(myMoviesRepository);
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

  /**
   * Returning the argument unchanged means dependencies resolve from the injecting scope and, by
   * Toothpick's lookup, from its parents.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
