/*
 * Builds LoginMediatorImpl for Toothpick through its no-argument constructor; the scope is never
 * read. All flag methods return false, so no scope, singleton or releasable handling is requested.
 */
package ru.fenvinor.feature.login.tv.api;

import toothpick.Factory;
import toothpick.Scope;

public final class LoginMediatorImpl__Factory implements Factory<LoginMediatorImpl> {
  @Override
  public LoginMediatorImpl createInstance(Scope scope) {
    return new LoginMediatorImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
