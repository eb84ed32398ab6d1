/*
 * Supplies SaveTextTrackLangKeyUseCase to Toothpick by resolving a PlayerRepository in the given
 * scope and passing it to the constructor. Every annotation flag is false, so the use case is
 * unscoped and recreated for every injection, including each PlayerTracksInteractor.
 */
package ru.fenvinor.sdk.domain.usecase.player;

import app.menu.repository.PlayerRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SaveTextTrackLangKeyUseCase__Factory implements Factory<SaveTextTrackLangKeyUseCase> {
  @Override
  public SaveTextTrackLangKeyUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup stays in the requesting scope.
    PlayerRepository playerRepository = targetScope.getInstance(PlayerRepository.class);
    return new SaveTextTrackLangKeyUseCase(playerRepository);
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
