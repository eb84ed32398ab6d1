/*
 * Assembles a SportPlayerViewModelFactory from seven collaborators resolved in the requesting
 * scope and passes them positionally to its constructor. Unlike the movie variant, it takes an
 * OnAirRepository and no content card, user info or server time dependencies. It mirrors
 * SportPlayerViewModel__Factory except for the SavedStateHandle.
 */
package ru.fenvinor.feature.player.tv.di;

import ru.fenvinor.feature.player.common.presentation.delegates.accessage.AccessAgeDelegate;
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase;
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.player.behaviour.PlayerDelegate;
import app.player.ui.factory.PlayerNavigator;
import app.menu.repository.OnAirRepository;

@SuppressWarnings("unchecked")
public final class SportPlayerViewModelFactory__Factory implements Factory<SportPlayerViewModelFactory> {

  @Override
  @SuppressWarnings("unchecked")
  public SportPlayerViewModelFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // As in the other factories here, the ResourceManager local is named marker and comes first in
    // the argument list.
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    PlaybackUseCase playbackUseCase = targetScope.getInstance(PlaybackUseCase.class);
    PlayerNavigator playerNavigator = targetScope.getInstance(PlayerNavigator.class);
    SportFeatureInteractor sportPlaybackInteractor = targetScope.getInstance(SportFeatureInteractor.class);
    // OnAirRepository is the one dependency this factory has that the movie player factory lacks.
    OnAirRepository onAirRepository = targetScope.getInstance(OnAirRepository.class);
    PlayerDelegate playerBehaviour = targetScope.getInstance(PlayerDelegate.class);
    AccessAgeDelegate accessAgeDelegate = targetScope.getInstance(AccessAgeDelegate.class);
    // Argument order follows the constructor signature: navigator before the sport interactor,
    // then onAirRepository, playerBehaviour and accessAgeDelegate.
    SportPlayerViewModelFactory sportPlayerViewModelFactory = new SportPlayerViewModelFactory(marker,
      playbackUseCase,
      playerNavigator,
      sportPlaybackInteractor,
      onAirRepository,
      playerBehaviour,
      accessAgeDelegate
    );
    return sportPlayerViewModelFactory;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
  return false;
}

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * Returning the given scope means each dependency is taken from the caller's scope, so two
   * scopes with different bindings produce differently wired factories.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
