/*
 * Creates GetSubscriptionDetailsPurchaseUseCase instances for Toothpick by resolving a
 * ProductRepository from the requesting scope and passing it to the constructor.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.ProductRepository;

public final class GetSubscriptionDetailsPurchaseUseCase__Factory implements Factory<GetSubscriptionDetailsPurchaseUseCase> {
  @Override
  public GetSubscriptionDetailsPurchaseUseCase createInstance(Scope scope) {
    // The lookup goes through getTargetScope, so changing that method to return another scope
    // would change where the repository binding is found.
    ProductRepository productRepository = getTargetScope(scope).getInstance(app.menu.repository.ProductRepository.class);
    return new GetSubscriptionDetailsPurchaseUseCase(productRepository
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

  @Override
  public boolean hasSingletonAnnotation() {
    // No singleton flag, so every request builds a new use case.
    return false;
  }
}
