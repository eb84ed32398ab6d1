/*
 * Builds an ObserveProductsUseCase for Toothpick, giving it the ProductRepository resolved from
 * the caller's scope. Since every annotation flag is false, Toothpick does not reuse a previously
 * built instance for an unbound request.
 */
package ru.fenvinor.sdk.domain.usecase.products;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.ProductRepository;

public final class ObserveProductsUseCase__Factory implements Factory<ObserveProductsUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public ObserveProductsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is looked up first, so the use case never receives an unresolved dependency.
    ProductRepository productRepository = targetScope.getInstance(app.menu.repository.ProductRepository.class);
    return new ObserveProductsUseCase(productRepository);
  }

  /**
   * This returns false, so two requests can yield two separate ObserveProductsUseCase objects.
   */
  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
