/*
 * Constructs IsMyMoviesRefreshNeededUseCase for Toothpick, taking its sole MyMoviesRepository
 * dependency from the scope passed to createInstance. The flag methods all answer false, and
 * getTargetScope returns its argument, so resolution stays in the caller's scope.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mymovies.IsMyMoviesRefreshNeededUseCase using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class IsMyMoviesRefreshNeededUseCase__Factory implements Factory<IsMyMoviesRefreshNeededUseCase> {
  @Override
  public IsMyMoviesRefreshNeededUseCase createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    // MarkMyMoviesForRefreshUseCase__Factory requests the same repository type; whether both use
    // cases see one shared instance is decided by the scope's binding, not here.
    app.menu.repository.MyMoviesRepository myMoviesRepository = scope_.getInstance(app.menu.repository.MyMoviesRepository.class);
    return new IsMyMoviesRefreshNeededUseCase(myMoviesRepository);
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
