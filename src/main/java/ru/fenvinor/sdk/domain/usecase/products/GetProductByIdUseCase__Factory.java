/*
 * Creates a GetProductByIdUseCase by fetching a ProductRepository from the supplied scope and
 * handing it to the constructor. Because every annotation flag is false, Toothpick builds a new
 * use case for each unbound request instead of reusing one.
 */
package ru.fenvinor.sdk.domain.usecase.products;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.ProductRepository;

public final class GetProductByIdUseCase__Factory implements Factory<GetProductByIdUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetProductByIdUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope chain cannot supply a ProductRepository, this lookup fails and no use case is
    // created.
    ProductRepository productRepository = targetScope.getInstance(app.menu.repository.ProductRepository.class);
    return new GetProductByIdUseCase(productRepository);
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
   * The requesting scope is used directly, with no move to a parent or named scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
