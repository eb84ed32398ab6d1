/*
 * Builds a SportPlayerViewModel from eight dependencies resolved in the requesting scope. The
 * first seven match SportPlayerViewModelFactory__Factory in type and order, and a SavedStateHandle
 * is added last. The view model gets no content card, user info or server time dependency, but it
 * does take an OnAirRepository.
 */
package ru.fenvinor.feature.player.tv.presentation;

import androidx.lifecycle.SavedStateHandle;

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
public final class SportPlayerViewModel__Factory implements Factory<SportPlayerViewModel> {

  @Override
  @SuppressWarnings("unchecked")
  public SportPlayerViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    PlaybackUseCase playbackUseCase = targetScope.getInstance(PlaybackUseCase.class);
    PlayerNavigator playerNavigator = targetScope.getInstance(PlayerNavigator.class);
    SportFeatureInteractor sportPlaybackInteractor = targetScope.getInstance(SportFeatureInteractor.class);
    // OnAirRepository sets the sport view model's dependencies apart from those of the movie view
    // model, which takes user info and content card dependencies instead.
    OnAirRepository onAirRepository = targetScope.getInstance(OnAirRepository.class);
    PlayerDelegate playerBehaviour = targetScope.getInstance(PlayerDelegate.class);
    AccessAgeDelegate accessAgeDelegate = targetScope.getInstance(AccessAgeDelegate.class);
    // The SavedStateHandle must be resolvable from the requesting scope; it is passed as the final
    // constructor argument.
    SavedStateHandle handle = targetScope.getInstance(SavedStateHandle.class);
    // Positional order is resources, playback, navigator, sport interactor, on-air repository,
    // player behaviour, access-age delegate, then handle, matching the constructor signature.
    SportPlayerViewModel sportPlayerViewModel = new SportPlayerViewModel(marker,
      playbackUseCase,
      playerNavigator,
      sportPlaybackInteractor,
      onAirRepository,
      playerBehaviour,
      accessAgeDelegate,
      handle
    );
    return sportPlayerViewModel;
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
   * Using the incoming scope ties the handle and every other dependency to the scope that
   * requested this view model.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
