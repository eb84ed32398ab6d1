/*
 * Creates DiscountInfoConverter instances for Toothpick: createInstance pulls one Marker from the
 * scope it is given and hands it to the constructor. Every has...Annotation method answers false
 * and getTargetScope returns its argument unchanged, so this factory caches nothing and each
 * createInstance call builds a new converter.
 */
package ru.fenvinor.feature.payment.tv.presentation.converter;

import toothpick.Factory;
import toothpick.Scope;

public final class DiscountInfoConverter__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.converter.DiscountInfoConverter> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.converter.DiscountInfoConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick looks for the Marker binding in targetScope first and then in its parent scopes.
    x0.a.o.j.marker.Marker marker = targetScope.getInstance(x0.a.o.j.marker.Marker.class);
    return new ru.fenvinor.feature.payment.tv.presentation.converter.DiscountInfoConverter(marker);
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
