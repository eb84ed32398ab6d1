/*
 * Builds LiveEventCardViewModel for Toothpick from six dependencies resolved in the caller's
 * scope. It follows the game-card factory but takes a ResourceManager instead of a converter and
 * an interactor. With all annotation queries false, it yields an unscoped, non-singleton instance.
 */
package ru.fenvinor.feature.draneTro.tv.presentation;

import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import dranetro.tv.card.di.SettingsContract;
import app.menu.repository.CardStateStore;
import app.menu.repository.OnAirRepository;
import app.analytics.EventMarker;

public final class LiveEventCardViewModel__Factory implements Factory<LiveEventCardViewModel> {
  @Override
  public LiveEventCardViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SettingsContract settingsContract = targetScope.getInstance(SettingsContract.class);
    CardStateStore cardStateStore = targetScope.getInstance(CardStateStore.class);
    OnAirRepository onAirRepository = targetScope.getInstance(OnAirRepository.class);
    // The ResourceManager is held in a local named marker and passed fourth, matching its position
    // among the constructor's parameters.
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    AllErrorConverter allErrorConverter = targetScope.getInstance(AllErrorConverter.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    // Any failed lookup above throws before this constructor runs, so a partially wired view model
    // is never created.
    return new LiveEventCardViewModel(
        settingsContract,
        cardStateStore,
        onAirRepository,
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
