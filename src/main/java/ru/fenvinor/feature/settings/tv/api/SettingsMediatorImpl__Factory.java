/*
 * Lets Toothpick create SettingsMediatorImpl through its no-argument constructor. The incoming
 * scope is ignored by createInstance, and every annotation query answers false.
 */
package ru.fenvinor.feature.settings.tv.api;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsMediatorImpl__Factory implements Factory<SettingsMediatorImpl> {

  @Override
  public SettingsMediatorImpl createInstance(Scope scope) {
    // No instance is cached here, so each call yields a new mediator.
    return new SettingsMediatorImpl();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
