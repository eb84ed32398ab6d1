/*
 * Supplies EnterPromocodeErrorDialog instances to Toothpick through its no-argument constructor
 * and reads no bindings from any scope.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.promocode;

import toothpick.Factory;
import toothpick.Scope;

public final class EnterPromocodeErrorDialog__Factory implements Factory<EnterPromocodeErrorDialog> {
  @Override
  public EnterPromocodeErrorDialog createInstance(Scope scope) {
    // The scope argument is ignored. With every caching flag false, each call returns a new dialog
    // rather than a shared one.
    return new EnterPromocodeErrorDialog();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
