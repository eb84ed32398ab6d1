/*
 * Builds an EnterCodeErrorViewModel whose single dependency, LoginDependencies, comes from the
 * scope passed in.
 */
package ru.fenvinor.feature.login.tv.presentation;

import toothpick.Factory;
import toothpick.Scope;

import app.login.di.LoginDependencies;

public final class EnterCodeErrorViewModel__Factory implements Factory<EnterCodeErrorViewModel> {
  @Override
  public EnterCodeErrorViewModel createInstance(Scope scope) {
    // With only one binding needed, the lookup and the constructor call are written together.
    LoginDependencies instance = getTargetScope(scope).getInstance(LoginDependencies.class);
    return new EnterCodeErrorViewModel(instance);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * None of the flags is set, so Toothpick is told there is no scope, singleton or releasable
   * annotation on this view model.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
