/*
 * Produces a GetProductsByElementIdUseCase for Toothpick, injecting the ProductRepository it
 * resolves from the calling scope. All annotation queries answer false, so nothing here makes the
 * result a singleton or releasable.
 */
package ru.fenvinor.sdk.domain.usecase.products;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.ProductRepository;

public final class GetProductsByElementIdUseCase__Factory implements Factory<GetProductsByElementIdUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetProductsByElementIdUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The dependency is resolved before construction, so any failure in the lookup leaves no
    // partly built object behind.
    ProductRepository productRepository = targetScope.getInstance(app.menu.repository.ProductRepository.class);
    return new GetProductsByElementIdUseCase(productRepository);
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * The target scope is simply the incoming one, which decides where the ProductRepository is
   * looked up.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
