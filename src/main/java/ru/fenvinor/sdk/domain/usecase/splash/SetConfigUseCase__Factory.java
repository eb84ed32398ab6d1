/*
 * Supplies SetConfigUseCase to Toothpick, passing it the SessionPreferencesRepository found in the
 * requesting scope. SplashFeatureInteractor receives the result as one of its eight constructor
 * arguments.
 */
package ru.fenvinor.sdk.domain.usecase.splash;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SessionPreferencesRepository;

public final class SetConfigUseCase__Factory implements Factory<SetConfigUseCase> {

  @Override
  public SetConfigUseCase createInstance(Scope scope) {
    // The target scope is the argument itself, so the repository binding must be visible from that
    // scope or from one it inherits.
    Scope targetScope = getTargetScope(scope);
    SessionPreferencesRepository sessionPreferencesRepository =
        targetScope.getInstance(app.menu.repository.SessionPreferencesRepository.class);
    return new SetConfigUseCase(
        sessionPreferencesRepository
        );
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
