/*
 * Creates a LandingViewModel from three scope bindings: the landing content source, the trailer
 * marker and the error converter. Because every flag method returns false, Toothpick treats the
 * binding as unscoped and not a singleton.
 */
package ru.fenvinor.feature.landing.tv.presentation;

import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.feature.api.trailer.TrailerMarker;
import app.menu.repository.LandingContentSource;

public final class LandingViewModel__Factory implements Factory<LandingViewModel> {
  @Override
  public LandingViewModel createInstance(Scope scope) {
    // The target scope is the incoming one, unchanged, so the three lookups resolve against the
    // injecting scope and its parents.
    Scope targetScope = getTargetScope(scope);
    LandingContentSource instance = targetScope.getInstance(LandingContentSource.class);
    TrailerMarker instance1 = targetScope.getInstance(TrailerMarker.class);
    AllErrorConverter instance2 = targetScope.getInstance(AllErrorConverter.class);
    return new LandingViewModel(instance, instance1, instance2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
