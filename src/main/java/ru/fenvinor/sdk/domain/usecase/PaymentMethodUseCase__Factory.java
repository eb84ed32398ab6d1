/*
 * Lets Toothpick build a PaymentMethodUseCase: createInstance resolves the scope, then takes a
 * PaymentRepository, ProductRepository and UserInfoRepository from it. It passes them to the
 * constructor in that order. All flags below are false, so each request gets a new use case that
 * no scope owns.
 */
package ru.fenvinor.sdk.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for PaymentMethodUseCase: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class PaymentMethodUseCase__Factory implements Factory<PaymentMethodUseCase> {
  @Override
  public PaymentMethodUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so all three lookups run in the scope that asked.
    scope = getTargetScope(scope);
    app.menu.repository.PaymentRepository param1 = scope.getInstance(app.menu.repository.PaymentRepository.class);
    app.menu.repository.ProductRepository param2 = scope.getInstance(app.menu.repository.ProductRepository.class);
    app.menu.repository.UserInfoRepository param3 = scope.getInstance(app.menu.repository.UserInfoRepository.class);
    return new PaymentMethodUseCase(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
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
}
