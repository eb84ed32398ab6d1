/*
 * Builds AddToBookmarkUseCase for Toothpick from four collaborators found in the scope: the movies
 * and elements repositories, the use case that marks the movie list for refresh, and the catalogue
 * collection invalidation use case. createInstance resolves them in the constructor's parameter
 * order and returns a new object each call. Every flag method returns false, and the target scope
 * is the scope passed in.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mymovies.AddToBookmarkUseCase using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class AddToBookmarkUseCase__Factory implements Factory<AddToBookmarkUseCase> {
  @Override
  public AddToBookmarkUseCase createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    app.menu.repository.MyMoviesRepository myMoviesRepository = scope_.getInstance(app.menu.repository.MyMoviesRepository.class);
    app.menu.repository.ElementsRepository elementsRepository = scope_.getInstance(app.menu.repository.ElementsRepository.class);
    // MarkMyMoviesForRefreshUseCase is itself built by a factory that resolves a
    // MyMoviesRepository from the scope.
    ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase markMyMoviesForRefreshUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase.class);
    ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase invalidateCollectionUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase.class);
    return new AddToBookmarkUseCase(myMoviesRepository, elementsRepository, markMyMoviesForRefreshUseCase, invalidateCollectionUseCase);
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
