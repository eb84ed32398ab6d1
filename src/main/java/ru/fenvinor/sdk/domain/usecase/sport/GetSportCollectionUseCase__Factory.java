/*
 * Creates GetSportCollectionUseCase instances for Toothpick, resolving a SportCollectionRepository
 * from the requesting scope and passing it as the only constructor argument.
 */
package ru.fenvinor.sdk.domain.usecase.sport;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SportCollectionRepository;

public final class GetSportCollectionUseCase__Factory implements Factory<GetSportCollectionUseCase> {
  @Override
  public GetSportCollectionUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the repository comes from the caller's
    // scope or, following Toothpick's lookup, one of its parents.
    SportCollectionRepository repository = getTargetScope(scope).getInstance(app.menu.repository.SportCollectionRepository.class);
    return new GetSportCollectionUseCase(repository
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * With no singleton flag set, a new use case is built on every injection.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
