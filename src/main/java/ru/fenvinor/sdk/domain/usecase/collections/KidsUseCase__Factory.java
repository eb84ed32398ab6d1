/*
 * Supplies KidsUseCase instances to Toothpick. It pulls a collection repository, a
 * RefreshCollectionUseCase and a catalogue converter from the requesting scope.
 * RefreshCollectionUseCase is itself resolved through the scope, so it is built from the same
 * scope before KidsUseCase exists.
 */
package ru.fenvinor.sdk.domain.usecase.collections;

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.CollectionListRepository;

@SuppressWarnings("Convert2Diamond")
public final class KidsUseCase__Factory implements Factory<KidsUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public KidsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionListRepository param1 = targetScope.getInstance(CollectionListRepository.class);
    RefreshCollectionUseCase param2 = targetScope.getInstance(RefreshCollectionUseCase.class);
    CatalogueEntityDomainConverter param3 = targetScope.getInstance(CatalogueEntityDomainConverter.class);
    // Arguments are passed by position and must follow the constructor's parameter order.
    return new KidsUseCase(param1, param2, param3);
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
