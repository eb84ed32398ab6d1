/*
 * Produces a SettingsMenuViewModelFactory for Toothpick. It takes the FeatureComponent, an
 * EventMarker and the ResourceManager from the scope and passes them to the constructor in that
 * order. The factory keeps no state of its own and reports no scope, singleton or releasable
 * annotation.
 */
package ru.fenvinor.feature.settings.tv.di;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;
import app.analytics.EventMarker;
import app.core.resources.ResourceManager;

public final class SettingsMenuViewModelFactory__Factory implements Factory<SettingsMenuViewModelFactory> {

  @Override
  public SettingsMenuViewModelFactory createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    FeatureComponent featureComponent = scope_.getInstance(FeatureComponent.class);
    EventMarker eventMarker = scope_.getInstance(EventMarker.class);
    ResourceManager marker = scope_.getInstance(ResourceManager.class);
    // Each call builds a new SettingsMenuViewModelFactory around whatever instances the scope
    // returned for these three lookups.
    return
      new SettingsMenuViewModelFactory(
        featureComponent,
        eventMarker,
        marker
      );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
