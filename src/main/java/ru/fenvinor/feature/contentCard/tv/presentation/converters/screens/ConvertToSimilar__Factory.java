/*
 * Builds ConvertToSimilar for Toothpick from one Marker resolved in the requesting scope; with all
 * flags false, each request gets its own instance, and getTargetScope leaves lookups in the
 * caller's scope.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens;

import toothpick.Factory;
import toothpick.Scope;

import x0.a.o.j.marker.Marker;

public final class ConvertToSimilar__Factory implements Factory<ConvertToSimilar> {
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
  public ConvertToSimilar createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The only dependency; a scope chain without a Marker makes creation fail here.
    Marker marker = targetScope.getInstance(Marker.class);
    return new ConvertToSimilar(marker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
