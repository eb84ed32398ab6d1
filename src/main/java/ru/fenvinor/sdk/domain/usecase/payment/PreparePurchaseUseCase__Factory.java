/*
 * Supplies PreparePurchaseUseCase to Toothpick by resolving a PaymentRepository in the given scope
 * and passing it to the constructor. With every annotation flag false, Toothpick builds a new use
 * case on each request.
 */
package ru.fenvinor.sdk.domain.usecase.payment;

import app.menu.repository.PaymentRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PreparePurchaseUseCase__Factory implements Factory<PreparePurchaseUseCase> {
  @Override
  public PreparePurchaseUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PaymentRepository paymentRepository = targetScope.getInstance(PaymentRepository.class);
    return new PreparePurchaseUseCase(paymentRepository);
  }

  /**
   * The identity return keeps the PaymentRepository lookup in the scope that asked for the use
   * case.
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
