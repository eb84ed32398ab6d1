/*
 * Builds GetEpisodeToWatchUseCase objects for the Toothpick injector. It pulls an
 * ElementsRepository and a ContentCardFeatureFacade from the scope it is given and passes them to
 * the constructor. Every annotation flag reports false, so the injector treats the use case as
 * unscoped and creates a fresh instance for each injection.
 */
package ru.fenvinor.sdk.domain.usecase.payment;

import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade;

import app.menu.repository.ElementsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetEpisodeToWatchUseCase__Factory implements Factory<GetEpisodeToWatchUseCase> {
  @Override
  public GetEpisodeToWatchUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both dependencies are looked up in the
    // caller's own scope.
    Scope targetScope = getTargetScope(scope);
    ElementsRepository elementsRepository = targetScope.getInstance(ElementsRepository.class);
    ContentCardFeatureFacade contentCardFeatureFacade = targetScope.getInstance(ContentCardFeatureFacade.class);
    // Arguments follow the constructor's parameter order, repository first, then the facade.
    return new GetEpisodeToWatchUseCase(elementsRepository, contentCardFeatureFacade);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
