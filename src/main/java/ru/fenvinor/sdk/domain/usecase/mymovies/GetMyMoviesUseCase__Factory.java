/*
 * Produces GetMyMoviesUseCase for Toothpick by resolving a MyMoviesRepository and a
 * CatalogueEntityDomainConverter from the scope and passing both, in that order, to the
 * constructor. Every flag method returns false, so this factory asks for no caching of the result.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mymovies.GetMyMoviesUseCase using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class GetMyMoviesUseCase__Factory implements Factory<GetMyMoviesUseCase> {
  @Override
  public GetMyMoviesUseCase createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    app.menu.repository.MyMoviesRepository myMoviesRepository = scope_.getInstance(app.menu.repository.MyMoviesRepository.class);
    // The converter type is also requested by ObserveMyMoviesUseCase__Factory, so both use cases
    // get whatever binding the scope holds for it.
    ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter contentEntityDomainConverter = scope_.getInstance(ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter.class);
    return new GetMyMoviesUseCase(myMoviesRepository, contentEntityDomainConverter);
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
