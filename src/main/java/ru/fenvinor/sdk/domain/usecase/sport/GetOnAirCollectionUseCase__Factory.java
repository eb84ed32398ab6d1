/*
 * Creates GetOnAirCollectionUseCase instances for the Toothpick injector: createInstance asks the
 * scope it receives for an OnAirRepository and hands it to the use case constructor.
 */
package ru.fenvinor.sdk.domain.usecase.sport;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.OnAirRepository;

public final class GetOnAirCollectionUseCase__Factory implements Factory<GetOnAirCollectionUseCase> {
  @Override
  public GetOnAirCollectionUseCase createInstance(Scope scope) {
    OnAirRepository repository = getTargetScope(scope).getInstance(app.menu.repository.OnAirRepository.class);
    return new GetOnAirCollectionUseCase(repository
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
   * Every annotation flag here is false, so Toothpick caches nothing and each request for the use
   * case runs createInstance again, producing a new object.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
