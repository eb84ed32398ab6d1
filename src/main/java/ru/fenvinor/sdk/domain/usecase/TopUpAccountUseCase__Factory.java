/*
 * Creates a TopUpAccountUseCase for Toothpick from a PaymentRepository and a
 * PaymentCheckStatusUseCase taken from the given scope. These are the same two types the
 * PurchaseUseCase factory resolves.
 */
package ru.fenvinor.sdk.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.PaymentRepository;

@SuppressWarnings({ "unchecked" })
public final class TopUpAccountUseCase__Factory implements Factory<TopUpAccountUseCase> {
  @Override
  public TopUpAccountUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object paymentRepository0 = targetScope.getInstance(PaymentRepository.class);
    Object paymentCheckStatusUseCase0 = targetScope.getInstance(PaymentCheckStatusUseCase.class);
    // The casts follow the lookup order, and the constructor receives the repository first, then
    // the status-check use case.
    return new TopUpAccountUseCase((PaymentRepository) paymentRepository0, (PaymentCheckStatusUseCase) paymentCheckStatusUseCase0);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // False here means Toothpick keeps no shared TopUpAccountUseCase, so createInstance runs again
    // for each request.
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
