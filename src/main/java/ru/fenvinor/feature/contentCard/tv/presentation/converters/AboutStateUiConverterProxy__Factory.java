/*
 * Builds an AboutStateUiConverterProxy for Toothpick from a single Marker resolved in the
 * requesting scope; with all annotation flags false, each request runs createInstance again, and
 * getTargetScope leaves resolution in the scope it receives.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters;

import toothpick.Factory;
import toothpick.Scope;

import x0.a.o.j.marker.Marker;

public final class AboutStateUiConverterProxy__Factory implements Factory<AboutStateUiConverterProxy> {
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
  public AboutStateUiConverterProxy createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The proxy's only dependency; a missing Marker binding stops creation at this lookup.
    Marker marker = targetScope.getInstance(Marker.class);
    return new AboutStateUiConverterProxy(marker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
