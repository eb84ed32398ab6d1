/*
 * Assembles a GetTvodProductsUseCase by resolving a ProductRepository in the supplied Toothpick
 * scope and passing it in. All five annotation flags report false, so each unbound request gets a
 * new instance, resolved in the caller's scope.
 */
package ru.fenvinor.sdk.domain.usecase.products;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.ProductRepository;

public final class GetTvodProductsUseCase__Factory implements Factory<GetTvodProductsUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetTvodProductsUseCase createInstance(Scope scope) {
    // The scope is taken first because the repository lookup below is made against it.
    Scope targetScope = getTargetScope(scope);
    ProductRepository productRepository = targetScope.getInstance(app.menu.repository.ProductRepository.class);
    return new GetTvodProductsUseCase(productRepository);
  }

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

  /**
   * Returning false means Toothpick attaches the created object to no named scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
