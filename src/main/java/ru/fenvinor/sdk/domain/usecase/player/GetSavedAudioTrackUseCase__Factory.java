/*
 * Creates GetSavedAudioTrackUseCase for Toothpick from a PlayerRepository looked up in the
 * requesting scope. Since all annotation flags are false, each injection gets its own instance;
 * PlayerTracksInteractor__Factory relies on this factory for one of its four dependencies.
 */
package ru.fenvinor.sdk.domain.usecase.player;

import app.menu.repository.PlayerRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetSavedAudioTrackUseCase__Factory implements Factory<GetSavedAudioTrackUseCase> {
  @Override
  public GetSavedAudioTrackUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only the repository is resolved; the use case itself is never cached.
    PlayerRepository playerRepository = targetScope.getInstance(PlayerRepository.class);
    return new GetSavedAudioTrackUseCase(playerRepository);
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
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
