/*
 * Lets Toothpick create a ConvertToCinemaDescription from one Marker looked up in the requesting
 * scope; since every annotation flag is false, createInstance runs on each request, and
 * getTargetScope returns the scope unchanged.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens;

import toothpick.Factory;
import toothpick.Scope;

import x0.a.o.j.marker.Marker;

public final class ConvertToCinemaDescription__Factory implements Factory<ConvertToCinemaDescription> {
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
  public ConvertToCinemaDescription createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A Marker must be reachable from this scope or its parents, or the lookup fails before
    // construction.
    Marker marker = targetScope.getInstance(Marker.class);
    return new ConvertToCinemaDescription(marker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
