/*
 * Creates GetSavedTextTrackUseCase for Toothpick from a PlayerRepository found in the requesting
 * scope. With every annotation flag false, a new instance is built on each request, including the
 * one made for PlayerTracksInteractor__Factory.
 */
package ru.fenvinor.sdk.domain.usecase.player;

import app.menu.repository.PlayerRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetSavedTextTrackUseCase__Factory implements Factory<GetSavedTextTrackUseCase> {
  @Override
  public GetSavedTextTrackUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup uses the caller's scope because getTargetScope returns it unchanged.
    PlayerRepository playerRepository = targetScope.getInstance(PlayerRepository.class);
    return new GetSavedTextTrackUseCase(playerRepository);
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
