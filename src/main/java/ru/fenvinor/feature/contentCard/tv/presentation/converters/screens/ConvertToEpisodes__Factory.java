/*
 * Builds ConvertToEpisodes for Toothpick by resolving a Marker in the requesting scope and passing
 * it to the constructor; no flag is set, so no instance is shared, and getTargetScope keeps
 * resolution where it started.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens;

import toothpick.Factory;
import toothpick.Scope;

import x0.a.o.j.marker.Marker;

public final class ConvertToEpisodes__Factory implements Factory<ConvertToEpisodes> {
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
  public ConvertToEpisodes createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Sole dependency; when the scope chain lacks a Marker, creation stops at this call.
    Marker marker = targetScope.getInstance(Marker.class);
    return new ConvertToEpisodes(marker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
