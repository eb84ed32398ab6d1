/*
 * Builds GameCardViewModel for Toothpick by resolving seven collaborators from the given scope and
 * passing them to the constructor. Because getTargetScope returns its argument and every
 * annotation query returns false, resolution happens in the caller's own scope. Toothpick also
 * treats the view model as unscoped, creating a fresh one on each request.
 */
package ru.fenvinor.feature.draneTro.tv.presentation;

import ru.fenvinor.feature.draneTro.tv.presentation.converter.GameCardUiModelConverter;
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import dranetro.tv.card.di.SettingsContract;
import app.menu.repository.CardStateStore;
import app.menu.repository.OnAirRepository;
import app.analytics.EventMarker;

public final class GameCardViewModel__Factory implements Factory<GameCardViewModel> {
  @Override
  public GameCardViewModel createInstance(Scope scope) {
    // Routing lookups through getTargetScope keeps every dependency resolved in whichever scope
    // that method names, which here is the argument itself.
    Scope targetScope = getTargetScope(scope);
    SettingsContract settingsContract = targetScope.getInstance(SettingsContract.class);
    CardStateStore cardStateStore = targetScope.getInstance(CardStateStore.class);
    OnAirRepository onAirRepository = targetScope.getInstance(OnAirRepository.class);
    GameCardUiModelConverter gameCardUiModelConverter = targetScope.getInstance(GameCardUiModelConverter.class);
    AllErrorConverter allErrorConverter = targetScope.getInstance(AllErrorConverter.class);
    SportFeatureInteractor sportFeatureInteractor = targetScope.getInstance(SportFeatureInteractor.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    // Arguments follow the constructor's parameter order. If any getInstance call above throws,
    // the exception propagates and no view model is built.
    return new GameCardViewModel(
        settingsContract,
        cardStateStore,
        onAirRepository,
        gameCardUiModelConverter,
        allErrorConverter,
        sportFeatureInteractor,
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
