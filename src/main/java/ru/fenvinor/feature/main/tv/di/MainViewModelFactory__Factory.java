/*
 * Builds a MainViewModelFactory from four scope bindings: the main feature facade, the resource
 * manager, the event marker and the tab container navigation. It hands them to the constructor in
 * that order. With every flag false, Toothpick treats the binding as unscoped and not a singleton.
 */
package ru.fenvinor.feature.main.tv.di;

import ru.fenvinor.sdk.domain.usecase.main.MainFeatureFacade;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.analytics.EventMarker;
import app.navigation.TabContainerNavigation;

public final class MainViewModelFactory__Factory implements Factory<MainViewModelFactory> {
  @Override
  public MainViewModelFactory createInstance(Scope scope) {
    // The scope used is the caller's own, since getTargetScope returns it unchanged. All four
    // lookups finish before the constructor runs.
    Scope targetScope = getTargetScope(scope);
    MainFeatureFacade instance = targetScope.getInstance(MainFeatureFacade.class);
    ResourceManager instance1 = targetScope.getInstance(ResourceManager.class);
    EventMarker instance2 = targetScope.getInstance(EventMarker.class);
    TabContainerNavigation instance3 = targetScope.getInstance(TabContainerNavigation.class);
    return new MainViewModelFactory(instance, instance1, instance2, instance3);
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
