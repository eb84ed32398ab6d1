/*
 * Builds RemoveFromBookmarkUseCase for Toothpick with the same four dependencies, in the same
 * order, as AddToBookmarkUseCase: the movies and elements repositories, the refresh-marking use
 * case and the collection invalidation use case. Each is resolved from the scope handed to
 * createInstance, and a new use case is returned on each call. All flag methods return false, and
 * getTargetScope returns the scope unchanged.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mymovies.RemoveFromBookmarkUseCase using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class RemoveFromBookmarkUseCase__Factory implements Factory<RemoveFromBookmarkUseCase> {
  @Override
  public RemoveFromBookmarkUseCase createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    app.menu.repository.MyMoviesRepository myMoviesRepository = scope_.getInstance(app.menu.repository.MyMoviesRepository.class);
    app.menu.repository.ElementsRepository elementsRepository = scope_.getInstance(app.menu.repository.ElementsRepository.class);
    ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase markMyMoviesForRefreshUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase.class);
    // InvalidateCollectionUseCase comes from the catalogue package and is also requested by the
    // MyMoviesInteractor and AddToBookmarkUseCase factories.
    ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase invalidateCollectionUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase.class);
    return new RemoveFromBookmarkUseCase(myMoviesRepository, elementsRepository, markMyMoviesForRefreshUseCase, invalidateCollectionUseCase);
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
