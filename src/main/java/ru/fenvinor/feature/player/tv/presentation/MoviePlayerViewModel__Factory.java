/*
 * Builds a MoviePlayerViewModel from ten dependencies resolved in the requesting scope. The first
 * nine are the same types, in the same order, as those MoviePlayerViewModelFactory__Factory
 * fetches; the tenth is a SavedStateHandle. Every annotation flag returns false, so nothing marks
 * the view model as scoped, singleton or releasable.
 */
package ru.fenvinor.feature.player.tv.presentation;

import androidx.lifecycle.SavedStateHandle;

import ru.fenvinor.feature.player.common.presentation.delegates.accessage.AccessAgeDelegate;
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase;
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase;
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade;
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.player.behaviour.PlayerDelegate;
import app.player.ui.factory.PlayerNavigator;
import app.menu.repository.UserInfoRepository;

@SuppressWarnings("unchecked")
public final class MoviePlayerViewModel__Factory implements Factory<MoviePlayerViewModel> {

  @Override
  @SuppressWarnings("unchecked")
  public MoviePlayerViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The ResourceManager goes into a local named marker and is the first constructor argument.
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    PlaybackUseCase playbackUseCase = targetScope.getInstance(PlaybackUseCase.class);
    ContentCardFeatureFacade contentCardFeatureFacade = targetScope.getInstance(ContentCardFeatureFacade.class);
    UserInfoRepository userRepository = targetScope.getInstance(UserInfoRepository.class);
    GetServerTimeUseCase serverTimeUseCase = targetScope.getInstance(GetServerTimeUseCase.class);
    SportFeatureInteractor sportPlaybackInteractor = targetScope.getInstance(SportFeatureInteractor.class);
    PlayerNavigator playerNavigator = targetScope.getInstance(PlayerNavigator.class);
    PlayerDelegate playerBehaviour = targetScope.getInstance(PlayerDelegate.class);
    AccessAgeDelegate accessAgeDelegate = targetScope.getInstance(AccessAgeDelegate.class);
    // SavedStateHandle is fetched from the scope like any other dependency, so the scope that
    // creates this view model must be able to provide one; a scope that serves only the view model
    // factory does not need it.
    SavedStateHandle handle = targetScope.getInstance(SavedStateHandle.class);
    // The ten arguments are positional; handle comes last, after accessAgeDelegate, matching the
    // constructor's parameter list.
    MoviePlayerViewModel moviePlayerViewModel = new MoviePlayerViewModel(marker,
      playbackUseCase,
      contentCardFeatureFacade,
      userRepository,
      serverTimeUseCase,
      sportPlaybackInteractor,
      playerNavigator,
      playerBehaviour,
      accessAgeDelegate,
      handle
    );
    return moviePlayerViewModel;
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
   * Lookups above go against the caller's scope, so the SavedStateHandle is the one bound where
   * this view model is requested.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
