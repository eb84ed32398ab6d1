/*
 * Lets Toothpick build an AboutInfoPanelUiConverter by resolving a Marker from the requesting
 * scope and handing it to the constructor; every annotation flag is false, so no instance is
 * cached and getTargetScope keeps the scope as given.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters;

import toothpick.Factory;
import toothpick.Scope;

import x0.a.o.j.marker.Marker;

public final class AboutInfoPanelUiConverter__Factory implements Factory<AboutInfoPanelUiConverter> {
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
  public AboutInfoPanelUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If neither this scope nor its parents can supply a Marker, getInstance fails here and no
    // converter is built.
    Marker marker = targetScope.getInstance(Marker.class);
    return new AboutInfoPanelUiConverter(marker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
