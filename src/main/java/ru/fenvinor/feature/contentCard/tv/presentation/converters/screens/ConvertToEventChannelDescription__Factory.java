/*
 * Creates a ConvertToEventChannelDescription for Toothpick from a Marker and a ConvertToEventInfo,
 * both resolved in the requesting scope; all flags are false, so every request builds a new
 * instance, and getTargetScope leaves the scope as given.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens;

import ru.fenvinor.feature.contentCard.tv.presentation.converters.ConvertToEventInfo;

import toothpick.Factory;
import toothpick.Scope;

import x0.a.o.j.marker.Marker;

public final class ConvertToEventChannelDescription__Factory implements Factory<ConvertToEventChannelDescription> {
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
  public ConvertToEventChannelDescription createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Marker marker = targetScope.getInstance(Marker.class);
    // Fetching ConvertToEventInfo through the scope can in turn require the ResourceManager its
    // factory resolves.
    ConvertToEventInfo convertToEventInfo = targetScope.getInstance(ConvertToEventInfo.class);
    // Here Marker comes first and the event-info converter second, matching this constructor's
    // order, which differs from ConvertToAbout's.
    return new ConvertToEventChannelDescription(marker, convertToEventInfo);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
