/*
 * Builds a SettingsMenuViewModel for Toothpick from four values in the given scope: the feature
 * component, the event marker, a ResourceManager and a SavedStateHandle. The feature component is
 * cast to SettingsFeature before it reaches the constructor. The flag methods report no scope,
 * singleton or releasable annotation.
 */
package ru.fenvinor.feature.settings.tv.presentation.menu;

import androidx.lifecycle.SavedStateHandle;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;
import app.settings.tv.binding.SettingsFeature;
import app.analytics.EventMarker;
import app.core.resources.ResourceManager;

public final class SettingsMenuViewModel__Factory implements Factory<SettingsMenuViewModel> {
  @Override
  public SettingsMenuViewModel createInstance(Scope scope) {
    Scope scope2 = getTargetScope(scope);
    FeatureComponent featureComponent = scope2.getInstance(FeatureComponent.class);
    EventMarker eventMarker = scope2.getInstance(EventMarker.class);
    ResourceManager marker = scope2.getInstance(ResourceManager.class);
    // SavedStateHandle is requested like any other dependency, so the scope used here must be able
    // to supply one.
    SavedStateHandle stateHandle = scope2.getInstance(SavedStateHandle.class);
    // The cast throws ClassCastException if the bound FeatureComponent does not implement
    // SettingsFeature.
    return new SettingsMenuViewModel((SettingsFeature) featureComponent, eventMarker, marker, stateHandle);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
