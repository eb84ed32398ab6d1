/*
 * Creates GetPurchasedElementUseCase for Toothpick by resolving an ElementsRepository from the
 * requesting scope and passing it to the constructor. Because every annotation flag is false, no
 * instance is cached and each request builds a new one.
 */
package ru.fenvinor.sdk.domain.usecase.payment;

import app.menu.repository.ElementsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetPurchasedElementUseCase__Factory implements Factory<GetPurchasedElementUseCase> {
  @Override
  public GetPurchasedElementUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ElementsRepository elementsRepository = targetScope.getInstance(ElementsRepository.class);
    return new GetPurchasedElementUseCase(elementsRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * False here tells Toothpick the class is not tied to any named scope, so the caller's scope is
   * used as is.
   */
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
