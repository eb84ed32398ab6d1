/*
 * Builds a GetPaymentMethodsUseCase for Toothpick by looking up a PaymentRepository in the given
 * scope and passing it to the constructor. Every annotation flag returns false, so the instance is
 * neither cached nor tied to a particular scope.
 */
package ru.fenvinor.sdk.domain.usecase.products;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.PaymentRepository;

public final class GetPaymentMethodsUseCase__Factory implements Factory<GetPaymentMethodsUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetPaymentMethodsUseCase createInstance(Scope scope) {
    // The target scope must be chosen before the lookup, because the repository is resolved from
    // it and from its parents.
    Scope targetScope = getTargetScope(scope);
    PaymentRepository paymentRepository = targetScope.getInstance(app.menu.repository.PaymentRepository.class);
    return new GetPaymentMethodsUseCase(paymentRepository);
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
   * The caller's scope is returned unchanged, so dependencies resolve from wherever the use case
   * was requested.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
