/*
 * Builds ProgramCardViewModel for Toothpick from five dependencies resolved in the caller's scope;
 * unlike the live-event factory, it needs no OnAirRepository. All annotation queries answer false,
 * so Toothpick neither binds the instance to a scope nor reuses it.
 */
package ru.fenvinor.feature.draneTro.tv.presentation;

import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import dranetro.tv.card.di.SettingsContract;
import app.menu.repository.CardStateStore;
import app.analytics.EventMarker;

public final class ProgramCardViewModel__Factory implements Factory<ProgramCardViewModel> {
  @Override
  public ProgramCardViewModel createInstance(Scope scope) {
    // getTargetScope returns the same scope, so each lookup starts from the scope the view model
    // was requested in.
    Scope targetScope = getTargetScope(scope);
    SettingsContract settingsContract = targetScope.getInstance(SettingsContract.class);
    CardStateStore cardStateStore = targetScope.getInstance(CardStateStore.class);
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    AllErrorConverter allErrorConverter = targetScope.getInstance(AllErrorConverter.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    // Arguments are passed in the constructor's parameter order, with the ResourceManager local
    // named marker in third place.
    return new ProgramCardViewModel(
        settingsContract,
        cardStateStore,
        marker,
        allErrorConverter,
        eventMarker);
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
