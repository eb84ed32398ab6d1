/*
 * Creates LoginFeatureFacade instances for Toothpick by resolving a LoginRepository from the given
 * scope and passing it to the constructor. With every annotation flag false and the target scope
 * left as passed, each createInstance call gives a new facade.
 */
package ru.fenvinor.sdk.domain.usecase.login;

import toothpick.Factory;
import toothpick.Scope;

public final class LoginFeatureFacade__Factory implements Factory<ru.fenvinor.sdk.domain.usecase.login.LoginFeatureFacade> {
  @Override
  public LoginFeatureFacade createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope cannot provide a LoginRepository, the exception leaves createInstance and no
    // facade is built.
    @SuppressWarnings("unchecked")
    app.menu.repository.LoginRepository loginRepository = targetScope.getInstance(app.menu.repository.LoginRepository.class);
    ru.fenvinor.sdk.domain.usecase.login.LoginFeatureFacade loginFeatureFacade = new ru.fenvinor.sdk.domain.usecase.login.LoginFeatureFacade(loginRepository);
    return loginFeatureFacade;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
