/*
 * Creates MarkMyMoviesForRefreshUseCase for Toothpick from a MyMoviesRepository looked up in the
 * given scope. Besides being injected directly, this use case is requested by the
 * AddToBookmarkUseCase and RemoveFromBookmarkUseCase factories as one of their constructor
 * arguments.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class MarkMyMoviesForRefreshUseCase__Factory implements Factory<MarkMyMoviesForRefreshUseCase> {
  @Override
  public MarkMyMoviesForRefreshUseCase createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    app.menu.repository.MyMoviesRepository myMoviesRepository = scope_.getInstance(app.menu.repository.MyMoviesRepository.class);
    return new MarkMyMoviesForRefreshUseCase(myMoviesRepository);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * Because every annotation check returns false, Toothpick treats the class as unscoped and not a
   * singleton.
   */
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
