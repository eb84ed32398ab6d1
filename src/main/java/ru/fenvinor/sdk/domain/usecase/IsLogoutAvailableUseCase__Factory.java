/*
 * Lets Toothpick build an IsLogoutAvailableUseCase from the UserInfoRepository of the scope that
 * asks. The flags below are all false, so the use case belongs to no scope and a new one is made
 * for each request.
 */
package ru.fenvinor.sdk.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for IsLogoutAvailableUseCase: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class IsLogoutAvailableUseCase__Factory implements Factory<IsLogoutAvailableUseCase> {
  @Override
  public IsLogoutAvailableUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so the lookup stays in the requesting scope.
    scope = getTargetScope(scope);
    app.menu.repository.UserInfoRepository param1 = scope.getInstance(app.menu.repository.UserInfoRepository.class);
    return new IsLogoutAvailableUseCase(param1);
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
