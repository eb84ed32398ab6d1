/*
 * Creates a SeasonPanelUiConverter for Toothpick from one Marker found in the requesting scope; no
 * annotation flag is set, so nothing is kept between requests, and getTargetScope leaves lookups
 * in the caller's scope.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters;

import toothpick.Factory;
import toothpick.Scope;

import x0.a.o.j.marker.Marker;

public final class SeasonPanelUiConverter__Factory implements Factory<SeasonPanelUiConverter> {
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
  public SeasonPanelUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolution walks the given scope and its parents; without a Marker there, the converter is
    // never constructed.
    Marker marker = targetScope.getInstance(Marker.class);
    return new SeasonPanelUiConverter(marker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
