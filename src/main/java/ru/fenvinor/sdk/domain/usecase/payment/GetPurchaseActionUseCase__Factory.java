/*
 * Supplies GetPurchaseActionUseCase to Toothpick. createInstance looks up a ProductRepository in
 * the given scope and hands it to the constructor. With all annotation flags false, each injection
 * gets a new instance rather than a shared one.
 */
package ru.fenvinor.sdk.domain.usecase.payment;

import app.menu.repository.ProductRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetPurchaseActionUseCase__Factory implements Factory<GetPurchaseActionUseCase> {
  @Override
  public GetPurchaseActionUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProductRepository productRepository = targetScope.getInstance(ProductRepository.class);
    return new GetPurchaseActionUseCase(productRepository);
  }

  /**
   * Returning the incoming scope means the repository lookup and the new use case both belong to
   * whichever scope requested it.
   */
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
