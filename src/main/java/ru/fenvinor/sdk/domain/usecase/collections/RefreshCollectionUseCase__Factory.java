/*
 * Builds RefreshCollectionUseCase for Toothpick from one CollectionListRepository taken from the
 * requesting scope. The KidsUseCase and MoviesUseCase factories also resolve it. Because every
 * annotation query here returns false, each of those lookups may get a separate instance.
 */
package ru.fenvinor.sdk.domain.usecase.collections;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.CollectionListRepository;

@SuppressWarnings("Convert2Diamond")
public final class RefreshCollectionUseCase__Factory implements Factory<RefreshCollectionUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public RefreshCollectionUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionListRepository param1 = targetScope.getInstance(CollectionListRepository.class);
    return new RefreshCollectionUseCase(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope is returned unchanged, so the repository comes from whichever scope asked for this
    // use case.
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
