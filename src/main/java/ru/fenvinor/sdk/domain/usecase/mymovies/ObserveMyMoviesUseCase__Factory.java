/*
 * Produces ObserveMyMoviesUseCase for Toothpick with the same two dependencies as
 * GetMyMoviesUseCase: a MyMoviesRepository and a CatalogueEntityDomainConverter, both resolved
 * from the scope passed to createInstance. The flag methods all return false, and the target scope
 * is the incoming scope unchanged.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mymovies.ObserveMyMoviesUseCase using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class ObserveMyMoviesUseCase__Factory implements Factory<ObserveMyMoviesUseCase> {
  @Override
  public ObserveMyMoviesUseCase createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    app.menu.repository.MyMoviesRepository myMoviesRepository = scope_.getInstance(app.menu.repository.MyMoviesRepository.class);
    ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter contentEntityDomainConverter = scope_.getInstance(ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter.class);
    // A new use case is constructed on each call; MyMoviesInteractor__Factory requests one of
    // these for each interactor it builds.
    return new ObserveMyMoviesUseCase(myMoviesRepository, contentEntityDomainConverter);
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
