/*
 * Supplies ConvertToInCollections to Toothpick by looking up one Marker in the requesting scope
 * and passing it to the constructor; all annotation flags are false, so nothing is cached, and
 * getTargetScope returns the scope it receives.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens;

import toothpick.Factory;
import toothpick.Scope;

import x0.a.o.j.marker.Marker;

public final class ConvertToInCollections__Factory implements Factory<ConvertToInCollections> {
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public ConvertToInCollections createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookup searches this scope and then its parents; if none has a Marker, no converter is made.
    Marker marker = targetScope.getInstance(Marker.class);
    return new ConvertToInCollections(marker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
